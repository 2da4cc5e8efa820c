/*
 * Passes an id to DataRepository's unCollectArticle call and returns its response.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun unCollectArticle( id:Int): ApiResponse<Any> {
    return DataRepository.service.unCollectArticle(
        id
    )
}
