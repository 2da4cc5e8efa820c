/*
 * Suspending extension that returns service.getUserIntegral's result; it takes no arguments and
 * adds no logic.
 */
package net.gartario.kqd.data

suspend fun DataBasketBallRepository.getUserIntegral() = service.getUserIntegral()
