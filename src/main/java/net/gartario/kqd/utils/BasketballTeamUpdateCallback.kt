/*
 * Merges received basketball teams into the shared cache by id, then saves the full merged list as
 * JSON.
 */
package net.gartario.kqd.utils

import net.gartario.kqd.data.bean.TeamBean
import json.JsonUtils

class BasketballTeamUpdateCallback(private val dataCache: MatchinfoUtils) : (List<TeamBean>) -> Unit {
    override fun invoke(teamList:List<TeamBean>) {
        for(team in teamList) {
            // A team with an existing id overwrites the stored one; an empty list still rewrites
            // the file from the map.
            dataCache.basketTeamMap[team.id] = team
        }
        dataCache.basketTeamList?.clear()
        dataCache.basketTeamList = ArrayList(dataCache.basketTeamMap.values)
        val json = JsonUtils.toJson(dataCache.basketTeamList)
        dataCache.writeCacheFile("Team_Basket.json",json)
    }
}
