/*
 * Forwards sign and password as given to service.setPasswordOnly and returns its result.
 */
package net.gartario.kqd.data

suspend fun DataBasketBallRepository.setPasswordOnly(sign:String,password:String)=service.setPasswordOnly(sign,password)
