package net.gartario.kqd.data

/**
 * Inferred return type changes whenever the called service method's return type changes.
 */
suspend fun setUpdateUserProfile(sign: String, profile: String) = DataBasketBallRepository.service.setUpdateUserNick(sign, profile)
