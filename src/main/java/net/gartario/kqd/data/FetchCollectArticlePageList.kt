/*
 * Suspending repository extension that forwards the page number to the service's collect article
 * page call.
 */
package net.gartario.kqd.data

internal suspend fun DataRepository.fetchCollectArticlePageList(pageNo: Int) =
    service.getCollectArticlePageList(pageNo)
