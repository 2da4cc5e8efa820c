/*
 * Fetches the hot search list by delegating to DataRepository.service, with no changes.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.gartario.kqd.data.bean.HotSearch

/**
 * 获取热门搜索
 */
suspend fun getHotSearchList(): ApiResponse<List<HotSearch>> {
    return DataRepository.service.getHotSearchList()
}
