package net.gartario.kqd.data

/**
 * Five positional Strings: the phone/code pair comes first, then phone2/code2.
 */
suspend fun userSetNewPhone(sign: String, phone: String, code: String, phone2: String, code2: String) =
    DataBasketBallRepository.service.userSetNewPhone(sign, phone, code, phone2, code2)
