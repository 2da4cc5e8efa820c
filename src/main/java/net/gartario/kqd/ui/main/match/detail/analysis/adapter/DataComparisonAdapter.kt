/*
 * Binds one TeamStats per row into a fixed comparison table, adding a percent sign after the win,
 * draw and loss shares.
 */
package net.gartario.kqd.ui.main.match.detail.analysis.adapter

import app.score.AnalysisData.TeamStats
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R

/**
 * 数据比较
 */
class DataComparisonAdapter : BaseQuickAdapter<TeamStats, BaseViewHolder>(R.layout.record_data_comparison_item, null) {
    override fun convert(baseViewHolder: BaseViewHolder, baseBean: TeamStats) {
        baseViewHolder.setText(R.id.comparison_match_team_text, baseBean.name)
        baseViewHolder.setText(R.id.comparison_match_amount_text, baseBean.match)
        baseViewHolder.setText(R.id.comparison_in_total_ball_text, baseBean.in_total)
        baseViewHolder.setText(R.id.comparison_in_average_ball_text, baseBean.in_avg)
        baseViewHolder.setText(R.id.comparison_lose_total_ball_text, baseBean.lose_total)
        baseViewHolder.setText(R.id.comparison_lose_average_ball_text, baseBean.lose_avg)
        baseViewHolder.setText(R.id.comparison_win_proportion_text, "${baseBean.per_win}%")
        baseViewHolder.setText(R.id.comparison_sit_out_proportion_text, "${baseBean.per_draw}%")
        baseViewHolder.setText(R.id.comparison_fail_proportion_text, "${baseBean.per_lose}%")
        // The delimiter is hidden for the row whose layout position equals the data count. With
        // one header view and three items, that is the third item, at position 3.
        if (baseViewHolder.layoutPosition == getDefItemCount()) {
            baseViewHolder.setGone(R.id.comparison_delimiter_view, true)
        } else {
            baseViewHolder.setGone(R.id.comparison_delimiter_view, false)
        }
        // Offsetting by the header views makes the first data row white, and the colours alternate
        // from there.
        if ((baseViewHolder.layoutPosition - headerLayoutCount) % 2 == 0) {
            baseViewHolder.setBackgroundResource(R.id.item_root_view, R.color.color_ffffff)
        } else {
            baseViewHolder.setBackgroundResource(R.id.item_root_view, R.color.color_f5f5f5)
        }
    }
}
