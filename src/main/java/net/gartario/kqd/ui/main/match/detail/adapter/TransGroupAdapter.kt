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
import net.gartario.kqd.ui.main.match.detail.member.trade.BFLetWinPage
import net.gartario.kqd.ui.main.match.detail.member.trade.BFWinPage
import util.DateUtils
import java.util.Date

/**
 * This adapter registers no child click handler, so tv_more_data does not toggle fl_fill here.
 */
class TransGroupAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_list_item), DraggableModule {

    /** The pages a row of this list can hold; a reused row drops those of its earlier item. */
    private val pages = listOf<Class<*>>(BFWinPage::class.java, BFLetWinPage::class.java)

    override fun convert(holder: BaseViewHolder, item: String) {
        // Items are "title##url" or "title##url##seconds".
        val nameAndUrl = item.split("##")
        // The optional third part is a timestamp in seconds, compared with the current time in
        // seconds; a non-numeric value makes toLong throw.
        if (nameAndUrl.size == 3){
            val content = String.format("<font color=\"#319de8\">%s</font>前更新",DateUtils.formatTimeSpan(nameAndUrl[2].toLong(),Date().time/1000))
            holder.setText(R.id.tv_more_data, Html.fromHtml(content))
        }
        holder.setText(R.id.tv_data_name, nameAndUrl[0])
        onCreteView(holder, nameAndUrl[0], nameAndUrl[1])
    }

    private fun onCreteView(holder: BaseViewHolder, title: String, url: String) {
        try {
            if ("官网支持度分析" == title) {
                val layout = holder.getView<LinearLayout>(R.id.fl_fill)
                // A reused holder that already holds this page returns early, so no second page is
                // added and the arrow is left as is. The other title's page, left by the item the
                // holder showed before, is removed first.
                if (!layout.children.any { view -> view is BFWinPage }) {
                    layout.removePages(pages)
                    layout.addView(BFWinPage(context,url))
                } else {
                    return
                }
            } else if ("官网攘球支持度分析" == title) {
                if (!holder.getView<LinearLayout>(R.id.fl_fill).children.any { view -> view is BFLetWinPage }) {
                    holder.getView<LinearLayout>(R.id.fl_fill).removePages(pages)
                    holder.getView<LinearLayout>(R.id.fl_fill).addView(BFLetWinPage(context,url))
                } else {
                    return
                }
            }

            val moreDataBtn = holder.getView<TextView>(R.id.tv_more_data)
            moreDataBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.data_arraw, 0);
        } catch (e: Exception) {
            Log.e("ddddd---" + title, e.toString())
        }
    }


    public override fun addDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule {
        return BaseDraggableModule(baseQuickAdapter)
    }
}
