/*
 * Merges football leagues into the shared cache by id and saves the merged list as JSON.
 */
package net.gartario.kqd.utils

import net.gartario.kqd.data.bean.LeagueBean
import json.JsonUtils

class FootballLeagueUpdateCallback(private val dataCache: MatchinfoUtils) : (List<LeagueBean>) -> Unit {
    override fun invoke(leagueList:List<LeagueBean>) {
        for(league in leagueList) {
            dataCache.leagueMap[league.id] = league
        }
        dataCache.leagueList?.clear()
        // Holds every league merged so far, not only the ones from this call.
        dataCache.leagueList = ArrayList(dataCache.leagueMap.values)
        val json = JsonUtils.toJson(dataCache.leagueList)
        dataCache.writeCacheFile("League.json",json)
    }
}
