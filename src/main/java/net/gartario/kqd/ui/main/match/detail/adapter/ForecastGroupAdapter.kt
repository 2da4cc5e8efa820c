/*
 * Shows each forecast item as a titled, draggable section whose body holds one page chosen by the
 * item's type, plus an optional time label in the header. convert splits the item at "##". The
 * first part is the title and type, the second is the page data, and a third part, when present,
 * becomes the right-hand label. onCreteView then makes sure the body holds the page class for that
 * type, adding a new page only when none is found, and sets the up arrow. Exceptions while
 * building pages are logged and swallowed.
 */
package net.gartario.kqd.ui.main.match.detail.adapter

import android.text.Html
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbevia.lib_base.ext.removePages
import net.gartario.kqd.R
import net.gartario.kqd.ui.main.match.detail.member.forecast.BigBallPage
import net.gartario.kqd.ui.main.match.detail.member.forecast.CanGoalPage
import net.gartario.kqd.ui.main.match.detail.member.forecast.HalfWinAndDefeatPage
import net.gartario.kqd.ui.main.match.detail.member.forecast.HyScorePage
import net.gartario.kqd.ui.main.match.detail.member.forecast.OtherTypePage
import net.gartario.kqd.ui.main.match.detail.member.forecast.WinOrLosePage
import util.DateUtils
import java.util.Date

class ForecastGroupAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_live_top),
    DraggableModule {

    /** The pages a row of this list can hold; a reused row drops those of its earlier item. */
    private val pages = listOf<Class<*>>(
        WinOrLosePage::class.java, HyScorePage::class.java, BigBallPage::class.java,
        CanGoalPage::class.java, HalfWinAndDefeatPage::class.java, OtherTypePage::class.java
    )

    /**
     * The six type strings map one-to-one to the six classes in pages. Any other type adds nothing
     * and only sets the arrow.
     */
    private fun onCreteView(holder: BaseViewHolder, type: String, data: String) {
        try {
            // Each page is added only once; if it is already there, nothing else is updated
            if (type == "胜/负") {
                val view = holder.getView<LinearLayout>(R.id.top_language)
                // removePages is also given this branch's own class, and the check below still
                // looks for a page of that class afterwards.
                view.removePages(pages, WinOrLosePage::class.java)
                if (view.children.firstOrNull { it is WinOrLosePage } != null) {
                    // Returning here also skips the arrow update at the end. A row that already
                    // held this page keeps its old arrow, and the page keeps the data it was first
                    // built with.
                    return
                }
                view.addView(WinOrLosePage(context, data))
            } else if (type == "比分") {
                val view = holder.getView<LinearLayout>(R.id.top_language)
                view.removePages(pages, HyScorePage::class.java)
                if (view.children.firstOrNull { it is HyScorePage } != null) {
                    return
                }
                view.addView(HyScorePage(context, data))
            } else if (type == "大校球") {
                val view = holder.getView<LinearLayout>(R.id.top_language)
                view.removePages(pages, BigBallPage::class.java)
                if (view.children.firstOrNull { it is BigBallPage } != null) {
                    return
                }
                view.addView(BigBallPage(context, data))
            } else if (type == "双方球队是否进球") {
                val view = holder.getView<LinearLayout>(R.id.top_language)
                view.removePages(pages, CanGoalPage::class.java)
                if (view.children.firstOrNull { it is CanGoalPage } != null) {
                    return
                }
                view.addView(CanGoalPage(context, data))
            } else if (type == "半场") {
                val view = holder.getView<LinearLayout>(R.id.top_language)
                view.removePages(pages, HalfWinAndDefeatPage::class.java)
                if (view.children.firstOrNull { it is HalfWinAndDefeatPage } != null) {
                    return
                }
                view.addView(HalfWinAndDefeatPage(context, data))
            } else if (type == "其他") {
                val view = holder.getView<LinearLayout>(R.id.top_language)
                view.removePages(pages, OtherTypePage::class.java)
                if (view.children.firstOrNull { it is OtherTypePage } != null) {
                    return
                }
                view.addView(OtherTypePage(context, data))
            }
            holder.getView<TextView>(R.id.top_right_txt_text).setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.icon_up,
                0
            )
        } catch (e: Exception) {
            // The log tag includes the type, so a failing page can be told apart from the others.
            Log.e("ddddd---$type", e.toString())
        }
    }

    override fun convert(baseViewHolder: BaseViewHolder, s: String) {
        val split = s.split("##")
        // Only an item with exactly three parts sets the time label. With two or four parts, a
        // reused row keeps whatever label it showed before.
        if (split.size == 3) {
            // The label is the timeAgo result inside a coloured font tag, followed by a fixed
            // suffix, and rendered through Html.fromHtml. split[2] is passed next to the current
            // time in seconds (milliseconds divided by 1000), so the two values share a unit only
            // if split[2] is also in seconds. Non-numeric text makes toLong throw outside any
            // catch.
            val text = String.format(
                "<font color=\"#319de8\">%s</font>" + "前更新",
                DateUtils.timeAgo(
                    split[2].toLong(),
                    Date().time / 1000
                )
            )
            baseViewHolder.setText(R.id.top_right_txt_text, Html.fromHtml(text))
        }
        baseViewHolder.setText(R.id.top_language_tv, split[0])
        // An item without "##" makes split[1] throw here, outside onCreteView's catch.
        onCreteView(baseViewHolder, split[0], split[1])
    }

    override fun addDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule {
        return BaseDraggableModule(baseQuickAdapter)
    }
}
