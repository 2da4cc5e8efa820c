/*
 * Passes an id to unCollectUrl, either on DataBasketBallRepository's service through an extension
 * or on DataRepository's service.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun DataBasketBallRepository.unCollectUrl(id: Int) = DataBasketBallRepository.service.unCollectUrl(id)

suspend fun unCollectUrl( id:Int): ApiResponse<Any> {
    return DataRepository.service.unCollectUrl(
        id
    )
}
