/*
 * Offers getFootballVipAvgOddsChg in two forms: an extension on DataBasketBallRepository that
 * reads DataBasketBallRepository.service by name, and a top-level function that calls
 * DataRepository.service.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun DataBasketBallRepository.getFootballVipAvgOddsChg(sign: String, id: Int, page: Int, companyIds: String): ApiResponse<Any>{
    return DataBasketBallRepository.service.getFootballVipAvgOddsChg(sign, id, page, companyIds)
}

suspend fun getFootballVipAvgOddsChg(
    sign: String,
    id: Int,
    page: Int,
    companyIds: String
): ApiResponse<Any> =
    DataRepository.service.getFootballVipAvgOddsChg(sign, id, page, companyIds)
