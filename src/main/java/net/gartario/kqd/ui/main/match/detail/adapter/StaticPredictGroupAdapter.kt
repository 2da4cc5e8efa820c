/*
 * Binds "title##url" strings to expandable rows that hold a single page type. convert splits each
 * item and passes title and url to onCreteView, which adds a StaticPredictPage to fl_fill only for
 * the one matching title and only if none is there yet, then resets the tv_more_data arrow. Clicks
 * on tv_more_data, registered in init, toggle fl_fill and the shadow.
 */
package net.gartario.kqd.ui.main.match.detail.adapter

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R
import net.gartario.kqd.ui.main.match.detail.member.staticpredict.StaticPredictPage

class StaticPredictGroupAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_list_item), DraggableModule {
    init {
        addChildClickViewIds(R.id.tv_more_data)
        // Toggles the content area; the shadow takes the content's previous visibility
        setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_more_data) {
                val child = adapter.getViewByPosition(position, R.id.fl_fill) as LinearLayout
                // Read before anything changes: a VISIBLE fl_fill is hidden and the shadow turns
                // VISIBLE, otherwise fl_fill is shown and the shadow gets the old hidden state.
                val expanded = child.visibility
                val shadow = adapter.getViewByPosition(position, R.id.tv_shadow)
                if (expanded == View.VISIBLE) {
                    view as TextView
                    child.visibility = View.GONE
                    shadow?.visibility = expanded
                    view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.data_arraw_up, 0);
                } else {
                    view as TextView
                    child.visibility = View.VISIBLE
                    shadow?.visibility = expanded
                    view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.data_arraw, 0);
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        // The title comes before "##" and the url after it, so the item "A##b" binds name A and
        // passes url b.
        val nameAndUrl = item.split("##")
        holder.setText(R.id.tv_data_name, nameAndUrl[0])
        onCreteView(holder, nameAndUrl[0], nameAndUrl[1])
    }

    private fun onCreteView(holder: BaseViewHolder, title: String, url: String) {
        try {
            if ("双方基本面数据" == title) {
                holder.getView<LinearLayout>(R.id.fl_fill).let {
                    // Nothing is removed before adding, since this adapter has one page type; an
                    // existing StaticPredictPage returns early and leaves the arrow as it is.
                    if (!it.children.any { view -> view is StaticPredictPage }) {
                        it.addView(StaticPredictPage(context, url))
                    } else {
                        return
                    }
                }
            }

            // Reached after a page is added, or when the title doesn't match, which leaves fl_fill
            // as the holder had it.
            val moreDataBtn = holder.getView<TextView>(R.id.tv_more_data)
            moreDataBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.data_arraw, 0);
        } catch (e: Exception) {
            // Exceptions are only logged, tagged with the title.
            Log.e("ddddd---" + title, e.toString())
        }
    }


    override fun addDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule {
        return BaseDraggableModule(baseQuickAdapter)
    }
}
