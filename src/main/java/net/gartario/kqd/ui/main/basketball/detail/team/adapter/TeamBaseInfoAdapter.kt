package net.gartario.kqd.ui.main.basketball.detail.team.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R
import team.TeamInfo

/**
 * One label and value per row of the team's basic information.
 */
class TeamBaseInfoAdapter : BaseQuickAdapter<TeamInfo.KeyValue, BaseViewHolder>(R.layout.team_base_info_item) {
    override fun convert(holder: BaseViewHolder, item: TeamInfo.KeyValue) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_value, item.value ?: "")
    }
}
