/*
 * Delegates sign, data and order to the same-odds service call, yielding an untyped result.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun fetchFootballSameOddsList(sign: String, data: String, order: String): ApiResponse<Any> =
    DataRepository.service.getFootballSameOddsList(sign, data, order)
