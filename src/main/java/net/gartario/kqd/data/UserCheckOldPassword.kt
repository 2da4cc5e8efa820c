package net.gartario.kqd.data

/**
 * Both arguments are Strings, so swapping sign and oldPass still compiles.
 */
suspend fun userCheckOldPassword(sign: String, oldPass: String) = DataBasketBallRepository.service.userCheckOldPassword(sign, oldPass)
