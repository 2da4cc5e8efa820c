/*
 * Renders a section of the analysis as a plain table. renderView builds the RecyclerView and its
 * TableAdapter. onDataSetChanged then parses objectParame into rows and passes them to showRows,
 * which subclasses such as LiveMatchScore also call with rows they build themselves. renderView
 * must run first, because until then there is no adapter to fill.
 */
package net.gartario.kqd.ui.main.basketball.detail.fenxi

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import json.JsonUtils
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.databinding.LayoutLiveBaseviewBinding

/**
 * A section of the basketball analysis shown as a table: objectParame is a JSON array of rows,
 * each an array of cell texts, the first row the column titles.
 */
open class BasketTablePage : RBasePage<LayoutLiveBaseviewBinding> {

    /**
     * This stays null until renderView runs, and before then showRows drops its rows through the
     * null-safe call.
     */
    private var tableAdapter: TableAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, objectParame: Any?) : super(context, objectParame)
    constructor(context: Context, objectParame: Any?, manager: FragmentManager?, lifecycleOwner: LifecycleOwner?) :
        super(context, objectParame, manager, lifecycleOwner)

    override fun loadViewLayout() = R.layout.layout_live_baseview

    override fun initData() {
    }

    override fun createObserve() {
    }

    override fun renderView() {
        mBinding.recyclerView.isFocusable = false
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        tableAdapter = TableAdapter()
        mBinding.recyclerView.adapter = tableAdapter
    }

    override fun onDataSetChanged() {
        // An objectParame that is not a String gives null here, and so does a null result from
        // JsonUtils. Both cases clear the table rather than keeping the old rows.
        val rows: List<List<String>>? = (objectParame as? String)?.let {
            JsonUtils.fromJson(it, object : TypeToken<List<List<String>>>() {}.type)
        }
        showRows(rows ?: emptyList())
    }

    protected fun showRows(rows: List<List<String>>) {
        tableAdapter?.setList(rows)
    }

    /** One table row, its cells of equal width; the title row on grey. */
    private class TableAdapter : BaseQuickAdapter<List<String>, BaseViewHolder>(R.layout.item_basket_table_row) {
        override fun convert(holder: BaseViewHolder, item: List<String>) {
            // The row layout's root is cast to LinearLayout. Cells are rebuilt on every bind
            // because a recycled row may hold a different number of cells.
            val row = holder.itemView as LinearLayout
            row.removeAllViews()
            for (cell in item) {
                // A width of 0 with weight 1 gives every cell an equal share, so a row of 5 cells
                // gets a fifth of the width each.
                row.addView(TextView(context).apply {
                    text = cell
                    gravity = Gravity.CENTER
                    textSize = 12f
                    setTextColor(Color.parseColor("#333333"))
                }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            }
            // Position 0 is the title row. The colour is set in both branches so that a recycled
            // holder does not keep the grey.
            row.setBackgroundColor(Color.parseColor(if (holder.layoutPosition == 0) "#F2F2F2" else "#FFFFFF"))
        }
    }
}
