/*
 * Lists each team's past matches on the same handicap line in one list. onDataSetChanged parses
 * objectParame into a SameGoalHisBean and flattens it into a home header, the home matches, an
 * away header and the away matches. All of these go to SameGoalHisAdapter, which renderView
 * creates with an item layout and a title layout.
 */
package net.gartario.kqd.ui.main.basketball.detail.fenxi

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import json.JsonUtils
import match.MatchInfo
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.databinding.LayoutLiveBaseviewBinding
import net.gartario.kqd.ui.main.basketball.detail.fenxi.adapter.SameGoalHisAdapter
import net.gartario.kqd.ui.main.basketball.detail.fenxi.bean.SameGoalHisBean

/**
 * 历史同盘: each team's past matches on the same handicap line, under the team's name and logo.
 */
class SameGoalHisPage : RBasePage<LayoutLiveBaseviewBinding> {

    private var nodeAdapter: SameGoalHisAdapter? = null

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
        nodeAdapter = SameGoalHisAdapter(R.layout.live_lq_fx_xtlspk_item, R.layout.live_lq_fx_xtlspk_title)
        mBinding.recyclerView.adapter = nodeAdapter
    }

    override fun onDataSetChanged() {
        // Data that is not a String, or that parses to null, returns before anything changes, so
        // the earlier list stays on screen.
        val bean = (objectParame as? String)?.let { JsonUtils.fromJson(it, SameGoalHisBean::class.java) } ?: return
        val info = MatchInfo.newInstance()
        val list = ArrayList<LiveBattleSectionEntity>()
        // The header text is name##同盘##logo, with a null logo written as empty. Both headers are
        // added even when a side's list is null.
        list.add(LiveBattleSectionEntity(true, "${info.homeName}##同盘##${info.homeLogo ?: ""}"))
        bean.home?.forEach { list.add(LiveBattleSectionEntity(false, it)) }
        list.add(LiveBattleSectionEntity(true, "${info.awayName}##同盘##${info.awayLogo ?: ""}"))
        bean.away?.forEach { list.add(LiveBattleSectionEntity(false, it)) }
        nodeAdapter?.setList(list)
    }
}
