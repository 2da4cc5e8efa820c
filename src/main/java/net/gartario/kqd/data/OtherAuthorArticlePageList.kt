/*
 * Passes the author id and page straight to DataRepository.service and returns its result.
 */
package net.gartario.kqd.data

suspend fun getOtherAuthorArticlePageList(id: Int, page: Int) = DataRepository.service.getOtherAuthorArticlePageList(id, page)
