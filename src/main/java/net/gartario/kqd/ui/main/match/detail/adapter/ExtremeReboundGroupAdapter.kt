/*
 * Binds rows of a list of extreme-rebound groups, with items of the form "title##matchId", each
 * row showing at most one ExtremeReboundPage in item_group. Clicking the group title collapses or
 * expands the row by swapping the visibility of item_group and line_bottom. Each bind drops any
 * existing page and builds a fresh one for the matching title, so the page always carries the
 * current matchId.
 */
package net.gartario.kqd.ui.main.match.detail.adapter

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R
import net.gartario.kqd.ui.main.match.detail.member.extremerebound.ExtremeReboundPage

/*
* 极限反弹适配器*/

class ExtremeReboundGroupAdapter:BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_normal_forecast_group),
    DraggableModule {
    init {
        addChildClickViewIds(R.id.group_title)
        // Clicking the group title expands or collapses the group content
        setOnItemChildClickListener { adapter, view, position ->
            when (view.id){
                R.id.group_title ->{
                    val linear=adapter.getViewByPosition(position,R.id.item_group) as LinearLayout
                    val state=linear.visibility
                    val lineBottom=adapter.getViewByPosition(position,R.id.line_bottom)
                    lineBottom?.visibility=state
                    // The content toggles between VISIBLE and GONE, while line_bottom takes the
                    // content's old visibility.
                    linear.visibility=if (state==View.VISIBLE) View.GONE else View.VISIBLE
                    val direction=if (linear.visibility==View.VISIBLE)  R.drawable.icon_arrow_down else  R.drawable.icon_arrow_up
                    (view as TextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, direction, 0)
                }
            }
        }
    }
    override fun convert(helper: BaseViewHolder, item: String) {
        val list=item.split("##")
        helper.setText(R.id.tv_item_group_title,list[0])
        onCreteView(helper,list[0],list[1])
    }

   private fun onCreteView(helper: BaseViewHolder, title: String,matchId:String) {
       try {
           val linear=helper.getView<LinearLayout>(R.id.item_group)
           // A page left from an earlier binding is removed, so only the current item's data is shown
           linear.children.find { it is ExtremeReboundPage }?.let { linear.removeView(it) }
           // Any other title leaves item_group empty after the removal above.
           if ("极限战绩"==title){
               val view= ExtremeReboundPage(context!!,matchId)
               linear.addView(view)
           }
           val tv =helper.getView<TextView>(R.id.group_title)
           // The arrow follows item_group's current visibility, so a reused row that was collapsed
           // keeps its up arrow.
           tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (linear.visibility == View.VISIBLE) R.drawable.icon_arrow_down else R.drawable.icon_arrow_up, 0)
       }catch (e:Exception){
           // Exceptions are logged under the title and not rethrown.
           Log.e("ddddd---"+title,e.toString())
       }
    }

}
