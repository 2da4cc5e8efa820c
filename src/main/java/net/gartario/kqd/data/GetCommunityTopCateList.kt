package net.gartario.kqd.data

/**
 * Passes only sign to the same-named suspend call on DataRepository.service.
 */
suspend fun getCommunityTopCateList(sign: String) = DataRepository.service.getCommunityTopCateList(sign)
