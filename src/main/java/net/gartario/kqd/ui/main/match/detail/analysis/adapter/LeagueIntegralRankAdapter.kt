/*
 * Binds league standings as sections. Each header string is split on "##" into a title, a subtitle
 * and an optional flag image URL, and each row copies the text fields of a TableRow into the table
 * cells. Row backgrounds are striped per section using rowInSection.
 */
package net.gartario.kqd.ui.main.match.detail.analysis.adapter

import android.view.View
import android.widget.ImageView
import androidx.core.text.HtmlCompat
import app.score.MatchStateBean.TableRow
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbevia.lib_base.ext.rowInSection
import net.gartario.kqd.R
import net.gartario.kqd.data.bean.LiveBattleSectionEntity

/**
 * 联赛积分排名
 */
class LeagueIntegralRankAdapter(layoutResId: Int, headResId: Int
) : BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(headResId, null) {

    init {
        // layoutResId becomes the row layout, and headResId goes to the base class as the section
        // header layout.
        setNormalLayout(layoutResId)
    }

    override fun convert(baseViewHolder: BaseViewHolder, liveBattleSectionEntity: LiveBattleSectionEntity) {
        // Rows must hold a TableRow and headers a String; otherwise the cast throws
        // ClassCastException.
        val tableBean = liveBattleSectionEntity.`object` as TableRow

        baseViewHolder.setText(R.id.team_score_name_text, tableBean.total_name)
        baseViewHolder.setText(R.id.team_score_match_text, tableBean.total_match)
        baseViewHolder.setText(R.id.team_score_wins_text, tableBean.total_win)
        // 平局列仅在部分布局中存在
        if (baseViewHolder.getViewOrNull<View>(R.id.team_score_drawn_matches_text) != null)
            baseViewHolder.setText(R.id.team_score_drawn_matches_text, tableBean.total_draw)
        baseViewHolder.setText(R.id.team_score_defeats_text, tableBean.total_loss)
        baseViewHolder.setText(R.id.team_score_goals_text, tableBean.total_get)
        baseViewHolder.setText(R.id.team_score_to_lose_text, tableBean.total_lose)
        baseViewHolder.setText(R.id.team_score_score_text, tableBean.total_score)
        baseViewHolder.setText(R.id.team_score_rank_text, tableBean.total_rank)
        baseViewHolder.setText(R.id.team_score_win_rate_text, tableBean.total_per_win)
        // Rows are striped by their index within the section, so the first row under each header
        // is white.
        if (rowInSection(baseViewHolder.layoutPosition) % 2 == 0) {
            baseViewHolder.setBackgroundResource(R.id.score_rank_root_view, R.color.color_ffffff)
        } else baseViewHolder.setBackgroundResource(R.id.score_rank_root_view, R.color.color_f5f5f5)
    }

    override fun convertHeader(baseViewHolder: BaseViewHolder, liveBattleSectionEntity: LiveBattleSectionEntity) {
        val headerValue = liveBattleSectionEntity.`object` as String
        // As in the cup adapter, the header value needs a non-empty first part, because an empty
        // string leaves the split with no elements.
        val split = headerValue.split("##").dropLastWhile { it.isEmpty() }.toTypedArray()
        baseViewHolder.setText(R.id.cup_score_rank_league_text, HtmlCompat.fromHtml(split[0], HtmlCompat.FROM_HTML_MODE_LEGACY))
        if (split.size > 1) {
            baseViewHolder.setText(R.id.cup_score_rank_year_text, HtmlCompat.fromHtml(split[1], HtmlCompat.FROM_HTML_MODE_LEGACY))
        }
        if (split.size > 2) {
            // Only a third part shows and loads the flag. This header changes no delimiter margin.
            baseViewHolder.setVisible(R.id.cup_score_rank_flag_img, true)
            val view = baseViewHolder.getView<ImageView>(R.id.cup_score_rank_flag_img)
            Glide.with(context).load(split[2]).into(view)
        }
    }
}
