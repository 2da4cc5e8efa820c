package net.gartario.kqd.ui.main.match.race

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import json.JsonUtils
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.ui.main.match.all.FootballCellInfoBean

class RaceChartViewModel : BaseViewModel() {

    /**
     * The finished matches that pass the trend filter, with the count of each result.
     */
    class TrendData {
        var count = 0
        var win = 0
        var draw = 0
        var lose = 0
        var list: List<FootballCellInfoBean>? = null
    }

    val trendLiveData = MutableLiveData<TrendData>()

    /**
     * type 1 is the win/draw/lose trend, 2 the goal-count trend; week 0 is every weekday.
     * Dates are yyyy-MM-dd.
     */
    fun fetchFootballTrend(
        type: Int, startTime: String, endTime: String, week: Int,
        oddsWinRange: String?, goalNum: String?
    ) {
        launch({
            val response = DataRepository.getFootballTrend(
                CacheManager.lastSign, type, startTime, endTime, week, null,
                oddsWinRange, null, null, null, null, null, goalNum,
                null, null, null, null, null, null, null, null, null
            )
            handleResponse(response, {
                trendLiveData.value = JsonUtils.fromJson(JsonUtils.toJson(it.data), TrendData::class.java)
            })
        })
    }

    override fun start() {
    }
}
