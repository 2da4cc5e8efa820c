/*
 * Binds rows of a list of discrete-index groups, each item being "title##matchId", and lets the
 * user collapse or expand a row by clicking its group title. convert shows the title and calls
 * onCreteView. onCreteView clears pages from the row's earlier item, reuses or adds the page for
 * this title in item_group, then resets the arrow to down. The click listener set in init toggles
 * item_group and line_bottom directly through getViewByPosition, so the collapsed state lives only
 * in the views.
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
import com.evbevia.lib_base.ext.removePages
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.ui.main.match.detail.member.discrete.DiscreteAnalysis
import net.gartario.kqd.ui.main.match.detail.member.discrete.DiscreteExponent
import net.gartario.kqd.ui.main.match.detail.member.discrete.TrendDiscrete

class DiscreateGroupAdapter : BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_normal_forecast_group),
    DraggableModule {

    /** The pages a row of this list can hold; a reused row drops those of its earlier item. */
    private val pages = listOf<Class<*>>(
        DiscreteExponent::class.java, TrendDiscrete::class.java, DiscreteAnalysis::class.java
    )

    init {
        // Registering the id first is what lets clicks on group_title reach the listener below.
        addChildClickViewIds(R.id.group_title)
        // Clicking the group title expands or collapses the group content
        setOnItemChildClickListener { adapter, view, position ->
            when (view.id){
                R.id.group_title ->{
                    val linear=adapter.getViewByPosition(position,R.id.item_group) as LinearLayout
                    // Worked case: if item_group is VISIBLE, line_bottom becomes VISIBLE,
                    // item_group becomes GONE and the arrow points up; if item_group is GONE,
                    // line_bottom becomes GONE, item_group becomes VISIBLE and the arrow points
                    // down.
                    val state=linear.visibility
                    val lineBottom=adapter.getViewByPosition(position,R.id.line_bottom)
                    lineBottom?.visibility=state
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
            if ("离散指数"==title){
                val linear=helper.getView<LinearLayout>(R.id.item_group)
                linear.removePages(pages, DiscreteExponent::class.java)
                var view=linear.children.find { it is DiscreteExponent }
                if (view!=null) return
                view=DiscreteExponent(context!!,matchId)
                linear.addView(view)
            }else if ("趋势动向"==title){
                val linear=helper.getView<LinearLayout>(R.id.item_group)
                linear.removePages(pages, TrendDiscrete::class.java)
                var view=linear.children.find { it is TrendDiscrete }
                if (view!=null) {
                    (view as RBasePage<*>).setObjectParame(matchId)
                    return
                }
                view=TrendDiscrete(context!!,matchId)
                linear.addView(view)
            }else if ("指数分析"==title){
                val linear=helper.getView<LinearLayout>(R.id.item_group)
                linear.removePages(pages, DiscreteAnalysis::class.java)
                var view=linear.children.find { it is DiscreteAnalysis }
                if (view!=null) return
                view=DiscreteAnalysis(context!!,matchId)
                linear.addView(view)
            }
            val tv =helper.getView<TextView>(R.id.group_title)
            // The arrow is always set to down on bind, whatever visibility item_group kept from a
            // collapse before the row was reused.
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0)
        }catch (e:Exception){
            // Failures are logged with the title in the tag and swallowed.
            Log.e("ddddd---"+title,e.toString())
        }
    }
}
