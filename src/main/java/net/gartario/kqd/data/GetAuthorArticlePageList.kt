/*
 * Fetches one page of an author's articles by delegating to the DataBasketBallRepository service.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import com.evbevia.lib_base.data.bean.PageResponse
import net.gartario.kqd.data.bean.Article

internal suspend fun getAuthorArticlePageList(authorId: Int, pageNo :Int, pageSize: Int): ApiResponse<PageResponse<Article>>{
 // The author id, page number and page size are passed on as given, with no bounds or defaults.
 return DataBasketBallRepository.service.getAuthorArticlePageList(authorId, pageNo, pageSize)
}
