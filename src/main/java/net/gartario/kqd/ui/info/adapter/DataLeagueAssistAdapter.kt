/*
 * Binds a ranked list of player assists, one PlayerAssist per row. It uses the same row layout and
 * view ids as DataLeagueShotAdapter. The team name comes from DataCache by team_id. The rank text
 * and the highlight color are both derived from the holder's layout position.
 */
package net.gartario.kqd.ui.info.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import sports.model.PlayerAssist
import net.gartario.kqd.R
import net.gartario.kqd.utils.DataCache

class DataLeagueAssistAdapter : BaseQuickAdapter<PlayerAssist, BaseViewHolder>(R.layout.adapter_data_league_goal_item) {


    public override fun convert(helper: BaseViewHolder, item: PlayerAssist) {
        val dataManager = DataCache.getInstance()
        val teamName = dataManager.getTeamName(item.team_id)
        try {
            // The rank shown is the raw layoutPosition, which counts header rows. The color below
            // uses the position minus headers. With one header, the first data row shows "1" and
            // is colored as position 0.
            helper.setText(R.id.item_data_league_shot_rank, helper.layoutPosition.toString())
            helper.setText(R.id.item_data_league_shot_player, item.player_name)
            helper.setText(R.id.item_data_league_shot_team, teamName)

            helper.setText(R.id.item_data_league_shot_goal, item.assist)

            helper.setText(R.id.item_data_league_shot_mine_goal, item.home_assist)

            helper.setText(R.id.item_data_league_shot_away_goal, item.away_assist)

            // This is the index within the data rows, so headers never shift which rows are
            // highlighted.
            val position = helper.layoutPosition - headerLayoutCount
            helper.setTextColorRes(R.id.item_data_league_shot_rank, getRankColorRes(position))
            helper.setTextColorRes(R.id.item_data_league_shot_player, getRankColorRes(position))
            helper.setTextColorRes(R.id.item_data_league_shot_team, getRankColorRes(position))
            helper.setTextColorRes(R.id.item_data_league_shot_goal, getRankColorRes(position))
            helper.setTextColorRes(R.id.item_data_league_shot_mine_goal, getRankColorRes(position))
            helper.setTextColorRes(R.id.item_data_league_shot_away_goal, getRankColorRes(position))
        } catch (e: java.lang.Exception) {
        }
    }

    // The first three rows are highlighted.
    fun getRankColorRes(position: Int): Int {
        // Positions 0, 1 and 2 get R168. Position 3 and beyond get G132.
        return if (position < 3) {
            R.color.R168
        } else {
            R.color.G132
        }
    }

}
