/*
 * Forwards a password reset with phone and code to the repository service.
 */
package net.gartario.kqd.data

suspend fun setResetPassword(sign: String, phone: String, code: String, password: String) = DataBasketBallRepository.service.setResetPassword(sign, phone, code, password)
