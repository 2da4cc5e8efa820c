/*
 * Suspending wrapper that forwards sign and data to the repository service and returns its feature
 * beans unchanged.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.gartario.kqd.ui.main.match.bean.FootballFeatureBean

suspend fun fetchFootballMatchFeature(sign: String, data: String): ApiResponse<List<FootballFeatureBean>> =
    DataRepository.service.getFootballMatchFeature(sign, data)
