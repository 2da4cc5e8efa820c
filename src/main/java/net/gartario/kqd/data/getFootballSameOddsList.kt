/*
 * Forwards a paged same-odds request through DataBasketBallRepository.service, keeping every
 * argument in its declared order.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun getFootballSameOddsList(
    sign: String,
    data: String,
    page: Int,
    companyId: Int
): ApiResponse<Any>{
    return DataBasketBallRepository.service.getFootballSameOddsList(sign, data ,page,companyId)
}
