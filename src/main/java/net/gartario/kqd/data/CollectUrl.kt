/*
 * Passes name and link to DataRepository.service.collectUrl and returns its ApiResponse, typed
 * with the CollectUrl bean, unchanged.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.gartario.kqd.data.bean.CollectUrl

suspend fun collectUrl(name: String, link: String): ApiResponse<CollectUrl> {
    return DataRepository.service.collectUrl(name, link)
}
