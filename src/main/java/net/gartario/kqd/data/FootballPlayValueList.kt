/*
 * Passes sign, data and order to the play-value service call; callers must parse the Any body.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun fetchFootballPlayValueList(sign: String, data: String, order: String): ApiResponse<Any> =
    DataRepository.service.getFootballPlayValueList(sign, data, order)
