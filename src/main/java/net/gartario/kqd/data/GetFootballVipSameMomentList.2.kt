package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * page and companyId are forwarded unvalidated; paging depends entirely on the service.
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
