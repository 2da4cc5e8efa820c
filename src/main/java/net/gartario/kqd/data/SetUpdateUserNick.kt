/*
 * Sends a sign and a new nickname to the repository service's nick-update call.
 */
package net.gartario.kqd.data

suspend fun setUpdateUserNick(sign: String, nick: String) = DataBasketBallRepository.service.setUpdateUserNick(sign, nick)
