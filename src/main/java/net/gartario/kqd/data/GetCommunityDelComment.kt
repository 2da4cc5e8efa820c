/*
 * Forwards sign, id and commentId unchanged to the same-named call on DataRepository.service.
 */
package net.gartario.kqd.data

suspend fun getCommunityDelComment(
    sign: String,
    id: Int,
    commentId: Int,
) = DataRepository.service.getCommunityDelComment(sign,id,commentId)
