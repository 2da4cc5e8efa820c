/*
 * Same call shape as fetchFootballPropVip, but delegates to getFootballPropVipSingle instead.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun fetchFootballPropVipSingle(sign: String, type: Int): ApiResponse<Any> =
    DataRepository.service.getFootballPropVipSingle(sign, type)
