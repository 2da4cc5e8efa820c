package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.gartario.kqd.data.bean.Article

/**
 * Suspends on the shared service call; nothing here caches, retries or maps the result.
 */
internal suspend fun getArticleTopList(): ApiResponse<List<Article>> {
    return DataBasketBallRepository.service.getArticleTopList()
}
