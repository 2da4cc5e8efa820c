/*
 * Forwards a sign, an id, a page number and a companyIds string, in that order, to
 * getFootballVipDiscreteChg on either repository's service.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun DataBasketBallRepository.getFootballVipDiscreteChg(
    sign: String,
    id: Int,
    page: Int,
    companyIds: String
): ApiResponse<Any> {
    // The receiver instance is not used here; service is read through the type name instead.
    return DataBasketBallRepository.service.getFootballVipDiscreteChg(
        sign,
        id,
        page,
        companyIds
    )
}

suspend fun getFootballVipDiscreteChg(
    sign: String,
    id: Int,
    page: Int,
    companyIds: String
): ApiResponse<Any> =
    DataRepository.service.getFootballVipDiscreteChg(sign, id, page, companyIds)
