/*
 * Fetches the top article list through two suspend wrappers, one per repository service.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.gartario.kqd.data.bean.Article

/**
 * This ignores its receiver and always calls the shared DataBasketBallRepository service.
 */
internal suspend fun DataBasketBallRepository.getArticleTopList(): ApiResponse<List<Article>> {
    return DataBasketBallRepository.service.getArticleTopList()
}

/**
 * 获取置顶文章*/
suspend fun getArticleTopList(): ApiResponse<List<Article>> {
    return DataRepository.service.getArticleTopList()
}
