/*
 * Passes sign, the string cateId and page to the same-named suspend call on
 * DataRepository.service.
 */
package net.gartario.kqd.data

suspend fun getCommunityVBlogList(
    sign: String,
    cateId: String,
    page: Int,
) = DataRepository.service.getCommunityVBlogList(sign,cateId,page)
