/*
 * Fetches one page of Article beans through DataRepository.service and returns the wrapped
 * PageResponse.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import com.evbevia.lib_base.data.bean.PageResponse
import net.gartario.kqd.data.bean.Article

/**
 * 获取文章列表
 * @param pageNo 页数
 * @param pageSize 每页数量*/
suspend fun getArticlePageList(pageNo: Int, pageSize: Int): ApiResponse<PageResponse<Article>> {
    // pageNo and pageSize pass through unchecked, and the paging result is not changed here.
    return DataRepository.service.getArticlePageList(pageNo, pageSize)
}
