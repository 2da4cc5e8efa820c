/*
 * Binds each row of a list of analysis groups. A row shows the item's title and gets one analysis
 * page, chosen by that title and built from the item's data part, added into the row's item_group
 * container. convert splits the item string and passes its parts to onCreteView. onCreteView
 * clears pages left by the row's earlier item, keeps or builds the page for this title, then sets
 * a down arrow on the group title. Failures while building a page are logged under the title
 * rather than thrown, so a bad page leaves its row without content.
 */
package net.gartario.kqd.ui.main.match.detail.adapter

import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbevia.lib_base.ext.removePages
import net.gartario.kqd.R
import net.gartario.kqd.ui.main.match.detail.analysis.ContrastMatchRecord
import net.gartario.kqd.ui.main.match.detail.analysis.CupIntegralRank
import net.gartario.kqd.ui.main.match.detail.analysis.DataComparison
import net.gartario.kqd.ui.main.match.detail.analysis.GoalTimeDistribution
import net.gartario.kqd.ui.main.match.detail.analysis.LeagueIntegralRank
import net.gartario.kqd.ui.main.match.detail.analysis.NextThreeMatchs
import net.gartario.kqd.ui.main.match.detail.analysis.PreAnalysis
import net.gartario.kqd.ui.main.match.detail.analysis.RecentMatchRecord

/**
 * Every row inflates item_normal_forecast_group, and mixing in DraggableModule gives the adapter
 * the library's drag-and-swipe support.
 */
class AnalysisGroupAdapter:BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_normal_forecast_group),
    DraggableModule
{

    /** The pages a row of this list can hold; a reused row drops those of its earlier item. */
    private val pages = listOf<Class<*>>(
        NextThreeMatchs::class.java, ContrastMatchRecord::class.java, RecentMatchRecord::class.java,
        DataComparison::class.java, GoalTimeDistribution::class.java, CupIntegralRank::class.java,
        LeagueIntegralRank::class.java, PreAnalysis::class.java
    )

    // item is "title##data##matchType": the group's page gets data (its JSON) as its parameter, and
    // matchType 2 picks the cup standings. Fewer than three parts, or a third part that is not an
    // integer, throws here, outside the try below.
    override fun convert(holder: BaseViewHolder, item: String) {
        val list=item.split("##")
        holder.setText(R.id.tv_item_group_title,list[0])
        // Parts after the third are ignored; for example "title##{...}##1##x" passes {...} as the
        // data and 1 as matchType.
        onCreteView(holder,list[0],list[1],list[2].toInt())

    }
    // Each title branch keeps the same order: clear other pages, look for a kept page of the
    // wanted class, and build one only if none is found. A title that matches no branch adds
    // nothing but still gets the arrow set.
    private fun onCreteView(helper: BaseViewHolder, title: String,matchId:String,matchType:Int) {
        try {
            if ("近期比赛"==title){
                val linear=helper.getView<LinearLayout>(R.id.item_group)
                // This runs before the search below, so the find only sees what removePages left
                // in the row.
                linear.removePages(pages, NextThreeMatchs::class.java)
                var view=linear.children.find { it is NextThreeMatchs }
                // A page of this class already in the row is kept as it is, and the method returns
                // early, which also skips the arrow update after the chain.
                if (view!=null) return
                view= NextThreeMatchs(context!!,matchId)
                linear.addView(view)
            }else if ("对赛往绩"==title){
                val linear=helper.getView<LinearLayout>(R.id.item_group)
                linear.removePages(pages, ContrastMatchRecord::class.java)
                var view=linear.children.find { it is ContrastMatchRecord }
                if (view!=null) return
                view=ContrastMatchRecord(context!!,matchId)
                linear.addView(view)
            }else if ("近期战绩"==title){
                val linear=helper.getView<LinearLayout>(R.id.item_group)
                linear.removePages(pages, RecentMatchRecord::class.java)
                var view=linear.children.find { it is RecentMatchRecord }
                if (view!=null) return
                view=RecentMatchRecord(context!!,matchId)
                linear.addView(view)
            }else if ("数据对比"==title){
                val linear=helper.getView<LinearLayout>(R.id.item_group)
                linear.removePages(pages, DataComparison::class.java)
                var view=linear.children.find { it is DataComparison }
                if (view!=null) return
                view=DataComparison(context!!,matchId)
                linear.addView(view)
            }else if ("进球时间分布"==title){
                val linear=helper.getView<LinearLayout>(R.id.item_group)
                linear.removePages(pages, GoalTimeDistribution::class.java)
                var view=linear.children.find { it is GoalTimeDistribution }
                if (view!=null) return
                view=GoalTimeDistribution(context!!,matchId)
                linear.addView(view)
            }else if ("积分排名"==title&&matchType==2){
                val linear=helper.getView<LinearLayout>(R.id.item_group)
                linear.removePages(pages, CupIntegralRank::class.java)
                var view=linear.children.find { it is CupIntegralRank }
                if (view!=null) return
                view=CupIntegralRank(context!!,matchId)
                linear.addView(view)
            }else if ("积分排名"==title&&matchType==1){
                val linear=helper.getView<LinearLayout>(R.id.item_group)
                linear.removePages(pages, LeagueIntegralRank::class.java)
                var view=linear.children.find { it is LeagueIntegralRank }
                if (view!=null) return
                view=LeagueIntegralRank(context!!,matchId)
                linear.addView(view)
            }else if ("赛前分析"==title){
                val linear=helper.getView<LinearLayout>(R.id.item_group)
                linear.removePages(pages, PreAnalysis::class.java)
                var view=linear.children.find { it is PreAnalysis }
                if (view!=null) return
                view=PreAnalysis(context!!,matchId)
                linear.addView(view)
            }
            // This is reached only when no early return fired, that is when a page was newly added
            // or the title matched no branch.
            val tv =helper.getView<TextView>(R.id.group_title)
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0)
        }catch (e:Exception){
            // The tag joins a fixed prefix with the title, so logs show which group failed; the
            // row keeps whatever the try had done before the exception.
            Log.e("ddddd---"+title,e.toString())
        }
    }
}
