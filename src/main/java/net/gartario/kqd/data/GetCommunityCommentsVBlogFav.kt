/*
 * Passes sign, type and vBlogId straight through to the matching suspend call on
 * DataRepository.service.
 */
package net.gartario.kqd.data

suspend fun getCommunityCommentsVBlogFav(
    sign: String,
    type: Int,
    vBlogId: Int
) = DataRepository.service.getCommunityCommentsVBlogFav(sign,type,vBlogId)
