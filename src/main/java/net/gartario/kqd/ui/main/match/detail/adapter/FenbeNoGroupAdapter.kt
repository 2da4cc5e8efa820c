/*
 * Shows each item as a titled, draggable section whose body holds one page chosen by the item's
 * type. convert splits the item at "##" and sets the first part as the title. onCreteView passes
 * the row's earlier pages to removePages, builds the page for the type from the data, and shows
 * the up arrow. Errors while building a page are logged and swallowed, but the split itself is
 * outside that guard.
 */
package net.gartario.kqd.ui.main.match.detail.adapter

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbevia.lib_base.ext.removePages
import net.gartario.kqd.R
import net.gartario.kqd.ui.main.match.detail.live.LiveDataCount
import net.gartario.kqd.ui.main.match.detail.live.LiveLineUp
import net.gartario.kqd.ui.main.match.detail.live.LiveMilestone
import net.gartario.kqd.ui.main.match.detail.member.fenbeno.HistoricalFenbeNoPage

class FenbeNoGroupAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_live_top), DraggableModule {

    /** The pages a row of this list can hold; a reused row drops those of its earlier item. */
    private val pages = listOf<Class<*>>(
        HistoricalFenbeNoPage::class.java, LiveDataCount::class.java, LiveLineUp::class.java,
        LiveMilestone::class.java
    )

    /**
     * The type is the text before "##". Each type builds its own page from the same data string
     * and puts it in the section body in place of the page an earlier bind left there.
     */
    private fun onCreteView(holder: BaseViewHolder, type: String, data: String) {
        try {
            (holder.getView<View>(R.id.top_language) as LinearLayout).removePages(pages)
            // Types are matched by exact string equality. A type that matches no branch leaves the
            // body without a page, because the removal above has already run.
            if (type == "历史假球分析") {
                var v = HistoricalFenbeNoPage(context, data)
                (holder.getView<View>(R.id.top_language) as LinearLayout).addView(v)
            } else if (type == "比赛数据统计") {
                var v = LiveDataCount(context, data)
                (holder.getView<View>(R.id.top_language) as LinearLayout).addView(v)
            } else if (type == "阵容") {
                var v = LiveLineUp(context, data)
                (holder.getView<View>(R.id.top_language) as LinearLayout).addView(v)
            } else if (type == "重要事件") {
                var v = LiveMilestone(context, data)
                (holder.getView<View>(R.id.top_language) as LinearLayout).addView(v)
            }

            // This line runs whether or not a branch matched, so every bind that gets this far
            // sets the up icon.
            holder.getView<TextView>(R.id.top_right_txt_text).setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.icon_up,
                0
            )
        } catch (e: Exception) {
            // If a page constructor throws, the body stays empty and the arrow keeps its earlier
            // icon.
            Log.e("ddddd", e.toString())
        }
    }

    override fun convert(baseViewHolder: BaseViewHolder, s: String) {
        // An item such as "A##B" gives the type "A" and the data "B", and any third part is
        // ignored. An item with no "##" has only one part, so split[1] throws here, outside
        // onCreteView's catch.
        val split = s.split("##")
        baseViewHolder.setText(R.id.top_language_tv, split[0])
        onCreteView(baseViewHolder, split[0], split[1])
    }

    override fun addDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule {
        return BaseDraggableModule(baseQuickAdapter)
    }
}
