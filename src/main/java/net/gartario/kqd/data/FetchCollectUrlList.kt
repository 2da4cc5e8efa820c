/*
 * Suspending repository extension that returns the service's collect URL list result as is.
 */
package net.gartario.kqd.data

internal suspend fun DataRepository.fetchCollectUrlList() = service.getCollectUrlList()
