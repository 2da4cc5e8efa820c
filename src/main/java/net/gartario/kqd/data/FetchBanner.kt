/*
 * Suspending repository extension that returns whatever the service's banner call returns,
 * untouched.
 */
package net.gartario.kqd.data

internal suspend fun DataRepository.fetchBanner() = service.getBanner()
