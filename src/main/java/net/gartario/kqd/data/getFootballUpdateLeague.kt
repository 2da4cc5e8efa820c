package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.gartario.kqd.data.bean.LeagueBean

/**
 * up is forwarded as given, with no caching or error handling here.
 */
suspend fun DataBasketBallRepository.getFootballUpdateLeague(sign: String, up: Int): ApiResponse<List<LeagueBean>>{
    return DataBasketBallRepository.service.getFootballUpdateLeague(sign, up)
}

/**
 * Passes `up` through unchecked. Errors from the service reach the caller.
 */
suspend fun getFootballUpdateLeague(
    sign: String,
    up: Int
): ApiResponse<List<LeagueBean>> =
    DataRepository.service.getFootballUpdateLeague(sign, up)
