/*
 * Requests one page of Article items by forwarding pageNo and pageSize to the service.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import com.evbevia.lib_base.data.bean.PageResponse
import net.gartario.kqd.data.bean.Article

/**
 * Paging values are passed as given, so no range check on them happens here.
 */
suspend fun DataBasketBallRepository.getArticlePageList(pageNo: Int, pageSize: Int): ApiResponse<PageResponse<Article>> = DataBasketBallRepository.service.getArticlePageList(pageNo, pageSize)
