/*
 * Passes sign and page number through to the same-named suspend call on DataRepository.service.
 */
package net.gartario.kqd.data

suspend fun getCommunityMyVBlogList(
    sign: String,
    page: Int,
) = DataRepository.service.getCommunityMyVBlogList(sign,page)
