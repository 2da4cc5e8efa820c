/*
 * Forwards sign and the string vBlogId to the matching suspend call on DataRepository.service.
 */
package net.gartario.kqd.data

suspend fun getCommunityDelVblog(
    sign: String,
    vBlogId: String,
) = DataRepository.service.getCommunityDelVblog(sign,vBlogId)
