/*
 * Suspending repository extension that returns the service's author title list result unchanged.
 */
package net.gartario.kqd.data

internal suspend fun DataRepository.fetchAuthorTitleList() = service.getAuthorTitleList()
