/*
 * Binds a flat league standings table, one TeamStanding per row. It uses the same row layout and
 * view ids as the item rows of the cup and total-score adapters, but has no sections, no
 * background color and no name color. The team logo and name come from DataCache by team_id.
 */
package net.gartario.kqd.ui.info.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import sports.model.LeagueDetail.ScoreTable.TeamStanding
import net.gartario.kqd.R
import net.gartario.kqd.utils.DataCache

class DataLeagueScoreAdapter : BaseQuickAdapter<TeamStanding, BaseViewHolder>(R.layout.item_data_league_score_item) {


    public override fun convert(helper: BaseViewHolder, item: TeamStanding) {
        val dataManager = DataCache.getInstance()
        // The lookup happens before the try, so only failures in the binding calls below are
        // swallowed.
        val team = dataManager.getTeamById(item.team_id)
        val options = RequestOptions()
        val img_logo = helper.getView<ImageView>(R.id.data_league_score_item_logo)
        try {
            // When DataCache has no team for team_id, the logo is cleared and the name left
            // empty, so the row is still bound for this standing.
            Glide.with(context)
                .load(team?.logo)
                .apply(options)
                .into(img_logo)
            helper.setText(R.id.data_league_score_item_rank, item.rank)
            helper.setText(R.id.data_league_score_item_team, team?.name_cn ?: "")
            helper.setText(R.id.data_league_score_item_zhanji, item.match)
            // For example, 10 wins, 5 draws and 3 losses give "10/5/3".
            val score = java.lang.String.format("%s/%s/%s", item.win, item.draw, item.loss)
            helper.setText(R.id.data_league_score_item_shengpingfu, score)
            // This is plain concatenation, so values "25" and "12" give "25/12".
            helper.setText(R.id.data_league_score_item_jingsheng, item.get + "/" + item.lose)
            helper.setText(R.id.data_league_score_item_jingshengqiujing, item.clean)
            // Any exception before this point silently skips the remaining setters, leaving
            // recycled values in those views.
            helper.setText(R.id.data_league_score_item_jifen, item.score)

        } catch (e: java.lang.Exception) {
        }
    }


}
