/*
 * Lists the hundred-bookmaker average rows by parsing the page's JSON array string into
 * HundredAvgBean items when the view is rendered. The list stays empty when no data was passed.
 */
package net.gartario.kqd.ui.main.match.detail.member.index

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belrotec.score.module.main.model.datail.member.bifaindex.adapter.BiFaIndexHundredAvgAdapter
import com.google.gson.reflect.TypeToken
import json.JsonUtils
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.databinding.LayoutLiveBaseviewSpaceBinding
import xd.HundredAvgBean

/**
 * 百家平均: the bookmakers' average index, win rate and return rate per outcome. objectParame is
 * the JSON array of the "hundredAvg" field.
 */
class HundredAvg : RBasePage<LayoutLiveBaseviewSpaceBinding> {

    constructor(context: Context) : super(context)

    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    override fun loadViewLayout() = R.layout.layout_live_baseview_space

    override fun initData() {}

    override fun createObserve() {}

    /**
     * The adapter is created here and not kept, so the data is set once and this class never
     * refreshes it.
     */
    override fun renderView() {
        val nodeAdapter = BiFaIndexHundredAvgAdapter()
        mBinding.recyclerView.isFocusable = false
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = nodeAdapter
        if (objectParame != null) {
            // The anonymous TypeToken keeps List<HundredAvgBean> at runtime, and the cast to
            // String fails for any parameter that is not a string.
            val list: List<HundredAvgBean> =
                JsonUtils.fromJson(objectParame as String, object : TypeToken<List<HundredAvgBean>>() {}.type)
            nodeAdapter.setList(list)
        }
    }
}
