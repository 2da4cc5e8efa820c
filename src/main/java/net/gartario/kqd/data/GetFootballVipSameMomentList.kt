/*
 * Passes a sign, id, type, page and companyId, unchanged and in that order, to
 * getFootballVipSameMomentList on one of two services.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun getFootballVipSameMomentList(
    sign: String,
    id: Int,
    type: Int,
    page: Int,
    companyId: String
): ApiResponse<Any> {
    return DataBasketBallRepository.service.getFootballVipSameMomentList(
        sign,
        id,
        type,
        page,
        companyId
    )
}

/**
 * Inside this extension, service is the receiver's own member, not DataBasketBallRepository's.
 */
suspend fun DataRepository.getFootballVipSameMomentList(
    sign: String,
    id: Int,
    type: Int,
    page: Int,
    companyId: String
): ApiResponse<Any> {
    return service.getFootballVipSameMomentList(sign, id, type, page, companyId)
}
