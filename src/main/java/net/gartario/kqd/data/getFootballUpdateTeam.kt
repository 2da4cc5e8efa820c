/*
 * Forwards sign and up to DataRepository.service and returns its list of TeamBean.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.gartario.kqd.data.bean.TeamBean

suspend fun getFootballUpdateTeam(
    sign: String,
    up: Int
): ApiResponse<List<TeamBean>> =
    DataRepository.service.getFootballUpdateTeam(sign, up)
