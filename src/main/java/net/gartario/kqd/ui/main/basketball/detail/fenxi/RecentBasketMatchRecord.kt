package net.gartario.kqd.ui.main.basketball.detail.fenxi

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.score.Match
import com.google.gson.reflect.TypeToken
import json.JsonUtils
import match.MatchInfo
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.databinding.LayoutLiveBaseviewBinding
import net.gartario.kqd.ui.main.basketball.detail.fenxi.adapter.RecentBasketMatchAdapter

/**
 * A team's record: its matches and the "|"-joined figures RecentBasketMatchAdapter's header reads
 * (count, odd rate, odd, even, win rate, won, drawn, lost, handicap rate, won, push, lost, over
 * rate, over, push, under).
 */
class BasketRecord {
    var stats: String? = null
    var list: List<Match.MatchDetail>? = null

    /** The header (title##subtitle##logo##stats) and one row per match. */
    fun rows(title: String?, subtitle: String, logo: String?): List<LiveBattleSectionEntity> =
        listOf(LiveBattleSectionEntity(true, "$title##$subtitle##${logo ?: ""}##${stats ?: ""}")) +
            (list ?: emptyList()).map { LiveBattleSectionEntity(false, it, 1) }
}

/**
 * 近期战绩: each team's recent matches under its record; objectParame holds "home" and "away"
 * BasketRecords.
 */
class RecentBasketMatchRecord : RBasePage<LayoutLiveBaseviewBinding> {

    private var nodeAdapter: RecentBasketMatchAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    override fun loadViewLayout() = R.layout.layout_live_baseview

    override fun initData() {
    }

    override fun createObserve() {
    }

    override fun renderView() {
        mBinding.recyclerView.isFocusable = false
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        nodeAdapter = RecentBasketMatchAdapter(R.layout.live_lq_fx_jqzj_title)
        mBinding.recyclerView.adapter = nodeAdapter
    }

    override fun onDataSetChanged() {
        val records: Map<String, BasketRecord> = (objectParame as? String)?.let {
            JsonUtils.fromJson(it, object : TypeToken<Map<String, BasketRecord>>() {}.type)
        } ?: return
        val info = MatchInfo.newInstance()
        nodeAdapter?.setList(
            (records["home"]?.rows(info.homeName, "近期战绩", info.homeLogo) ?: emptyList()) +
                (records["away"]?.rows(info.awayName, "近期战绩", info.awayLogo) ?: emptyList())
        )
    }
}
