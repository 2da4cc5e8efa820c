package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * companyId is passed as the String received, with no trimming or checks.
 */
suspend fun DataRepository.getFootballVipSameOdds(
    sign: String,
    id: Int,
    companyId: String
): ApiResponse<Any> {
    return service.getFootballVipSameOdds(sign, id, companyId)
}
