/*
 * Suspending extension that forwards the sign, id, comment text, parent id and reply comment id,
 * in that order, to the service; the three Int arguments are positional, so swapping them would
 * still compile.
 */
package net.gartario.kqd.data

internal suspend fun DataRepository.fetchCommunityAddComments(
    sign: String,
    id: Int,
    commentContents: String,
    parentId: Int,
    replyCommentId: Int
) = service.getCommunityAddComments(sign, id, commentContents, parentId, replyCommentId)
