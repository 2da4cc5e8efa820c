/*
 * Binds a team market-value ranking, one TeamValue per row. Each row shows the team name from
 * DataCache and the forward, midfield, guard, goalkeeper and total values. The holder's position
 * drives the rank text, alternating row backgrounds and a highlight color for the top three. Every
 * exception during binding is swallowed.
 */
package net.gartario.kqd.ui.info.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import sports.model.TeamValue
import net.gartario.kqd.R
import net.gartario.kqd.utils.DataCache

class DataLeagueValueRankAdapter : BaseQuickAdapter<TeamValue, BaseViewHolder>(R.layout.adapter_data_league_value_item) {


    public override fun convert(helper: BaseViewHolder, item: TeamValue) {
        val dataManager = DataCache.getInstance()
        val teamName = dataManager.getTeamName(item.team_id)
        try {
            // The rank text uses layoutPosition, which counts any header rows, unlike the adjusted
            // position used below.
            helper.setText(R.id.item_data_league_shot_rank, helper.layoutPosition.toString())
            helper.setText(R.id.item_data_league_shot_team, teamName)

            helper.setText(R.id.item_data_league_value_rank_shot_location, item.v_forward)

            helper.setText(R.id.item_data_league_value_rank_ball_location, item.v_midfield)

            helper.setText(R.id.item_data_league_value_rank_guard_location, item.v_guard)

            helper.setText(R.id.item_data_league_value_rank_bnd_location, item.v_goalkeeper)

            helper.setText(R.id.item_data_league_value_rank_shot_total, item.v_total)

            // This is the index among data rows only, so striping and highlighting are unaffected
            // by headers.
            val position = helper.layoutPosition - headerLayoutCount
            // Alternating row backgrounds
            if (position % 2 == 0) {
                helper.setBackgroundResource(R.id.item_data_league_value_rank_all_layout, R.color.W246)
            } else {
                helper.setBackgroundColor(R.id.item_data_league_value_rank_all_layout, Color.parseColor("#F5F6F9"))
            }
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
        // Rows 0 through 2 get R168. All later rows get G132.
        return if (position < 3) {
            R.color.R168
        } else {
            R.color.G132
        }
    }

}
