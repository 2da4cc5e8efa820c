/*
 * Suspending DataRepository extension that passes all four arguments unchanged to the same-named
 * service call and returns its response.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun DataRepository.getFootballDataLeagueScore(sign:String,league_id:Int,season:String,league_id_sub:Int): ApiResponse<Any> {
    return service.getFootballDataLeagueScore(sign,league_id,season,league_id_sub)
}
