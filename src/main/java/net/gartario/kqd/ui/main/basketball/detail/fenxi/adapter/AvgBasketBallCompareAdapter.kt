/*
 * Binds each statistic row that compares a home value with an away value. Both texts are shown as
 * given, and two progress bars show each side's share of their sum.
 */
package net.gartario.kqd.ui.main.basketball.detail.fenxi.adapter

import android.text.TextUtils
import android.widget.ProgressBar

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.gartario.kqd.R

import match.stats.TeamStatsRecord.StatPair

class AvgBasketBallCompareAdapter : BaseQuickAdapter<StatPair, BaseViewHolder>(R.layout.avg_basket_ball_compare_item) {
    override fun convert(holder: BaseViewHolder, item: StatPair) {
        holder.setText(R.id.name, item.name)
        holder.setText(R.id.host_value, item.home)
        holder.setText(R.id.guest_value, item.away)
        val mhost = holder.getView<ProgressBar>(R.id.host)
        val mguest = holder.getView<ProgressBar>(R.id.guest)
        setProgress(item.home, item.away, mhost, mguest)
    }

    /**
     * Null or empty text counts as 0, and any other text must parse as a float or toFloat throws.
     * Each bar gets its side's percentage of the sum, truncated: home 3 and away 1 give 75 and 25,
     * while 1 and 2 give 33 and 66. A zero sum sets both bars to 0 instead of dividing by zero.
     */
    private fun setProgress(home: String?, away: String?, mhost: ProgressBar, mguest: ProgressBar) {
        val homeFloat = if (!TextUtils.isEmpty(home)) home!!.toFloat() else 0f
        val awayFloat = if (!TextUtils.isEmpty(away)) away!!.toFloat() else 0f
        val num = homeFloat+awayFloat
        if (num == 0f){
            mhost.progress = 0
            mguest.progress = 0
        } else {
            val hv = homeFloat*100f/num
            mhost.progress = hv.toInt()
            val gv = awayFloat*100f/num
            mguest.progress = gv.toInt()
        }
    }
}
