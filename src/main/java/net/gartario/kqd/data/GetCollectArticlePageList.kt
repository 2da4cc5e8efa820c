/*
 * Fetches one page of collected articles from the DataBasketBallRepository service.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import com.evbevia.lib_base.data.bean.PageResponse
import net.gartario.kqd.data.bean.CollectArticle

/**
 * Only the page number is sent, so the service decides the page size.
 */
internal suspend fun getCollectArticlePageList(pageNo: Int): ApiResponse<PageResponse<CollectArticle>>{
    return DataBasketBallRepository.service.getCollectArticlePageList(pageNo)
}
