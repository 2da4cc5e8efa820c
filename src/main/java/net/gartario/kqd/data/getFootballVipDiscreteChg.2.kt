package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Same shape as the avg-odds change call. `page` is passed through unchecked.
 */
suspend fun getFootballVipDiscreteChg(
    sign: String,
    id: Int,
    page: Int,
    companyIds: String
): ApiResponse<Any> =
    DataRepository.service.getFootballVipDiscreteChg(sign, id, page, companyIds)
