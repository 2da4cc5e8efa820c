/*
 * Fetches the followed-match list by passing only sign through to the shared repository service.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.gartario.kqd.ui.main.match.all.FootballCellInfoBean

suspend fun fetchFootballMatchFollowList(sign: String): ApiResponse<List<FootballCellInfoBean>> =
    DataRepository.service.getFootballMatchFollowList(sign)
