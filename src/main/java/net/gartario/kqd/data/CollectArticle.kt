/*
 * Forwards an article id to DataRepository.service.collectArticle and returns its ApiResponse
 * directly.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun collectArticle(id: Int): ApiResponse<Any> {
    return DataRepository.service.collectArticle(id)
}
