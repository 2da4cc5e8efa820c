/*
 * Shows the win, draw and loss shares of past same-odds matches as three rows, parsing the page's
 * JSON into a SameOddsBean and using only its betFa part.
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
 * 射程描点: how the past matches with the same odds ended, one bar per result. objectParame is
 * the JSON of a SameOddsBean.
 */
class RangePointPage : RBasePage<LayoutLiveBaseviewBinding> {

    constructor(context: Context) : super(context)

    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    override fun loadViewLayout() = R.layout.layout_live_baseview

    override fun initData() {}

    override fun createObserve() {}

    /**
     * The base page calls this to render the view, and nothing else in this class ever sets the
     * list again.
     */
    override fun renderView() {
        val adapter = SameResultAdapter()
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.isFocusable = false
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // It returns early, leaving the list empty, when there is no parameter or when the parsed
        // bean has no betFa.
        val result = objectParame?.let { JsonUtils.fromJson(it as String, SameOddsBean::class.java).betFa } ?: return
        // The order is always win, draw, loss, and a missing share shows 0%. For example, win
        // "40", draw null and lose "35" give 40%, 0% and 35%.
        adapter.setList(
            listOf(
                "胜" to "${result.win ?: 0}%",
                "平" to "${result.draw ?: 0}%",
                "负" to "${result.lose ?: 0}%"
            )
        )
    }
}
