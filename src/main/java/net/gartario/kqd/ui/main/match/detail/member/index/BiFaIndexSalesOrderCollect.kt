/*
 * Lists buy and sell order rows vertically, parsing the page's JSON string into item beans once
 * when the view is rendered. The list is filled only when objectParame is present; otherwise the
 * adapter stays empty.
 */
package net.gartario.kqd.ui.main.match.detail.member.index

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belrotec.score.module.main.model.datail.member.bifaindex.adapter.BiFaIndexSalesOrderCollectAdapter
import com.google.gson.reflect.TypeToken
import json.JsonUtils
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.databinding.LayoutLiveBaseviewSpaceBinding
import xd.SalesOrderCollectBean

/**
 * 买卖单汇总: buy and sell orders per outcome. objectParame is the JSON array of the
 * "buyAndSellList" field.
 */
class BiFaIndexSalesOrderCollect : RBasePage<LayoutLiveBaseviewSpaceBinding> {

    constructor(context: Context) : super(context)

    /**
     * This constructor also hands a FragmentManager to RBasePage; the one-argument constructor
     * passes no parameter at all.
     */
    constructor(context: Context, objectParame: Any?, fragmentManager: FragmentManager?) :
        super(context, objectParame, fragmentManager)

    override fun loadViewLayout() = R.layout.layout_live_baseview_space

    override fun initData() {}

    override fun createObserve() {}

    /**
     * The adapter is local, so the rows are set once here, and this class has no path to refresh
     * them later.
     */
    override fun renderView() {
        val nodeAdapter = BiFaIndexSalesOrderCollectAdapter()
        mBinding.recyclerView.isFocusable = false
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = nodeAdapter
        if (objectParame != null) {
            // A parameter that is not a String fails the cast. The anonymous TypeToken keeps the
            // List element type at runtime, which a plain class literal would lose to erasure.
            val list: List<SalesOrderCollectBean.SalesOrderCollectItemBean> = JsonUtils.fromJson(
                objectParame as String,
                object : TypeToken<List<SalesOrderCollectBean.SalesOrderCollectItemBean>>() {}.type
            )
            nodeAdapter.setList(list)
        }
    }
}
