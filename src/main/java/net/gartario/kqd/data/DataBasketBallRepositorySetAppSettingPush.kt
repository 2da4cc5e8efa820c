/*
 * Passes sign and token unchanged to service.setAppSettingPush, so it must be called from a
 * coroutine.
 */
package net.gartario.kqd.data

suspend fun DataBasketBallRepository.setAppSettingPush(sign:String,token: String) = service.setAppSettingPush(sign,token)
