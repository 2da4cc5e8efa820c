package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * companyIds is a single String, forwarded as it is with no splitting or checks.
 */
suspend fun getFootballVipAvgOddsChg(sign: String, id: Int, page: Int, companyIds: String): ApiResponse<Any>{
    return DataBasketBallRepository.service.getFootballVipAvgOddsChg(sign, id, page, companyIds)
}
