package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * companyIds goes out as a single String, so any formatting happens before this call.
 */
suspend fun getFootballVipDiscrete(
    sign: String,
    matchId: Int,
    companyIds: String
): ApiResponse<Any> =
    DataRepository.service.getFootballVipDiscrete(sign, matchId, companyIds)
