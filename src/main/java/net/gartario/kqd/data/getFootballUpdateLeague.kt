/*
 * Forwards sign and up to DataRepository.service and returns its list of LeagueBean.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.gartario.kqd.data.bean.LeagueBean

suspend fun getFootballUpdateLeague(
    sign: String,
    up: Int
): ApiResponse<List<LeagueBean>> =
    DataRepository.service.getFootballUpdateLeague(sign, up)
