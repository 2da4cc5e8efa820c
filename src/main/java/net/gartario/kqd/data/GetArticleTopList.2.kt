package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.gartario.kqd.data.bean.Article

/**
 * 获取置顶文章*/
suspend fun getArticleTopList(): ApiResponse<List<Article>> {
    // Returns a plain List rather than a PageResponse, so there is no paging.
    return DataRepository.service.getArticleTopList()
}
