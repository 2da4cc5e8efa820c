/*
 * Loads the banner list by passing the call straight to the DataBasketBallRepository service.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.gartario.kqd.data.bean.Banner

internal suspend fun getBanner(): ApiResponse<List<Banner>> {
    return DataBasketBallRepository.service.getBanner()
}
