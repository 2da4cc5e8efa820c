/*
 * Shows a list of forecast entries decoded from a JSON array string that is passed in as the page
 * parameter. renderView builds the adapter and the RecyclerView with a no-more-data footer, then
 * hands the string to parseData. parseData turns each element into a BigBallBean, wraps it in a
 * LiveBattleSectionEntity and replaces the adapter's list in a single call.
 */
package net.gartario.kqd.ui.main.match.detail.member.forecast

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bean.BigBallBean
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.databinding.LayoutLiveBaseviewBinding
import net.gartario.kqd.ui.main.match.detail.member.forecast.adapter.BigBallAdapter
import org.json.JSONArray
import org.json.JSONException
import json.JsonUtils

class BigBallPage : RBasePage<LayoutLiveBaseviewBinding> {

    /**
     * Created in renderView. parseData dereferences it with !!, so parsing has to happen after
     * renderView has built it.
     */
    private var nodeAdapter: BigBallAdapter? = null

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
        nodeAdapter = BigBallAdapter()

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.apply {
            isFocusable = false
            layoutManager = LinearLayoutManager(this@BigBallPage.context)
        }

        // 设置底部提示所有数据加载完毕布局
        val footView =
            LayoutInflater.from(context).inflate(R.layout.layout_load_nomore, recyclerView, false)
        nodeAdapter!!.addFooterView(footView)

        recyclerView.adapter = nodeAdapter


        // When the parameter is present it must be a String, or the cast throws. With no parameter
        // no list is set, and only the footer shows.
        if (objectParame != null) {
            val jsonStr = objectParame as String
            parseData(jsonStr)
        }

    }

    private fun parseData(jsonStr: String) {
        val list = ArrayList<LiveBattleSectionEntity>()
        try {
            val jsonArray = JSONArray(jsonStr)
            val length = jsonArray.length()
            for (i in 0 until length) {
                val obj = jsonArray.getJSONObject(i)
                val `object` = JsonUtils.fromJson(obj.toString(), BigBallBean::class.java)
                // The third argument is 2 when the bean has no graphData and 1 otherwise. For
                // example, an element decoded without graphData is wrapped with 2.
                if (`object`.graphData == null)
                    list.add(LiveBattleSectionEntity(false, `object`, 2))
                else
                    list.add(LiveBattleSectionEntity(false, `object`, 1))
            }
            nodeAdapter!!.setList(list)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    fun registerMessageReceiver() {

    }

    fun unRegisterMessageReceiver() {

    }
}
