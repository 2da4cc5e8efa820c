/*
 * Merges received basketball leagues into the shared cache by id, then saves the whole merged list
 * as JSON.
 */
package net.gartario.kqd.utils

import net.gartario.kqd.data.bean.LeagueBean
import json.JsonUtils

class BasketballLeagueUpdateCallback(private val dataCache: MatchinfoUtils) : (List<LeagueBean>) -> Unit {
    override fun invoke(leagueList:List<LeagueBean>) {
        for(league in leagueList) {
            dataCache.basketLeagueMap[league.id] = league
        }
        // Empties the previous list object, so any holder of the old reference sees it empty.
        dataCache.basketLeagueList?.clear()
        dataCache.basketLeagueList = ArrayList(dataCache.basketLeagueMap.values)
        val json = JsonUtils.toJson(dataCache.basketLeagueList)
        dataCache.writeCacheFile("League_Basket.json",json)
    }
}
