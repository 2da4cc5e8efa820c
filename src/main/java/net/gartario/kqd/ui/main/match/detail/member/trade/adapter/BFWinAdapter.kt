/*
 * Binds one odds row per item: a result label fixed by the row's position, the item's odds and its
 * support count.
 */
package net.gartario.kqd.ui.main.match.detail.member.trade.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R
import tradedata.JcBaseWinBean

class BFWinAdapter : BaseQuickAdapter<JcBaseWinBean, BaseViewHolder>(R.layout.live_item_jc_bf_win) {

    override fun convert(holder: BaseViewHolder, item: JcBaseWinBean) {
        // Header rows are subtracted, so data rows 0, 1 and 2 get the three labels and any later
        // row gets an empty one.
        holder.setText(R.id.win_tv, getType(holder.layoutPosition - headerLayoutCount))
        holder.setText(R.id.odds_tv, item.odds)
        holder.setText(R.id.bet_count_tv, item.support)
    }

    private fun getType(pos: Int): String {
        return when(pos) {
            0 -> "胜"
            1 -> "平"
            2 -> "负"
            else -> ""
        }
    }

}
