/*
 * Merges football teams into teamMap by id, rebuilds teamList from the map and saves it to
 * Team.json.
 */
package net.gartario.kqd.utils

import net.gartario.kqd.data.bean.TeamBean
import json.JsonUtils

class FootballTeamUpdateCallback(private val dataCache: MatchinfoUtils) : (List<TeamBean>) -> Unit {
    override fun invoke(teamList:List<TeamBean>) {
        for (team in teamList) {
            // With duplicate ids, the last team seen is kept.
            dataCache.teamMap[team.id] = team
        }
        dataCache.teamList?.clear()
        dataCache.teamList = ArrayList(dataCache.teamMap.values)
        val json = JsonUtils.toJson(dataCache.teamList)
        dataCache.writeCacheFile("Team.json",json)
    }
}
