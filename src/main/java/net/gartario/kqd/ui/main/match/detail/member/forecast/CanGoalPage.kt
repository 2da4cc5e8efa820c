/*
 * Shows a header row followed by a list of CanGoalBean entries decoded from a JSON array string
 * given as the page parameter. renderView sets up the RecyclerView, adds the header and the
 * no-more-data footer to the adapter and attaches it. Only after that does it call parseData,
 * which fills the list with one setList call.
 */
package net.gartario.kqd.ui.main.match.detail.member.forecast

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bean.CanGoalBean
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.databinding.LayoutLiveBaseviewBinding
import net.gartario.kqd.ui.main.match.detail.member.forecast.adapter.CanGoalAdapter
import org.json.JSONArray
import org.json.JSONException
import json.JsonUtils

class CanGoalPage : RBasePage<LayoutLiveBaseviewBinding> {

    private var nodeAdapter: CanGoalAdapter? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    override fun loadViewLayout(): Int {
        return R.layout.layout_live_baseview
    }

    override fun initData() {

    }


    override fun createObserve() {
    }

    override fun renderView() {
        // 创建 Adapter 对象
        nodeAdapter = CanGoalAdapter()

        // The header and footer are added before the adapter is attached. Inflating with this
        // RecyclerView as parent but attachToRoot false gives them its layout params without
        // adding them to it.
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            isFocusable = false
            layoutManager = LinearLayoutManager(this@CanGoalPage.context)

            // 设置顶部标题布局
            val headerView =
                LayoutInflater.from(this@CanGoalPage.context).inflate(R.layout.layout_cangoal_header, this, false)
            nodeAdapter!!.addHeaderView(headerView)

            // 设置底部提示所有数据加载完毕布局
            val footView =
                LayoutInflater.from(this@CanGoalPage.context).inflate(R.layout.layout_load_nomore, this, false)
            nodeAdapter!!.addFooterView(footView)

            adapter = nodeAdapter
        }


        // A missing parameter leaves only the header and footer. A parameter that is not a String
        // makes the cast throw.
        if (objectParame != null) {
            val jsonStr = objectParame as String
            parseData(jsonStr)
        }
    }

    private fun parseData(jsonStr: String) {
        val list = ArrayList<CanGoalBean>()
        try {
            val jsonArray = JSONArray(jsonStr)
            val length = jsonArray.length()
            for (i in 0 until length) {
                val obj = jsonArray.getJSONObject(i)
                // Each array element is re-serialised and decoded into a bean in array order. A
                // non-object element raises JSONException, which skips setList and leaves the list
                // unchanged.
                val `object` = JsonUtils.fromJson(obj.toString(), CanGoalBean::class.java)
                list.add(`object`)
            }
            nodeAdapter!!.setList(list)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

}
