/*
 * Binds one TeamCountItemBean to each row of the best-player list, with the home fields on one
 * side and the away fields on the other.
 */
package net.gartario.kqd.ui.main.basketball.detail.zhibo.adapter

import bean.TeamCountItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R

/**
 * One statistic per row: the home side's best player and value, the statistic, the away side's.
 */
class LiveBasketDataPersonHightAdapter :
    BaseQuickAdapter<TeamCountItemBean, BaseViewHolder>(R.layout.basketball_live_data_person_hight_item) {
    override fun convert(holder: BaseViewHolder, item: TeamCountItemBean) {
        // A missing player name shows "-", and a missing value shows nothing. typeContent is set
        // as it is.
        holder.setText(R.id.tv_home_player, item.homePayer ?: "-")
        holder.setText(R.id.tv_home_score, item.homeScore ?: "")
        holder.setText(R.id.tv_type, item.typeContent)
        holder.setText(R.id.tv_away_score, item.awayScore ?: "")
        holder.setText(R.id.tv_away_player, item.awayPayer ?: "-")
    }
}
