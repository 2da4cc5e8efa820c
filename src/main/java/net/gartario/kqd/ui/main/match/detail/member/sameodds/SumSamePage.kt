/*
 * Shows the 轨迹测算 summary: renderView attaches a SameResultAdapter, parses the page parameter into
 * a SameOddsBean and hands the adapter two rows, the count of same-odds matches and the outcome
 * with the largest share. initData and createObserve do nothing.
 */
package net.gartario.kqd.ui.main.match.detail.member.sameodds

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import json.JsonUtils
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.databinding.LayoutLiveBaseviewBinding
import net.gartario.kqd.ui.main.match.detail.member.sameodds.adapter.SameResultAdapter

/**
 * 轨迹测算: how many past matches had the same odds and the result they most often ended in.
 * objectParame is the JSON of a SameOddsBean.
 */
class SumSamePage : RBasePage<LayoutLiveBaseviewBinding> {

    constructor(context: Context) : super(context)

    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    override fun loadViewLayout() = R.layout.layout_live_baseview

    override fun initData() {}

    override fun createObserve() {}

    override fun renderView() {
        val adapter = SameResultAdapter()
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.isFocusable = false
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // With no parameter or no betFa the page returns here, and the attached list stays empty.
        val result = objectParame?.let { JsonUtils.fromJson(it as String, SameOddsBean::class.java).betFa } ?: return
        val shares = listOf("胜" to result.win, "平" to result.draw, "负" to result.lose)
        // The list always has three entries, so the non-null assertion holds. A missing or
        // non-numeric share ranks as -1, and a tie keeps the earlier entry: win 40, draw 40, lose
        // 20 picks 胜 and shows "胜 40%".
        val pick = shares.maxByOrNull { it.second?.toFloatOrNull() ?: -1f }!!
        adapter.setList(
            listOf(
                "同赔场次" to "${result.count ?: 0}场",
                "测算结果" to "${pick.first} ${pick.second ?: 0}%"
            )
        )
    }
}
