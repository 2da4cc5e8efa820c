/*
 * Shows each item as a titled, draggable section whose body the user folds and unfolds by tapping
 * the header's right-hand text. The listener set up in init flips the body's visibility at the
 * tapped position and redraws the arrow. convert splits the item at "##", and onCreteView replaces
 * the row's page with one built from the data. convert never resets the body's visibility, so a
 * reused row keeps the open or folded state it already had, and onCreteView draws the arrow from
 * that state.
 */
package net.gartario.kqd.ui.main.match.detail.adapter

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import cn.belrotec.score.module.main.model.datail.member.recordaspect.RecordAapectPage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R

class RecordAapectGroupAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_live_top), DraggableModule {
    init {
        // Clicks on this child view reach the listener below only because its id is registered
        // here.
        addChildClickViewIds(R.id.top_right_txt_text)
        // Toggles the section content and gives the separator line the content's old visibility
        setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.top_right_txt_text) {
                val language = adapter.getViewByPosition(position, R.id.top_language) as LinearLayout
                val isVisible = language.isVisible
                // For example, when the body is VISIBLE, the line becomes VISIBLE, the body turns
                // GONE and the arrow points down. A second tap hides the line and reopens the body
                // with the up arrow.
                adapter.getViewByPosition(position, R.id.top_language_line)?.visibility = language.visibility
                language.isVisible = !isVisible
                (view as TextView).setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (language.isVisible) R.drawable.icon_up else R.drawable.icon_down,
                    0
                )
            }
        }
    }

    private fun onCreteView(holder: BaseViewHolder, type: String, data: String) {
        try {
            val view = holder.getView<View>(R.id.top_language) as LinearLayout
            // A page left from an earlier binding is removed, so only the current item's data is shown
            view.children.firstOrNull { it is RecordAapectPage }?.let { view.removeView(it) }
            // Any other type leaves the body with no page, since the old one has already been
            // removed.
            if (type == "赛事特征") {
                view.addView(RecordAapectPage(context, data))
            }
            // The arrow matches whether the section is open or folded.
            holder.getView<TextView>(R.id.top_right_txt_text).setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (view.isVisible) R.drawable.icon_up else R.drawable.icon_down,
                0
            )
        } catch (e: Exception) {
            Log.e("ddddd---$type", e.toString())
        }
    }

    override fun convert(baseViewHolder: BaseViewHolder, s: String) {
        // Each item must contain "##"; otherwise split[1] throws outside onCreteView's catch.
        val split = s.split("##")
        baseViewHolder.setText(R.id.top_language_tv, split[0])
        onCreteView(baseViewHolder, split[0], split[1])
    }

    override fun addDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule {
        return BaseDraggableModule(baseQuickAdapter)
    }
}
