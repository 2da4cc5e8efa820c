/*
 * Shows the past meetings of the two teams as a single section. onDataSetChanged parses
 * objectParame into a BasketRecord. It then gives RecentBasketMatchAdapter the rows that
 * BasketRecord.rows builds: a header, then one row per match.
 */
package net.gartario.kqd.ui.main.basketball.detail.fenxi

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import json.JsonUtils
import match.MatchInfo
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.databinding.LayoutLiveBaseviewBinding
import net.gartario.kqd.ui.main.basketball.detail.fenxi.adapter.RecentBasketMatchAdapter

/**
 * 对赛往绩: the past meetings of the two teams, seen from the home team, under its record
 * (objectParame: one BasketRecord).
 */
class ContrastBasketMatchRecord : RBasePage<LayoutLiveBaseviewBinding> {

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
        // When objectParame is not a String or parses to null, the method returns early and the
        // list keeps what it showed before.
        val record = (objectParame as? String)?.let { JsonUtils.fromJson(it, BasketRecord::class.java) } ?: return
        val info = MatchInfo.newInstance()
        // The header title is the home team's name and its subtitle is the away team's name, empty
        // when null. The logo is the home team's.
        nodeAdapter?.setList(record.rows(info.homeName, info.awayName ?: "", info.homeLogo))
    }
}
