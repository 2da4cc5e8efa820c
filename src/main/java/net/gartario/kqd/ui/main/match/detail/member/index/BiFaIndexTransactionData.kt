package net.gartario.kqd.ui.main.match.detail.member.index

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belrotec.score.module.main.model.datail.member.bifaindex.adapter.BiFaIndexTransactionDataAdapter
import json.JsonUtils
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.databinding.LayoutLiveBaseviewSpaceBinding
import xd.BetFaInfo

/**
 * 成交数据: the Betfair prices and volumes (data1, rows of type 200 under the section header),
 * then the banker's profit and loss (data2, type 202 rows under their own title, type 201).
 * objectParame is the JSON of the "betFa" field.
 */
class BiFaIndexTransactionData : RBasePage<LayoutLiveBaseviewSpaceBinding> {

    constructor(context: Context) : super(context)

    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    override fun loadViewLayout() = R.layout.layout_live_baseview_space

    override fun initData() {}

    override fun createObserve() {}

    override fun renderView() {
        val nodeAdapter = BiFaIndexTransactionDataAdapter()
        mBinding.recyclerView.isFocusable = false
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = nodeAdapter
        val info = objectParame?.let { JsonUtils.fromJson(it as String, BetFaInfo::class.java) } ?: return
        val rows = ArrayList<LiveBattleSectionEntity>()
        rows.add(LiveBattleSectionEntity(true))
        info.data1?.forEachIndexed { i, bean ->
            bean.isbShowDivider = i < info.data1.size - 1
            rows.add(LiveBattleSectionEntity(false, bean, 200))
        }
        if (!info.data2.isNullOrEmpty()) {
            rows.add(LiveBattleSectionEntity(false, 201))
            info.data2.forEach { rows.add(LiveBattleSectionEntity(false, it, 202)) }
        }
        nodeAdapter.setList(rows)
    }
}
