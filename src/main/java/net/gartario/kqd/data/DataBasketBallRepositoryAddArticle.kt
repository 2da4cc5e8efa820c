/*
 * Passes the title and link straight to the shared service and returns its untyped response.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun DataBasketBallRepository.addArticle(title : String, link : String): ApiResponse<Any?> = DataBasketBallRepository.service.addArticle(title, link)
