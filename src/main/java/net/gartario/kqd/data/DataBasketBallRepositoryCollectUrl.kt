/*
 * Forwards a name and link to the service and returns its response typed as CollectUrl.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.gartario.kqd.data.bean.CollectUrl

suspend fun DataBasketBallRepository.collectUrl(name: String, link: String): ApiResponse<CollectUrl> = DataBasketBallRepository.service.collectUrl(name, link)
