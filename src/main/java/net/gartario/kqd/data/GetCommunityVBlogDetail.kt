/*
 * Forwards sign and the string vBlogId unchanged to the matching suspend call on
 * DataRepository.service.
 */
package net.gartario.kqd.data

suspend fun getCommunityVBlogDetail(
    sign: String,
    vBlogId: String,
) = DataRepository.service.getCommunityVBlogDetail(sign,vBlogId)
