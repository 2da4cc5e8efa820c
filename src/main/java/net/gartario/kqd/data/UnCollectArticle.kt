package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Only the id is sent; unlike the account calls here, no sign is passed.
 */
suspend fun DataBasketBallRepository.unCollectArticle(id: Int) = DataBasketBallRepository.service.unCollectArticle(id)

/**
 * The id reaches the service unchecked, so zero or negative ids pass through.
 */
suspend fun unCollectArticle( id:Int): ApiResponse<Any> {
    return DataRepository.service.unCollectArticle(
        id
    )
}
