/*
 * Suspends while DataRepository.service adds an article, returning its response unchanged.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun addArticle(title: String, link: String): ApiResponse<Any> {
    return DataRepository.service.addArticle(title, link)
}
