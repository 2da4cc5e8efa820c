/*
 * Passes sign and page unchanged to service.getWelfareCenterSignIn; page is a String here, not an
 * Int.
 */
package net.gartario.kqd.data

suspend fun DataBasketBallRepository.getWelfareCenterSignIn(sign:String,page:String) = service.getWelfareCenterSignIn(sign,page)
