package net.gartario.kqd.data

/**
 * Phone and code are positional Strings; passing them in the wrong order compiles silently.
 */
suspend fun userCheckOldPhone(sign: String, phone: String, code: String) = DataBasketBallRepository.service.userCheckOldPhone(sign, phone, code)
