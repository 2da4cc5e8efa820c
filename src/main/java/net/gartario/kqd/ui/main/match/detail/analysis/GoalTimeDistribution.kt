package net.gartario.kqd.ui.main.match.detail.analysis

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.score.GoalTimeline
import json.JsonUtils
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.databinding.LayoutLiveBaseviewBinding
import net.gartario.kqd.ui.main.match.detail.analysis.adapter.GoalTimesAdapter

/**
 * 进球时间分布: the share of each side's goals scored and conceded in each period of the match,
 * the first half's periods (g1) and the second half's (g2) each under the column header.
 */
class GoalTimeDistribution : RBasePage<LayoutLiveBaseviewBinding> {

    private var nodeAdapter: GoalTimesAdapter? = null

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
            nodeAdapter = GoalTimesAdapter(R.layout.live_zq_fx_jqsjfb_item, R.layout.live_zq_fx_jqsjfb_title)
            adapter = nodeAdapter
        }
        // objectParame must be the JSON of both halves' periods as a String.
        if (null != objectParame) {
            val bean = JsonUtils.fromJson(objectParame as String, GoalTimeline::class.java)
            val list = mutableListOf<LiveBattleSectionEntity>()
            listOf(bean.g1, bean.g2).forEach { periods ->
                if (!periods.isNullOrEmpty()) {
                    list.add(LiveBattleSectionEntity(true))
                    periods.forEach { list.add(LiveBattleSectionEntity(false, it)) }
                }
            }
            nodeAdapter!!.setList(list)
        }
    }
}
