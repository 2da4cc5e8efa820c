/*
 * Binds a ranked list of player goal scorers, one PlayerGoals per row. It uses the same row layout
 * and view ids as DataLeagueAssistAdapter, filling total, home and away goal counts. The team name
 * is resolved from DataCache by team_id, and rank text and highlight color come from the holder's
 * position.
 */
package net.gartario.kqd.ui.info.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import sports.model.PlayerGoals
import net.gartario.kqd.R
import net.gartario.kqd.utils.DataCache

class DataLeagueShotAdapter : BaseQuickAdapter<PlayerGoals, BaseViewHolder>(R.layout.adapter_data_league_goal_item) {


    public override fun convert(helper: BaseViewHolder, item: PlayerGoals) {
        val dataManager = DataCache.getInstance()
        val teamName = dataManager.getTeamName(item.team_id)
        try {
            // The rank text uses layoutPosition including headers, while the color below uses the
            // header-adjusted index. With no header, the first data row shows "0".
            helper.setText(R.id.item_data_league_shot_rank, helper.layoutPosition.toString())
            helper.setText(R.id.item_data_league_shot_player, item.player_name)
            helper.setText(R.id.item_data_league_shot_team, teamName)

            helper.setText(R.id.item_data_league_shot_goal, item.goals)

            helper.setText(R.id.item_data_league_shot_mine_goal, item.home_goals)

            helper.setText(R.id.item_data_league_shot_away_goal, item.away_goals)

            // This subtracts headers so that the top three data rows, not the top three layout
            // positions, are highlighted.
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
        // Positions 0, 1 and 2 get R168. Every later position gets G132.
        return if (position < 3) {
            R.color.R168
        } else {
            R.color.G132
        }
    }

}
