/*
 * Shows the match statistics panel: each row pairs a home and an away value as text and as two
 * progress bars that split 100 between the sides. The page's JSON array string is parsed into rows
 * by parseData, with a score row placed first. updateView then binds each row to views found by
 * tag. Live pushes from the app view model raise the score row in place and redraw, but only once
 * a list has been parsed and only if a lifecycleOwner was supplied.
 */
package net.gartario.kqd.ui.main.match.detail.live

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import net.gartario.kqd.base.App
import match.MatchInfo
import app.match.MatchScore
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.databinding.LiveZqZbBssjtjBinding
import net.gartario.kqd.webscoket.bean.LiveScoreBean
import org.json.JSONArray
import org.json.JSONException
import json.JsonUtils
import java.util.ArrayList

open class LiveDataCount : RBasePage<LiveZqZbBssjtjBinding> {
    /**
     * Index 0 is always the score row built in parseData and later rows follow the JSON order.
     * Index i drives the views tagged with suffix _i, so the layout needs tags for every index the
     * data can reach.
     */
    private var arrayList: MutableList<MatchScore>? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, obj: Any?) : super(context, obj)
    constructor(context: Context, obj: Any?, fragmentManager: FragmentManager?, lifecycleOwner: LifecycleOwner?) :
        super(context, obj, fragmentManager, lifecycleOwner)

    override fun loadViewLayout(): Int {
        return R.layout.live_zq_zb_bssjtj
    }

    override fun renderView() {
    }

    /**
     * Ignores events for other matches and any kind other than 1. Otherwise it adds one to the
     * home or away side of row 0, chosen by if_home, and redraws.
     */
    private fun onUpdateLiveScore(`object`: Any?) {
        val bean = `object` as LiveScoreBean
        val id = "" + bean.schedule_id
        if (id != MatchInfo.newInstance().matchId) return
        val kind = bean.kind
        if (kind != 1) return
        // Before the first successful parse there is no list, so the event is dropped rather than
        // stored.
        val score = arrayList?.get(0) ?: return
        if (bean.if_home == 1) {
            score.home = score.home?.toInt()?.plus(1).toString()
        } else {
            score.away = score.away?.toInt()?.plus(1).toString()
        }
        updateView()
    }

    private fun parseData(data: String) {
        val arrayList: MutableList<MatchScore> = ArrayList()
        val dto = MatchScore()
        // Kind "-1" marks the score row, taken from MatchInfo rather than from the JSON.
        dto.kind = "-1"
        dto.home = MatchInfo.newInstance().home_score
        dto.away = MatchInfo.newInstance().away_score
        arrayList.add(dto)
        try {
            val dataArray = JSONArray(data)
            val len = dataArray.length()
            for (i in 0 until len) {
                val json = dataArray.getJSONObject(i).toString()
                val score = JsonUtils.fromJson(json, MatchScore::class.java)
                arrayList.add(score)
            }
            // Assigned only after the whole array parses, so a JSONException leaves the previously
            // shown list untouched.
            this.arrayList = arrayList
            updateView()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun updateView() {
        arrayList?.apply {
            with(mBinding) {
                winTeamName.text = MatchInfo.newInstance().homeName
                loseTeamName.text = MatchInfo.newInstance().awayName
                val size = this@apply.size
                for (i in 0 until size) {
                val dto = this@apply[i]
                // A missing tag yields null, and the cast then throws.
                val tvShootLeft = findViewWithTag<View>("tv_shoot_left_$i") as TextView
                tvShootLeft.text = dto.home
                val tvShootRight = findViewWithTag<View>("tv_shoot_right_$i") as TextView
                tvShootRight.text = dto.away
                val pbShootLeft = findViewWithTag<View>("pb_shoot_left_$i") as ProgressBar
                val pbShootRight = findViewWithTag<View>("pb_shoot_right_$i") as ProgressBar
                // Kind 14 values carry a percent sign. Stripping it writes back into the row, so
                // the text set above still shows the sign on this pass.
                if ("14" == dto.kind) {
                    dto.home = dto.home?.replace("%","");
                    dto.away = dto.away?.replace("%","");
                }
                // Null or empty values count as 0.
                val leftValue = if (!TextUtils.isEmpty(dto.home)) dto.home?.toInt() ?: 0 else 0
                val rightValue = if (!TextUtils.isEmpty(dto.away)) dto.away?.toInt() ?: 0 else 0
                val totalValue = leftValue + rightValue
                // With both sides at 0, both bars are cleared instead of dividing by zero.
                if (totalValue == 0) {
                    pbShootLeft.progress = 0
                    pbShootRight.progress = 0
                } else {
                    // Integer division: 3 and 1 give 75 and 25, while 1 and 2 give 33 and 66, so
                    // the two bars can sum below 100.
                    pbShootLeft.progress = leftValue * 100 / totalValue
                    pbShootRight.progress = rightValue * 100 / totalValue
                }
            }
            }
        }
    }

    override fun initData() {}

    /**
     * Goals pushed by the websocket raise the score row, while the page has a lifecycleOwner.
     */
    override fun createObserve() {
        lifecycleOwner?.let {
            App.appViewModel.liveScoreData.observe(it) { bean ->
                if (bean != null) {
                    onUpdateLiveScore(bean)
                }
            }
        }
    }

    override fun onDataSetChanged() {
        // objectParame must be a JSON array string. A non-string value fails the cast.
        if (objectParame != null) {
            parseData(objectParame as String)
        }
    }
}
