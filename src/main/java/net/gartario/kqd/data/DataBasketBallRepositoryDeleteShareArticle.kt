/*
 * Passes an article id to the service and returns its untyped response unchanged.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun DataBasketBallRepository.deleteShareArticle(id: Int): ApiResponse<Any?> = DataBasketBallRepository.service.deleteShareArticle(id)
