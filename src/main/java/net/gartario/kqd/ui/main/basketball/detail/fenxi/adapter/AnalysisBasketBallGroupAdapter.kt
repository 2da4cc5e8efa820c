/*
 * Binds each analysis group row of a basketball match detail list. The row's string item holds a
 * title, a match id and a number, joined by "##", and the title picks which analysis page view
 * goes into the row's content container. convert splits the item, sets the title text and clears
 * the container when it was last filled for a different item. It then hands off to onCreteView,
 * which adds the matching page only if the container holds no view of that class. The container
 * tag and the per-class lookup together stop a recycled row from showing another item's page, and
 * stop a rebound row from gaining a second copy.
 */
package net.gartario.kqd.ui.main.basketball.detail.fenxi.adapter

import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.children

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.chad.library.adapter.base.module.DraggableModule

import net.gartario.kqd.R
import net.gartario.kqd.ui.main.basketball.detail.fenxi.AnalysisBasketBallBeforeOdds
import net.gartario.kqd.ui.main.basketball.detail.fenxi.AvgBasketBallComparePage
import net.gartario.kqd.ui.main.basketball.detail.fenxi.AvgBasketBallScorePage
import net.gartario.kqd.ui.main.basketball.detail.fenxi.ContrastBasketMatchRecord
import net.gartario.kqd.ui.main.basketball.detail.fenxi.DiffScorePage
import net.gartario.kqd.ui.main.basketball.detail.fenxi.DistributionScorePage
import net.gartario.kqd.ui.main.basketball.detail.fenxi.FullScorePage
import net.gartario.kqd.ui.main.basketball.detail.fenxi.FutureMatchPage
import net.gartario.kqd.ui.main.basketball.detail.fenxi.HalfFullSfPage
import net.gartario.kqd.ui.main.basketball.detail.fenxi.LeagueBasketBallIntegralRank
import net.gartario.kqd.ui.main.basketball.detail.fenxi.RecentBasketMatchRecord
import net.gartario.kqd.ui.main.basketball.detail.fenxi.SameGoalHisPage
import net.gartario.kqd.ui.main.basketball.detail.fenxi.SuspendListPage
import net.gartario.kqd.ui.main.basketball.detail.fenxi.TrendGoalPage
import net.gartario.kqd.ui.main.match.detail.analysis.ForecastMedium
import net.gartario.kqd.ui.main.match.detail.analysis.PreAnalysis

/**
 * DraggableModule lets the library's drag support be attached to this list. The row layout must
 * provide title, content and arrawUp views, which convert and onCreteView look up by id.
 */
class AnalysisBasketBallGroupAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.analysis_basketball_group_item), DraggableModule {
    override fun convert(holder: BaseViewHolder, item: String) {
        // The item must have at least three "##"-separated parts, and the third must be an
        // integer. Fewer parts or a non-numeric third part throws here or at toInt, outside
        // onCreteView's try, so the bind fails. Example: "X##123##1" gives title X, match id 123
        // and number 1.
        val split = item.split("##")
        holder.setText(R.id.title, split[0])
        val content = holder.getView<LinearLayout>(R.id.content)
        // The container remembers the full item string it was filled for. A recycled holder
        // rebound to another item sees a different tag, so the old page is removed before a new
        // one is added. A rebind with the same item keeps the existing page and whatever it has
        // already loaded.
        if (content.getTag(R.id.content) != item) {
            content.removeAllViews()
            content.setTag(R.id.content, item)
        }
        onCreteView(holder, split[0], split[1], split[2].toInt())
    }

