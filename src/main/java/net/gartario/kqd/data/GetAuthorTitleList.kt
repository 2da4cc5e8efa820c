/*
 * Fetches the author title list as Classify items from the DataBasketBallRepository service.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.gartario.kqd.data.bean.Classify

internal suspend fun getAuthorTitleList(): ApiResponse<List<Classify>> {
    return DataBasketBallRepository.service.getAuthorTitleList()
}
