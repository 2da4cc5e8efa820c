/*
 * Suspending repository extension that passes the author id, page number and page size straight to
 * the service call.
 */
package net.gartario.kqd.data

internal suspend fun DataRepository.fetchAuthorArticlePageList(
    authorId: Int,
    pageNo: Int,
    pageSize: Int
) = service.getAuthorArticlePageList(authorId, pageNo, pageSize)
