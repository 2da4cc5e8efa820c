/*
 * Shows 数据对比 as two rows, home then away, taken from the c1, c2 or c3 block of the parsed
 * AnalysisData. The header holds three match-count choices and the 同主客 box. Every click stores
 * either the chosen view id in range or the box state, then resolvDate picks the block again from
 * the kept bean.
 */
package net.gartario.kqd.ui.main.match.detail.analysis

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import app.score.AnalysisData
import json.JsonUtils
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.databinding.LayoutLiveBaseviewBinding
import net.gartario.kqd.ui.main.match.detail.analysis.adapter.DataComparisonAdapter

/**
 * 数据对比: the two sides' records over their last 6 (c1), 10 (c2) or 20 (c3) matches, picked above
 * the rows; "同主客" counts only the home side's home matches and the away side's away matches.
 */
class DataComparison : RBasePage<LayoutLiveBaseviewBinding> {

    private var nodeAdapter: DataComparisonAdapter? = null
    private var bean: AnalysisData? = null
    /**
     * Holds the id of the chosen choice view, not a match count. Any id other than the 10 and 20
     * choices falls to c1.
     */
    private var range = R.id.rb_last_6
    private var sameHomeAway = false

    constructor(context: Context) : super(context)
    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    override fun loadViewLayout() = R.layout.layout_live_baseview

    override fun initData() {
    }

    override fun createObserve() {
    }

    override fun renderView() {
        mBinding.recyclerView.apply {
            isFocusable = false
            layoutManager = LinearLayoutManager(context)
            nodeAdapter = DataComparisonAdapter()
            adapter = nodeAdapter
        }
        val headerView = LayoutInflater.from(context).inflate(R.layout.live_zq_fx_sjdb_title, mBinding.recyclerView, false)
        listOf(R.id.rb_last_6, R.id.rb_last_10, R.id.rb_last_20, R.id.cb_same_home_away).forEach { id ->
            headerView.findViewById<View>(id).setOnClickListener { onViewClicked(this, it) }
        }
        nodeAdapter!!.addHeaderView(headerView)
        // objectParame must be the comparison JSON as a String.
        if (null != objectParame) {
            bean = JsonUtils.fromJson(objectParame as String, AnalysisData::class.java)
            resolvDate()
        }
    }

    private fun resolvDate() {
        // Before data is parsed, clicks change only the stored choice.
        val data = bean ?: return
        val stats = when (range) {
            // Inside a block, same holds the 同主客 figures and total holds the figures over all
            // matches. A missing block makes stats null and the list empty.
            R.id.rb_last_10 -> data.c2?.let { if (sameHomeAway) it.same?.home to it.same?.away else it.total?.home to it.total?.away }
            R.id.rb_last_20 -> data.c3?.let { if (sameHomeAway) it.same?.home to it.same?.away else it.total?.home to it.total?.away }
            else -> data.c1?.let { if (sameHomeAway) it.same?.home to it.same?.away else it.total?.home to it.total?.away }
        }
        // listOfNotNull drops a missing side, so the list has zero, one or two rows, with home
        // first.
        nodeAdapter!!.setList(listOfNotNull(stats?.first, stats?.second))
    }

    companion object {
        /** One of the match-count choices, or the "同主客" box. */
        @JvmStatic
        fun onViewClicked(page: DataComparison, view: View) {
            if (view.id == R.id.cb_same_home_away) {
                page.sameHomeAway = (view as CheckBox).isChecked
            } else {
                page.range = view.id
            }
            page.resolvDate()
        }
    }
}
