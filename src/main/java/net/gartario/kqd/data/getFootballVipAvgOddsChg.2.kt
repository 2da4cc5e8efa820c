package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * The result is an untyped Any, so callers must interpret the payload themselves.
 */
suspend fun getFootballVipAvgOddsChg(
    sign: String,
    id: Int,
    page: Int,
    companyIds: String
): ApiResponse<Any> =
    DataRepository.service.getFootballVipAvgOddsChg(sign, id, page, companyIds)
