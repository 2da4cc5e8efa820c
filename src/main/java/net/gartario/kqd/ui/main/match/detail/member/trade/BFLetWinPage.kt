/*
 * Shows a trade result as a list of up to three rows under a fixed header, taking the result as a
 * JSON string in the page parameter. renderView creates the BFWinAdapter and adds the header. It
 * then passes the parameter to parseData, which maps it onto TradeResult and gives the adapter its
 * win, draw and lose entries.
 */
package net.gartario.kqd.ui.main.match.detail.member.trade

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import tradedata.JcBaseWinBean
import bean.TradeResult
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.databinding.LayoutLiveBaseviewSpaceBinding
import net.gartario.kqd.ui.main.match.detail.member.trade.adapter.BFWinAdapter
import json.JsonUtils
import org.json.JSONException
import org.json.JSONObject

class BFLetWinPage : RBasePage<LayoutLiveBaseviewSpaceBinding> {

    /**
     * Only renderView sets this, and parseData uses it with !!, so parseData must run after
     * renderView has created the adapter.
     */
    private var nodeAdapter: BFWinAdapter? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, params: Any?) : super(context, params)

    private fun parseData(result: String) {
        // Rows keep the order win, draw, lose, and null entries are skipped, so a result with only
        // win and lose set yields two rows.
        val items: MutableList<JcBaseWinBean> = ArrayList()
        try {
            // Building a JSONObject first means input that is not a JSON object throws
            // JSONException; it is logged and the adapter gets no rows.
            val jsonObject = JSONObject(result)
            val tradeResult = JsonUtils.fromJson(
                jsonObject.toString(),
                TradeResult::class.java
            )
            val win = tradeResult.win
            if (win != null) {
                items.add(win)
            }
            val draw = tradeResult.draw
            if (draw != null) {
                items.add(draw)
            }
            val lose = tradeResult.lose
            if (lose != null) {
                items.add(lose)
            }
            nodeAdapter!!.setList(items)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun loadViewLayout(): Int {
        return R.layout.layout_live_baseview_space
    }

    override fun createObserve() {
    }

    override fun renderView() {
        val recyclerView = mBinding.recyclerView
        recyclerView.isFocusable = false
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        nodeAdapter = BFWinAdapter()
        val emptyView = LayoutInflater.from(recyclerView.context)
            .inflate(
                R.layout.view_game_odds_small_title,
                recyclerView,
                false
            )
        nodeAdapter?.addHeaderView(emptyView)
        recyclerView.adapter = nodeAdapter
        if (objectParame != null) {
            // The parameter must be a String here; any other non-null type fails the cast.
            parseData(objectParame as String)
        }
    }

    override fun initData() {
    }
}
