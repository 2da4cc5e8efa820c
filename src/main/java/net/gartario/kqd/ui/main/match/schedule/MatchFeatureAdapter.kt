/*
 * Binds each scheduled football match into an item_match_feature row, always drawing it as not yet
 * started. convert fills the row from top to bottom: league, kickoff time, a fixed pre-match
 * status, home and away teams, ranks, the follow flag, the issue number and three HTML-coloured
 * odds lines. It then ends with onShowPlayType. League and team details are looked up by id in
 * DataCache, and whether the issue row shows depends on the shared CacheManager.scheduleType.
 */
package net.gartario.kqd.ui.main.match.schedule

import android.text.TextUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbevia.lib_base.widgets.CheckedImageView
import net.gartario.kqd.R
import net.gartario.kqd.data.bean.TeamBean
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.ui.main.match.bean.FootballFeatureBean
import net.gartario.kqd.utils.DataCache
import starter.AppStarter
import util.ColorUtils
import util.DateUtils
import java.text.ParseException

/**
 * 足球赛程适配器
 */
class MatchFeatureAdapter : BaseQuickAdapter<FootballFeatureBean, BaseViewHolder>(R.layout.item_match_feature) {

    /**
     * Makes exactly one of the three play-type badges visible, checked in priority order: ssp,
     * then dh, then gd as the fallback. For example, is_sp=1 on a restricted device with is_dh=0
     * skips ssp and shows gd.
     */
    private fun onShowPlayType(bean: FootballFeatureBean, holder: BaseViewHolder) {
        var sspVisible = false
        var dhVisible = false
        var gdVisible = false
        if (1==bean.is_sp && !AppStarter.isRestricted(context)) {
            sspVisible = true
        } else if (1==bean.is_dh) {
            dhVisible = true
        } else {
            gdVisible = true
        }

        // All three flags are written on every bind, so a recycled row never keeps the previous
        // match's badge.
        holder.setVisible(R.id.play_type_gd,gdVisible)
        holder.setVisible(R.id.play_type_dh,dhVisible)
        holder.setVisible(R.id.play_type_ssp,sspVisible)
    }

