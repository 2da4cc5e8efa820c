/*
 * Lists each team's injured and suspended players in one list. onDataSetChanged parses
 * objectParame into a SuspendListBean and builds a home header, the home players, an away header
 * and the away players. These go to SuspendListAdapter, which renderView creates with the item and
 * title layouts. Until renderView runs, the adapter is null and nothing is shown.
 */
package net.gartario.kqd.ui.main.basketball.detail.fenxi

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import json.JsonUtils
import match.MatchInfo
import match.stats.SuspendListBean
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.databinding.LayoutLiveBaseviewBinding
import net.gartario.kqd.ui.main.basketball.detail.fenxi.adapter.SuspendListAdapter

/**
 * 伤停信息: the injured and suspended players of each team, under the team's name and logo.
 */
class SuspendListPage : RBasePage<LayoutLiveBaseviewBinding> {

    private var nodeAdapter: SuspendListAdapter? = null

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
        nodeAdapter = SuspendListAdapter(R.layout.live_lq_fx_stxx_item, R.layout.live_lq_fx_stxx_title)
        mBinding.recyclerView.adapter = nodeAdapter
    }

    override fun onDataSetChanged() {
        // Returns early when objectParame is not a String or yields null, leaving the shown list
        // as it was.
        val bean = (objectParame as? String)?.let { JsonUtils.fromJson(it, SuspendListBean::class.java) } ?: return
        val info = MatchInfo.newInstance()
        val list = ArrayList<LiveBattleSectionEntity>()
        // The header text is name##伤停##logo, with a null logo written as empty. A side with a null
        // list still gets its header.
        list.add(LiveBattleSectionEntity(true, "${info.homeName}##伤停##${info.homeLogo ?: ""}"))
        bean.home?.forEach { list.add(LiveBattleSectionEntity(false, it)) }
        list.add(LiveBattleSectionEntity(true, "${info.awayName}##伤停##${info.awayLogo ?: ""}"))
        bean.away?.forEach { list.add(LiveBattleSectionEntity(false, it)) }
        nodeAdapter?.setList(list)
    }
}
