package net.gartario.kqd.ui.main.match.detail.member.forecast

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import json.JsonUtils
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.databinding.LayoutLiveBaseviewBinding
import net.gartario.kqd.ui.main.match.detail.member.forecast.adapter.ForecastItemAdapter
import org.json.JSONArray
import org.json.JSONException
import outcome.WinDefeatItem

/**
 * A 机构预测 group shown as one row per agency. objectParame is the group's JSON array of
 * agency forecasts; the layouts are the subclass's (functions, since the base class builds the
 * view while constructing).
 */
abstract class ForecastListPage : RBasePage<LayoutLiveBaseviewBinding> {

    private var nodeAdapter: ForecastItemAdapter? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    /** The row layout. */
    abstract fun itemLayout(): Int

    /** The column titles above the rows; 0 for none. */
    open fun headerLayout(): Int = 0

    override fun loadViewLayout(): Int = R.layout.layout_live_baseview

    override fun initData() {}

    override fun createObserve() {}

    override fun renderView() {
        nodeAdapter = ForecastItemAdapter(itemLayout())
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.isFocusable = false
        recyclerView.layoutManager = LinearLayoutManager(context)
        if (headerLayout() != 0) {
            nodeAdapter!!.addHeaderView(LayoutInflater.from(context).inflate(headerLayout(), recyclerView, false))
        }
        recyclerView.adapter = nodeAdapter
        if (objectParame != null) {
            parseData(objectParame as String)
        }
    }

    private fun parseData(jsonStr: String) {
        val list = ArrayList<WinDefeatItem>()
        try {
            val jsonArray = JSONArray(jsonStr)
            for (i in 0 until jsonArray.length()) {
                list.add(JsonUtils.fromJson(jsonArray.getJSONObject(i).toString(), WinDefeatItem::class.java))
            }
            nodeAdapter!!.setList(list)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
