/*
 * Binds a sectioned league standings table. Header entities carry a LeagueDetail.ScoreColor whose
 * name is shown and whose color string is parsed for the header background. Item entities carry a
 * TeamRecord that gets the same statistics columns as the other standings adapters, plus its own
 * background and end-line colors. The init block sets the item layout, and the constructor sets
 * the header layout.
 */
package net.gartario.kqd.ui.info.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import sports.model.LeagueDetail
import sports.model.TeamRecord
import net.gartario.kqd.R
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.utils.DataCache
import util.ColorUtils

class DataLeagueTotalScoreAdapter : BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(
    R.layout.item_data_league_header
) {


    public override fun convertHeader(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        // The cast is outside any try, so a header entity of another type throws out of
        // convertHeader.
        val bean = item.`object` as LeagueDetail.ScoreColor
        helper.setText(R.id.league_score_item_header_name, bean.name_cn)
        // The header color arrives as a string and goes through ColorUtils.parseColor. Item rows
        // below receive color ints directly.
        helper.setBackgroundColor(R.id.data_league_score_item_layout, ColorUtils.parseColor(bean.color))
    }

    public override fun convert(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        // A non-TeamRecord item throws here, before the try is entered.
        val bean = item.`object` as TeamRecord
        val dataManager = DataCache.getInstance()
        val team = dataManager.getTeamById(bean.team_id)
        val options = RequestOptions()
        val img_logo = helper.getView<ImageView>(R.id.data_league_score_item_logo)
        try {
            // The logo and background are set before the team name. A missing team leaves the
            // name empty, and every later field is still set.
            Glide.with(context)
                .load(team?.logo)
                .apply(options)
                .into(img_logo)
            // bean.color is used as a color int as is.
            helper.setBackgroundColor(R.id.data_league_score_item_layout, bean.color)

            helper.setText(R.id.data_league_score_item_rank, bean.rank)
            helper.setText(R.id.data_league_score_item_team, team?.name_cn)
            helper.setText(R.id.data_league_score_item_zhanji, bean.match)
            // For example, win 8, draw 2 and loss 4 give "8/2/4".
            val score = java.lang.String.format("%s/%s/%s", bean.win, bean.draw, bean.loss)
            helper.setText(R.id.data_league_score_item_shengpingfu, score)
            helper.setText(R.id.data_league_score_item_jingsheng, bean.get + "/" + bean.lose)
            helper.setText(R.id.data_league_score_item_jingshengqiujing, bean.clean)
            helper.setText(R.id.data_league_score_item_jifen, bean.score)
            // The end-line color is set last, so any earlier exception in this block leaves that
            // line with a recycled color.
            helper.setBackgroundColor(R.id.item_data_league_end_line, bean.divider_color)
        } catch (e: java.lang.Exception) {
        }
    }


    init {
        // Item rows use the standings row layout, while headers use the layout passed to the
        // superclass.
        this.setNormalLayout(R.layout.item_data_league_score_item)
    }
}
