package net.gartario.kqd.data

/**
 * 设置黑名单
 */
suspend fun getUserSetBlackList(sign: String?, userId: Int) =
    DataRepository.service.getUserSetBlackList(sign, userId)
