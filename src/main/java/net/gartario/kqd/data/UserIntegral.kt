package net.gartario.kqd.data

/**
 * 获取登录用户的硬币总数
 */
suspend fun getUserIntegral() = DataRepository.service.getUserIntegral()