    /**
     * Only the title and matchId decide what is built. Each branch compares the title with one
     * fixed literal and builds the page class tied to it, passing the adapter's context and the
     * match id. A title that fits no branch adds nothing.
     */
    private fun onCreteView(holder: BaseViewHolder, title: String, matchId: String, layoutType: Int) {
        try {
            when (title) {
                "近期比赛" -> {
                    val group = holder.getView<LinearLayout>(R.id.content)
                    // Searching by class rather than counting children means a second bind of the
                    // same item finds the page already there and leaves. The same check repeats in
                    // every branch below.
                    val find = group.children.firstOrNull { it is FutureMatchPage }
                    if (find != null)
                        // This return leaves the whole method, so the arrow drawable below is set
                        // only on a bind that adds a page, or when no branch matches.
                        return
                    val page = FutureMatchPage(this.context, matchId)
                    group.addView(page)// 近期比赛
                }
                "对赛往绩" -> {
                    val group = holder.getView<LinearLayout>(R.id.content)
                    val find = group.children.firstOrNull { it is ContrastBasketMatchRecord }
                    if (find != null)
                        return
                    val page = ContrastBasketMatchRecord(this.context, matchId)
                    group.addView(page)// 对赛往绩
                }
                "近期战绩" -> {
                    val group = holder.getView<LinearLayout>(R.id.content)
                    val find = group.children.firstOrNull { it is RecentBasketMatchRecord }
                    if (find != null)
                        return
                    val page = RecentBasketMatchRecord(this.context, matchId)
                    group.addView(page)// 近期战绩
                }
                "场均对比" -> {
                    val group = holder.getView<LinearLayout>(R.id.content)
                    val find = group.children.firstOrNull { it is AvgBasketBallComparePage }
                    if (find != null)
                        return
                    val page = AvgBasketBallComparePage(this.context, matchId)
                    group.addView(page)// 场均对比
                }
                "平均得失" -> {
                    val group = holder.getView<LinearLayout>(R.id.content)
                    val find = group.children.firstOrNull { it is AvgBasketBallScorePage }
                    if (find != null)
                        return
                    val page = AvgBasketBallScorePage(this.context, matchId)
                    group.addView(page)// 平均得失
                }
                "胜分差" -> {
                    val group = holder.getView<LinearLayout>(R.id.content)
                    val find = group.children.firstOrNull { it is DiffScorePage }
                    if (find != null)
                        return
                    val page = DiffScorePage(this.context, matchId)
                    group.addView(page)// 胜分差
                }
                "得分分布" -> {
                    val group = holder.getView<LinearLayout>(R.id.content)
                    val find = group.children.firstOrNull { it is DistributionScorePage }
                    if (find != null)
                        return
                    val page = DistributionScorePage(this.context, matchId)
                    group.addView(page)// 得分分布
                }
                "半全场胜负" -> {
                    val group = holder.getView<LinearLayout>(R.id.content)
                    val find = group.children.firstOrNull { it is HalfFullSfPage }
                    if (find != null)
                        return
                    val page = HalfFullSfPage(this.context, matchId)
                    group.addView(page)// 半全场胜负
                }
                "总分统计" -> {
                    val group = holder.getView<LinearLayout>(R.id.content)
                    val find = group.children.firstOrNull { it is FullScorePage }
                    if (find != null)
                        return
                    val page = FullScorePage(this.context, matchId)
                    group.addView(page)// 总分统计
                }
                "积分排名" -> {
                    val group = holder.getView<LinearLayout>(R.id.content)
                    val find = group.children.firstOrNull { it is LeagueBasketBallIntegralRank }
                    if (find != null)
                        return
                    val page = LeagueBasketBallIntegralRank(this.context, matchId)
                    group.addView(page)// 积分排名
                }
                "赛前分析" -> {
                    val group = holder.getView<LinearLayout>(R.id.content)
                    val find = group.children.firstOrNull { it is PreAnalysis }
                    if (find != null)
                        return
                    val page = PreAnalysis(this.context, matchId)
                    group.addView(page)// 赛前分析
                }
                "赛前指数" -> {
                    val group = holder.getView<LinearLayout>(R.id.content)
                    val find = group.children.firstOrNull { it is AnalysisBasketBallBeforeOdds }
                    if (find != null)
                        return
                    val page = AnalysisBasketBallBeforeOdds(this.context, matchId)
                    group.addView(page)// 赛前指数
                }
                "历史同盘" -> {
                    val group = holder.getView<LinearLayout>(R.id.content)
                    val find = group.children.firstOrNull { it is SameGoalHisPage }
                    if (find != null)
                        return
                    val page = SameGoalHisPage(this.context, matchId)
                    group.addView(page)// 历史同盘
                }
                "盘路走势" -> {
                    val group = holder.getView<LinearLayout>(R.id.content)
                    val find = group.children.firstOrNull { it is TrendGoalPage }
                    if (find != null)
                        return
                    val page = TrendGoalPage(this.context, matchId)
                    group.addView(page)// 盘路走势
                }
                "舆论观点" -> {
                    val group = holder.getView<LinearLayout>(R.id.content)
                    val find = group.children.firstOrNull { it is ForecastMedium }
                    if (find != null)
                        return
                    val page = ForecastMedium(this.context, matchId)
                    group.addView(page)// 舆论观点
                }
                "伤停信息" -> {
                    val group = holder.getView<LinearLayout>(R.id.content)
                    val find = group.children.firstOrNull { it is SuspendListPage }
                    if (find != null)
                        return
                    val page = SuspendListPage(this.context, matchId)
                    group.addView(page)// 伤停信息
                }
            }
            // Reached after a page is added, or when the title matched no branch. This puts the
            // down-arrow drawable on the right side of the arrawUp text view and clears its left,
            // top and bottom compound drawables.
            val arrawUp = holder.getView<TextView>(R.id.arrawUp)
            arrawUp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.analysis_argraw_down, 0)
        } catch (e:Exception){
            // Any exception from building a page or finding a view is logged with the title in the
            // tag and then swallowed, so one failing group does not stop the rest of the list from
            // binding.
            Log.e("ddddd---$title", e.toString())
        }

    }

}
