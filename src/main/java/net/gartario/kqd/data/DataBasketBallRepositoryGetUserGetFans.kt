/*
 * Suspending extension that passes sign and page straight to service.getUserGetFans and returns
 * its result.
 */
package net.gartario.kqd.data

suspend fun DataBasketBallRepository.getUserGetFans(sign:String,page: Int) = service.getUserGetFans(sign,page)
