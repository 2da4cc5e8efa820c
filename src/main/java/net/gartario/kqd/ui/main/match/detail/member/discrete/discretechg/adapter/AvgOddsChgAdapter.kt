/*
 * Binds one odds-trend row per list item and picks the average or the discrete columns by the
 * row's type. It hides the three percentage columns the shared layout also carries, and stripes
 * rows by their position after any header. LoadMoreModule adds paging to the list.
 */
package net.gartario.kqd.ui.main.match.detail.member.discrete.discretechg.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R
import odds.trend.OddsTrendRow

/**
 * The bookmakers' odds over time: the average odds (row type 0) or their discrete values (type 1),
 * each coloured by its change against the next row.
 */
class AvgOddsChgAdapter :
    BaseQuickAdapter<OddsTrendRow, BaseViewHolder>(R.layout.item_same_odds_chg_item), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: OddsTrendRow) {
        // Any type other than 0 shows the discrete values, not only type 1.
        val avg = item.type == 0
        holder.setText(R.id.tv_tiem, item.opTime)
        holder.setText(R.id.tv_win, if (avg) item.homeWinAvg else item.homeWinDiscrete)
        holder.setText(R.id.tv_draw, if (avg) item.drawAvg else item.drawDiscrete)
        holder.setText(R.id.tv_los, if (avg) item.awayWinAvg else item.awayWinDiscrete)
        // The colours arrive on the row as colour resource ids, and nothing here compares one row
        // with another.
        holder.setTextColorRes(R.id.tv_win, item.homeColor)
        holder.setTextColorRes(R.id.tv_draw, item.goalColor)
        holder.setTextColorRes(R.id.tv_los, item.awayColor)
        holder.setGone(R.id.tv_winper, true)
        holder.setGone(R.id.tv_drawper, true)
        holder.setGone(R.id.tv_loser, true)
        // Subtracting the header count makes the first data row always the single shade. For
        // example, with one header, layoutPosition 1 gives 0 and the single shade, and position 2
        // gives the double shade.
        holder.setBackgroundResource(
            R.id.item_bg,
            if ((holder.layoutPosition - headerLayoutCount) % 2 == 0) R.color.exchange_index_listview_bg_single
            else R.color.exchange_index_listview_bg_double
        )
    }
}
