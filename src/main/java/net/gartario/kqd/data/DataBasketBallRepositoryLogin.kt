/*
 * Hands username and pwd to service.login in that order and returns whatever it yields.
 */
package net.gartario.kqd.data

suspend fun DataBasketBallRepository.login(username:String,pwd:String) = service.login(username,pwd)
