/*
 * Binds each AvgOddsChgBean into one row of the same-odds change list, with its home, draw and
 * away odds and their percentages, the change time, and the row colours. The win and
 * win-percentage cells share homeColor, the draw cells share goalColor, and the loss cells share
 * awayColor. These colour fields are passed to setTextColorRes, so they must be colour resource
 * ids. LoadMoreModule lets the list fetch more rows at the end.
 */
package net.gartario.kqd.ui.main.match.detail.member.sameodds.samechg.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.gartario.kqd.R

import oddschange.AvgOddsChgBean

class SameOddsChgAdapter :
    BaseQuickAdapter<AvgOddsChgBean, BaseViewHolder>(R.layout.item_same_odds_chg_item), LoadMoreModule {

    override fun convert(baseViewHolder: BaseViewHolder, avgOddsChgBean: AvgOddsChgBean) {

        baseViewHolder.setText(R.id.tv_win,avgOddsChgBean.homeWin)
        baseViewHolder.setTextColorRes(R.id.tv_win,avgOddsChgBean.homeColor)
        baseViewHolder.setText(R.id.tv_draw,avgOddsChgBean.draw)
        baseViewHolder.setTextColorRes(R.id.tv_draw,avgOddsChgBean.goalColor)
        baseViewHolder.setText(R.id.tv_los,avgOddsChgBean.awayWin)
        baseViewHolder.setTextColorRes(R.id.tv_los,avgOddsChgBean.awayColor)
        baseViewHolder.setText(R.id.tv_tiem,avgOddsChgBean.opTime)
        baseViewHolder.setText(R.id.tv_winper,avgOddsChgBean.homeWinPer)
        baseViewHolder.setTextColorRes(R.id.tv_winper,avgOddsChgBean.homeColor)
        baseViewHolder.setText(R.id.tv_drawper,avgOddsChgBean.drawPer)
        baseViewHolder.setTextColorRes(R.id.tv_drawper,avgOddsChgBean.goalColor)
        baseViewHolder.setText(R.id.tv_loser,avgOddsChgBean.awayWinPer)
        baseViewHolder.setTextColorRes(R.id.tv_loser,avgOddsChgBean.awayColor)

        // Subtracting headerLayoutCount counts only data rows, so the first bean always gets the
        // single colour whatever headers exist. For example, with one header a layoutPosition of 1
        // gives 0 and the single colour, and 2 gives 1 and the double colour.
        if ((baseViewHolder.layoutPosition - headerLayoutCount) % 2 == 0) {
            baseViewHolder.setBackgroundResource(
                R.id.item_bg,
                R.color.exchange_index_listview_bg_single
            )

        } else {
            baseViewHolder.setBackgroundResource(
                R.id.item_bg,
                R.color.exchange_index_listview_bg_double
            )
        }


    }
}
