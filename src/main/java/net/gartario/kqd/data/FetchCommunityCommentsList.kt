/*
 * Suspending extension that passes the sign, id and page through to the service's comments list
 * call; unlike the sibling calls, its id is a String.
 */
package net.gartario.kqd.data

internal suspend fun DataRepository.fetchCommunityCommentsList(
    sign: String,
    id: String,
    page: Int
) = service.getCommunityCommentsList(sign, id, page)
