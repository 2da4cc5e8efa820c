/*
 * Forwards sign and matchId to the service's football analysis call and returns the untyped
 * response as it is.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

internal suspend fun getFootballAnalysisWhole(
    sign: String,
    matchId: Int
): ApiResponse<Any>{
    return  DataBasketBallRepository.service.getFootballAnalysisWhole(sign, matchId)
}
