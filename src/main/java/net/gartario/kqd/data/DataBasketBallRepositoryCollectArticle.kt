package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Suspends until the service call returns; the id is not validated here.
 */
suspend fun DataBasketBallRepository.collectArticle(id: Int): ApiResponse<Any?> = DataBasketBallRepository.service.collectArticle(id)
