/*
 * Binds a list of "title##url" strings to expandable rows, each filled with one of three page
 * views chosen by the title. convert splits each item and passes title and url to onCreteView,
 * which adds the matching page to the row's fl_fill container unless a page of that type is
 * already there, then resets the tv_more_data arrow. Clicks on tv_more_data, registered in init,
 * collapse or expand fl_fill and swap the arrow. The class also supplies the library's drag
 * module.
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
import com.evbevia.lib_base.ext.removePages
import net.gartario.kqd.R
import net.gartario.kqd.ui.main.match.detail.member.sameodds.RangePointPage
import net.gartario.kqd.ui.main.match.detail.member.sameodds.SameInfoPage
import net.gartario.kqd.ui.main.match.detail.member.sameodds.SumSamePage

class SameOddsGroupAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_list_item), DraggableModule {

    /** The pages a row of this list can hold; a reused row drops those of its earlier item. */
    private val pages = listOf<Class<*>>(
        SameInfoPage::class.java, RangePointPage::class.java, SumSamePage::class.java
    )

    init {
        // Registering the id is what routes clicks on that child view to the listener below.
        addChildClickViewIds(R.id.tv_more_data)
        // Toggles the content area; the shadow takes the content's previous visibility
        setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_more_data) {
                val child = adapter.getViewByPosition(position, R.id.fl_fill) as LinearLayout
                // Read before anything changes, e.g. a VISIBLE fl_fill becomes GONE while the
                // shadow becomes VISIBLE.
                val expanded = child.visibility
                val shadow = adapter.getViewByPosition(position, R.id.tv_shadow)
                if (expanded == View.VISIBLE) {
                    view as TextView
                    child.visibility = View.GONE
                    shadow?.visibility = expanded
                    // Collapsed rows show data_arraw_up, and onCreteView sets data_arraw back only
                    // when it adds a page.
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
        // The title comes before "##" and the page url after it, so "A##b" gives title A and url
        // b; any further "##" part is ignored here.
        val nameAndUrl = item.split("##")
        holder.setText(R.id.tv_data_name, nameAndUrl[0])
        onCreteView(holder, nameAndUrl[0], nameAndUrl[1])
    }

    private fun onCreteView(holder: BaseViewHolder, title: String, url: String) {
        try {
            // A title matching none of the three strings adds no page but still reaches the arrow
            // reset.
            if ("同赔制导" == title) {
                holder.getView<LinearLayout>(R.id.fl_fill).let {
                    // Holders are reused, so a page of this type is added only once per fl_fill;
                    // if present, return skips the arrow reset below. A page of another title, left
                    // by the item the holder showed before, is removed first.
                    if (!it.children.any { view -> view is SameInfoPage }) {
                        it.removePages(pages)
                        it.addView(SameInfoPage(context, url))
                    } else {
                        return
                    }
                }
            } else if ("射程描点" == title) {
                holder.getView<LinearLayout>(R.id.fl_fill).let {
                    if (!it.children.any { view -> view is RangePointPage }) {
                        it.removePages(pages)
                        it.addView(RangePointPage(context, url))
                    } else {
                        return
                    }
                }
            } else if ("轨迹测算" == title) {
                holder.getView<LinearLayout>(R.id.fl_fill).let {
                    if (!it.children.any { view -> view is SumSamePage }) {
                        it.removePages(pages)
                        it.addView(SumSamePage(context, url))
                    } else {
                        return
                    }
                }
            }

            val moreDataBtn = holder.getView<TextView>(R.id.tv_more_data)
            moreDataBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.data_arraw, 0);
        } catch (e: Exception) {
            // An exception while building a page is only logged with the title in the tag, so the
            // row stays as far as it got.
            Log.e("ddddd---" + title, e.toString())
        }
    }


    /**
     * Gives the library the drag module it needs because the class implements DraggableModule.
     */
    override fun addDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule {
        return BaseDraggableModule(baseQuickAdapter)
    }
}
