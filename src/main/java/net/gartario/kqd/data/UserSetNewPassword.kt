package net.gartario.kqd.data

/**
 * Both new-password values are forwarded as given; nothing here checks they match.
 */
suspend fun userSetNewPassword(sign: String, oldPass: String, newPass: String, newPass2: String) =
    DataBasketBallRepository.service.userSetNewPassword(sign, oldPass, newPass, newPass2)
