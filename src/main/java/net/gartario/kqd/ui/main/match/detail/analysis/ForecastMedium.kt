/*
 * Lists 舆论观点 from objectParame, which is a JSON array of strings. Each string becomes one row of
 * list_pre_analysis_item, with its text in txt_home_name. The page has no state or controls:
 * renderView builds the adapter and fills it once.
 */
package net.gartario.kqd.ui.main.match.detail.analysis

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import json.JsonUtils
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.databinding.LayoutLiveBaseviewBinding

/**
 * 舆论观点: the opinions published on the match, one line each.
 */
class ForecastMedium : RBasePage<LayoutLiveBaseviewBinding> {

    constructor(context: Context) : super(context)
    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    override fun loadViewLayout() = R.layout.layout_live_baseview

    override fun initData() {
    }

    override fun createObserve() {
    }

    override fun renderView() {
        // The adapter is local and only renderView fills it, so showing new opinions means
        // building the page again.
        val opinionAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.list_pre_analysis_item) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.txt_home_name, item)
            }
        }
        mBinding.recyclerView.apply {
            isFocusable = false
            layoutManager = LinearLayoutManager(context)
            adapter = opinionAdapter
        }
        // objectParame must be the opinions' JSON array of strings as a String.
        if (null != objectParame) {
            // Without a parameter the list stays empty.
            opinionAdapter.setList(JsonUtils.fromJson(objectParame as String, Array<String>::class.java).toList())
        }
    }
}
