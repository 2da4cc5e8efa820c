/*
 * Shows each live item as a titled, draggable section whose body holds one page chosen by the
 * item's type. convert splits the item at "##" into a title/type and a data string. onCreteView
 * keeps the body unchanged when it already holds a page of the right class. Otherwise it passes
 * the earlier pages to removePages and adds a fresh page built from the data. Two of the four page
 * kinds also receive the adapter's lifecycleOwner.
 */
package net.gartario.kqd.ui.main.match.detail.adapter

import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbevia.lib_base.ext.removePages
import net.gartario.kqd.R
import net.gartario.kqd.ui.main.match.detail.live.LiveDataCount
import net.gartario.kqd.ui.main.match.detail.live.LiveLineUp
import net.gartario.kqd.ui.main.match.detail.live.LiveMatchProcess
import net.gartario.kqd.ui.main.match.detail.live.LiveMilestone

/**
 * The lifecycleOwner is passed to LiveMilestone and LiveDataCount, which follow the live pushes.
 */
class LiveGroupAdapter(val lifecycleOwner: LifecycleOwner) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_live_top),
    DraggableModule  {

    /** The pages a row of this list can hold; a reused row drops those of its earlier item. */
    private val pages = listOf<Class<*>>(
        LiveMatchProcess::class.java, LiveDataCount::class.java, LiveLineUp::class.java,
        LiveMilestone::class.java
    )

    /**
     * The existence check runs before removePages, so when it returns early, any other page in the
     * body is left in place too.
     */
    private fun onCreteView(holder: BaseViewHolder, type: String, data: String) {
        try {
            // Each page is added only once; if it is already there, nothing else is updated
            if (type == "比赛进程") {
                val view = holder.getView<LinearLayout>(R.id.top_language)
                if (view.children.firstOrNull { it is LiveMatchProcess } != null) {
                    // A reused row bound to a new item of the same type keeps the page built from
                    // the earlier item's data, and the arrow line at the end is skipped.
                    return
                }
                view.removePages(pages)
                view.addView(LiveMatchProcess(context, data))
            } else if (type == "比赛数据统计") {
                val view = holder.getView<LinearLayout>(R.id.top_language)
                if (view.children.firstOrNull { it is LiveDataCount } != null) {
                    return
                }
                view.removePages(pages)
                // This page gets null as its third argument and the adapter's lifecycleOwner as
                // its fourth; LiveMilestone below gets the same pair.
                view.addView(LiveDataCount(context, data, null, lifecycleOwner))
            } else if (type == "阵容") {
                val view = holder.getView<LinearLayout>(R.id.top_language)
                if (view.children.firstOrNull { it is LiveLineUp } != null) {
                    return
                }
                view.removePages(pages)
                view.addView(LiveLineUp(context, data))
            } else if (type == "重要事件") {
                val view = holder.getView<LinearLayout>(R.id.top_language)
                if (view.children.firstOrNull { it is LiveMilestone } != null) {
                    return
                }
                view.removePages(pages)
                view.addView(LiveMilestone(context, data, null, lifecycleOwner))
            }

            // This line is reached after a page is added, or when the type matches none of the
            // four strings, in which case the body is left untouched.
            holder.getView<TextView>(R.id.top_right_txt_text).setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.icon_up,
                0
            )

        } catch (e: Exception) {
            Log.e("ddddd", e.toString())
        }
    }

    override fun convert(baseViewHolder: BaseViewHolder, s: String) {
        // An item such as "X##Y" gives the title and type "X" and the data "Y". Without "##",
        // split[1] throws, and this call is not inside onCreteView's catch.
        val split = s.split("##")
        baseViewHolder.setText(R.id.top_language_tv, split[0])
        onCreteView(baseViewHolder, split[0], split[1])
    }

    override fun addDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule {
        return BaseDraggableModule(baseQuickAdapter)
    }

}
