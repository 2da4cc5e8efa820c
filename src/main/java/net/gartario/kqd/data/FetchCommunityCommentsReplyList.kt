/*
 * Suspending extension that forwards the sign, id, parent id, comment id and page positionally to
 * the service's reply list call.
 */
package net.gartario.kqd.data

internal suspend fun DataRepository.fetchCommunityCommentsReplyList(
    sign: String,
    id: Int,
    parentId: Int,
    commentId: Int,
    page: Int
) = service.getCommunityCommentsReplyList(sign, id, parentId, commentId, page)
