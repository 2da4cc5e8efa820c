/*
 * Forwards username, pwd and pwdSure to service.register; nothing here checks that the two
 * passwords match.
 */
package net.gartario.kqd.data

suspend fun DataBasketBallRepository.register(username:String,pwd:String,pwdSure:String) = service.register(username,pwd,pwdSure)
