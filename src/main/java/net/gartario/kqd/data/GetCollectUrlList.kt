/*
 * Fetches the collected URL list by passing the call straight to the DataBasketBallRepository
 * service.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.gartario.kqd.data.bean.CollectUrl

internal suspend fun getCollectUrlList(): ApiResponse<List<CollectUrl>>{
    return DataBasketBallRepository.service.getCollectUrlList()
}
