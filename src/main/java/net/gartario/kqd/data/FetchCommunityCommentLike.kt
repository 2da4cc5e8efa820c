/*
 * Suspending extension that forwards the sign, id and comment id unchanged to the service's
 * comment like call.
 */
package net.gartario.kqd.data

internal suspend fun DataRepository.fetchCommunityCommentLike(
    sign: String,
    id: Int,
    commentId: Int
) = service.getCommunityCommentLike(sign, id, commentId)