    /**
     * Writes every view the row uses on each call, because BaseQuickAdapter reuses holders from
     * earlier items.
     */
    override fun convert(holder: BaseViewHolder, item: FootballFeatureBean) {
        // A league missing from the cache blanks the league name text.
        var leagueBean = item.league_id?.let { DataCache.instance.getLeagueById(it) }
        leagueBean?.let {
            holder.setText(R.id.league_name, it.name_cn_short)
            holder.setTextColor(R.id.league_name, ColorUtils.string2Int(it.color))
        } ?: holder.setText(R.id.league_name, "")

        //时间
        try {
            // If match_time cannot be parsed, the exception is only logged and the time view keeps
            // whatever text it already had.
            holder.setText(R.id.match_time, DateUtils.formatTime(item.match_time, "HH:mm"))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // The status dot is hidden and the status, score and progress views below are fixed
        // values, so the row looks the same whatever the match's live state.
        holder.setVisible(R.id.match_status_dot, false)

        //未开赛
        holder.setText(R.id.match_status,  "未")
        holder.setTextColorRes(R.id.score, R.color.bcvac_red)
        holder.setText(R.id.score,  "VS")
        holder.setGone(R.id.match_progress, true)
        holder.setGone(R.id.half_score, true)
        holder.setGone(R.id.corner_score, true)
        holder.setVisible(R.id.attention, item.isShowatten)
        // The plan count is hidden only when plan_total is exactly 0.
        holder.setGone(R.id.plan_count, item.plan_total==0)

        holder.setGone(R.id.recommend, true)

        //主队信息
        val homeTeam: TeamBean? = item.home_id?.let { DataCache.instance.getTeamById(it) }
        val homeTeamView = holder.getView<ImageView>(R.id.home_logo)
        // When the team is missing from DataCache, the non-null assertion on the next line throws,
        // and the catch blanks the name while the logo request has already been made.
        try {
            Glide.with(context)
                    .load(homeTeam?.logo)
                    .placeholder(R.drawable.team_default_logo)
                    .into(homeTeamView)
            holder.setText(R.id.home_name, homeTeam!!.name_cn)
        } catch (e: Exception) {
            holder.setText(R.id.home_name, "")
        }
        // A rank of "5" is shown as "[5]". The next line hides it only when the rank is exactly
        // the empty string.
        holder.setText(R.id.home_rank, String.format("[%s]", item.home_rank))
        holder.setGone(R.id.home_rank, "" == item.home_rank)
        holder.setGone(R.id.home_red_card, true)
        holder.setGone(R.id.home_yellow_card, true)

        val awayTeam: TeamBean? = item.away_id?.let { DataCache.instance.getTeamById(it) }
        val awayTeamView = holder.getView<ImageView>(R.id.away_logo)
        try {
            Glide.with(context)
                    .load(awayTeam?.logo)
                    .placeholder(R.drawable.team_default_logo)
                    .into(awayTeamView)
            holder.setText(R.id.away_name, awayTeam!!.name_cn)
        } catch (e: Exception) {
            holder.setText(R.id.away_name, "")
        }
        holder.setText(R.id.away_rank, String.format("[%s]", item.away_rank))
        holder.setGone(R.id.away_rank, "" == item.away_rank)
        holder.setGone(R.id.away_red_card, true)
        holder.setGone(R.id.away_yellow_card, true)

        //关注
        holder.getView<CheckedImageView>(R.id.attention).isChecked = (item.is_attach == 1)

        // issue_layout is hidden here and then set again further down. The later call decides, so
        // the layout shows only when scheduleType is 1.
        holder.setGone(R.id.issue_layout, true)
        holder.setGone(R.id.play_type_more, true)
        holder.setText(R.id.issue_num, item.issue_num)

        holder.setGone(R.id.issue_num, TextUtils.isEmpty(item.issue_num))
        holder.setGone(R.id.issue_layout, !(CacheManager.scheduleType == 1))
        // The Asian line is visible only when a handicap goal exists.
        holder.setVisible(R.id.odds_asia, null != item.handicap_goal)

        // Each of the three values is wrapped in a font tag whose colour comes from the valueColor
        // resource of the matching sp field, resolved through ContextCompat.
        val lastHtml = String.format("亚:<font color=\"%s\">%s</font> <font color=\"%s\">%s</font> <font color=\"%s\">%s</font>",
                item.yp_sp_win?.valueColor?.let { ContextCompat.getColor(context, it) },
                item.handicap_home,
                item.yp_pk_goal?.valueColor?.let { ContextCompat.getColor(context, it) },
                item.handicap_goal,
                item.yp_sp_lose?.valueColor?.let { ContextCompat.getColor(context, it) },
                item.handicap_away)
        holder.setText(R.id.odds_asia, HtmlCompat.fromHtml(lastHtml, 0))
        //======欧赔========================
        holder.setVisible(R.id.odds_europe, null != item.europe_draw)
        // Uses the same home, draw and away pattern with the Europe odds, visible only when
        // europe_draw is present.
        val hadHtml = String.format("欧:<font color=\"%s\">%s</font> <font color=\"%s\">%s</font> <font color=\"%s\">%s</font>",
                item.op_sp_win?.valueColor?.let { ContextCompat.getColor(context, it) },
                item.europe_home,
                item.op_sp_draw?.valueColor?.let { ContextCompat.getColor(context, it) },
                item.europe_draw,
                item.op_sp_lose?.valueColor?.let { ContextCompat.getColor(context, it) },
                item.europe_away)
        holder.setText(R.id.odds_europe, HtmlCompat.fromHtml(hadHtml, 0))

        //======大小球===============================
        holder.setVisible(R.id.odds_over_under, null != item.overunder_goal)
        // Over/under line with up, goal and down values, each coloured by its dx field and visible
        // only when overunder_goal is non-null.
        val ttgGoal = String.format("大:<font color=\"%s\">%s</font> <font color=\"%s\">%s</font> <font color=\"%s\">%s</font>",
                item.dx_sp_win?.valueColor?.let { ContextCompat.getColor(context, it) },
                item.overunder_up,
                item.dx_sp_draw?.valueColor?.let { ContextCompat.getColor(context, it) },
                item.overunder_goal,
                item.dx_sp_lose?.valueColor?.let { ContextCompat.getColor(context, it) },
                item.overunder_down)
        holder.setText(R.id.odds_over_under, HtmlCompat.fromHtml(ttgGoal, 0))

        // The play-type badge is set last, after all other views.
        onShowPlayType(item, holder)
    }

}
