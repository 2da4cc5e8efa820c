/*
 * Suspending pass-through of sign and id to service.getWelfareReceiveSignIn that returns its
 * result.
 */
package net.gartario.kqd.data

suspend fun DataBasketBallRepository.getWelfareReceiveSignIn(sign:String,id:Int) = service.getWelfareReceiveSignIn(sign,id)
