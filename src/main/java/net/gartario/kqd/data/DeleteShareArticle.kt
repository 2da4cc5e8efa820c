/*
 * Forwards an id to DataRepository.service.deleteShareArticle and returns the ApiResponse as is.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun deleteShareArticle(id: Int): ApiResponse<Any> {
    return DataRepository.service.deleteShareArticle(id)
}
