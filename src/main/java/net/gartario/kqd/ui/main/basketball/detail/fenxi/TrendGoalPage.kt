/*
 * Lists each team's handicap trend, built by onDataSetChanged from a TrendGoalBean parsed out of
 * objectParame. For each team it adds a header, then one row of item type 1 per entry of home or
 * away. After those comes at most one row of type 2 from home_near or away_near. TrendGoalAdapter
 * receives the type with each row.
 */
package net.gartario.kqd.ui.main.basketball.detail.fenxi

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import json.JsonUtils
import match.MatchInfo
import match.stats.TrendGoalBean
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.databinding.LayoutLiveBaseviewBinding
import net.gartario.kqd.ui.main.basketball.detail.fenxi.adapter.TrendGoalAdapter

/**
 * 盘路走势: each team's handicap record by kind of match, then its recent results, under the
 * team's name and logo.
 */
class TrendGoalPage : RBasePage<LayoutLiveBaseviewBinding> {

    private var nodeAdapter: TrendGoalAdapter? = null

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
        nodeAdapter = TrendGoalAdapter(R.layout.live_lq_fx_plzs_title)
        mBinding.recyclerView.adapter = nodeAdapter
    }

    override fun onDataSetChanged() {
        // A non-String objectParame or a null parse returns early and keeps the previous list.
        val bean = (objectParame as? String)?.let { JsonUtils.fromJson(it, TrendGoalBean::class.java) } ?: return
        val info = MatchInfo.newInstance()
        val list = ArrayList<LiveBattleSectionEntity>()
        // This header carries a fourth field, 0, after the name, 盘路 and the logo. A null logo
        // becomes empty.
        list.add(LiveBattleSectionEntity(true, "${info.homeName}##盘路##${info.homeLogo ?: ""}##0"))
        bean.home?.forEach { list.add(LiveBattleSectionEntity(false, it, 1)) }
        bean.home_near?.let { list.add(LiveBattleSectionEntity(false, it, 2)) }
        list.add(LiveBattleSectionEntity(true, "${info.awayName}##盘路##${info.awayLogo ?: ""}##0"))
        bean.away?.forEach { list.add(LiveBattleSectionEntity(false, it, 1)) }
        bean.away_near?.let { list.add(LiveBattleSectionEntity(false, it, 2)) }
        nodeAdapter?.setList(list)
    }
}
