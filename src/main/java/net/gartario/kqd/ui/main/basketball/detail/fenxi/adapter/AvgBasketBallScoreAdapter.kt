/*
 * Binds one row per round of home and away score data, copying six score fields and the round name
 * into their text views and striping rows by position.
 */
package net.gartario.kqd.ui.main.basketball.detail.fenxi.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.gartario.kqd.R

import match.stats.RoundData

class AvgBasketBallScoreAdapter : BaseQuickAdapter<RoundData, BaseViewHolder>(R.layout.avg_basket_ball_score_item) {
    override fun convert(holder: BaseViewHolder, item: RoundData) {
        holder.setText(R.id.host_ft, item.home.score_home)
        holder.setText(R.id.host_first, item.home.score_away)
        holder.setText(R.id.host_second, item.home.score_full)
        holder.setText(R.id.team_round, item.roundName)
        holder.setText(R.id.guest_ft, item.away.score_home)
        holder.setText(R.id.guest_first, item.away.score_away)
        holder.setText(R.id.guest_second, item.away.score_full)
        val layoutPosition = holder.layoutPosition
        // Subtracting the header count makes the stripes start from the first data row, so headers
        // don't shift the colours. With one header, layoutPosition 1 gives pos 0 and row1, and
        // layoutPosition 2 gives pos 1 and row3.
        val pos = layoutPosition- headerLayoutCount
        if (pos%2 == 1) {
            holder.setBackgroundResource(R.id.layout, R.color.row3)
        } else {
            holder.setBackgroundResource(R.id.layout, R.color.row1)
        }
    }
}
