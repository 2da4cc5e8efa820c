/*
 * Fills one football match row from a FootballCellInfoBean, with league and team details looked up
 * in the shared DataCache. It formats kickoff time, status, score, half-time and corner text, card
 * and rank badges, and play-type icons. For rows whose is_attach is nonzero, it also loads both
 * team logos into a second pair of views. It then places event icons on two rows, each icon offset
 * by its minute against the progress bar's max. A catch-all around convert means any exception
 * stops binding partway, so the remaining views keep whatever the reused holder showed before.
 */
package net.gartario.kqd.ui.main.match.result

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbevia.lib_base.widgets.CheckedImageView
import java.text.ParseException
import net.gartario.kqd.R
import net.gartario.kqd.ui.main.match.all.FootballCellInfoBean
import net.gartario.kqd.ui.main.match.all.FootballScheduleEventBean
import net.gartario.kqd.utils.DataCache
import com.bumptech.glide.request.RequestOptions
import starter.AppStarter
import util.ColorUtils
import util.DateUtils

/**
 * Each row inflates item_match_list, and BaseQuickAdapter calls convert for each item with a
 * holder that may still carry another match's values.
 */
class MatchResultAdapter :
    BaseQuickAdapter<FootballCellInfoBean, BaseViewHolder>(R.layout.item_match_list) {
    override fun convert(helper: BaseViewHolder, item: FootballCellInfoBean) {
        try {
            val dataCache = DataCache.getInstance()
            // A null league_id throws here, and the outer catch skips the whole row; a league
            // missing from the cache leaves the league name and its color from the holder's
            // earlier binding.
            val leagueInfo = dataCache.getLeagueById(item.league_id!!)
            if (leagueInfo != null) {
                helper.setText(R.id.tv_league_name, leagueInfo.name_cn_short)
                helper.setTextColor(R.id.tv_league_name, ColorUtils.parseColor(leagueInfo.color))
            }
            try {
                var startTime1: String? = item.start_time_1

                // 没有开赛时间时使用比赛时间
                if (TextUtils.isEmpty(startTime1) || "0" == startTime1) {
                    startTime1 = item.match_time
                }
                // A ParseException from DateUtils is caught only here, so the time view keeps its
                // old text and the rest of the row still binds.
                helper.setText(
                    R.id.tv_match_time,
                    DateUtils.format(startTime1, "HH:mm")
                )
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // States "1" and "3" count as in play: they show the live minute, a red score and the
            // half/corner block, for example home_score "2" and away_score "1" give "2:1".
            if ("1" == item.match_state || "3" == item.match_state) {
                helper.setText(R.id.tv_match_status, item.matchLiveTime)
                helper.setTextColorRes(R.id.tv_score, R.color.red)
                val score =
                    String.format("%s:%s", item.home_score, item.away_score)
                helper.setText(R.id.tv_score, score)
                helper.setVisible(R.id.ll_half_corner, true)
            } else {
                helper.setVisible(R.id.ll_half_corner, false)
                helper.setText(
                    R.id.tv_match_status,
                    FootballCellInfoBean.getMatchStatusName(item.match_state!!)
                )
                helper.setTextColorRes(
                    R.id.tv_score, if ("-1" == item.match_state
                    ) R.color.icon_blue else R.color.journal_normal
                )
                // Only state "-1" prints the real score, shown in icon_blue; every other non-live
                // state shows "VS" in journal_normal.
                val score =
                    if ("-1" == item.match_state) String.format(
                        "%s:%s",
                        item.home_score,
                        item.away_score
                    ) else "VS"
                helper.setText(R.id.tv_score, score)
            }
            //上半
            val halfStr = String.format(
                "半:%s-%s",
                item.home_score_half,
                item.away_score_half
            )
            helper.setText(R.id.tv_half, halfStr)

            //角球
            val cornerStr =
                String.format("角:%s-%s", item.home_corner, item.away_corner)
            helper.setText(R.id.tv_corner, cornerStr)

            // setGone takes a "gone" flag, so true hides the view: the star layout is always
            // hidden and the mixed-data block disappears when plan_total is 0.
            helper.setGone(R.id.ll_data_mixed, item.plan_total == 0)
            helper.setGone(R.id.ll_star_layout, true)

            //主队
            val homeTeam = DataCache.getInstance().getTeamById(item.home_id!!)
            val homeLogoView = helper.getView<ImageView>(R.id.iv_home_logo)
            // A team missing from the cache loads a null logo and then throws at homeTeam!!. The
            // name is then cleared.
            try {
                Glide.with(context).load(homeTeam?.logo).error(R.drawable.team_icon)
                    .into(homeLogoView)
                helper.setText(R.id.tv_home_name, homeTeam!!.name_cn)
            } catch (e: Exception) {
                helper.setText(R.id.tv_home_name, "")
            }
            helper.setText(R.id.tv_home_yellow, item.home_yellow)
            // Only the exact string "0" hides a card badge; any other value, including null,
            // leaves it shown.
            helper.setGone(R.id.tv_home_yellow, "0" == item.home_yellow)
            helper.setText(R.id.tv_home_red, item.home_red)
            helper.setGone(R.id.tv_home_red, "0" == item.home_red)
            // A rank of "5" shows "[5]"; only an empty rank hides the badge, while a null one
            // shows "[null]".
            helper.setText(R.id.tv_home_rank, String.format("[%s]", item.home_rank))
            helper.setGone(R.id.tv_home_rank, "" == item.home_rank)

            //客队
            val awayTeam = DataCache.getInstance().getTeamById(item.away_id!!)
            val awayLogoView = helper.getView<ImageView>(R.id.iv_away_logo)
            // Same as the home team: a missing cache entry falls back to team_icon and the name is
            // cleared.
            try {
                Glide.with(context).load(awayTeam?.logo).error(R.drawable.team_icon)
                    .into(awayLogoView)
                helper.setText(R.id.tv_away_name, awayTeam!!.name_cn)
            } catch (e: Exception) {
                helper.setText(R.id.tv_away_name, "")
            }
            helper.setText(R.id.tv_away_rank, String.format("[%s]", item.away_rank))
            helper.setGone(R.id.tv_away_rank, "" == item.away_rank)
            helper.setText(R.id.tv_away_red, item.away_red)
            helper.setGone(R.id.tv_away_red, "0" == item.away_red)
            helper.setText(R.id.tv_away_yellow, item.away_yellow)
            helper.setGone(R.id.tv_away_yellow, "0" == item.away_yellow)

            // is_attach drives both the attach block's visibility and the checked state of the
            // attention view, though that view is always left INVISIBLE.
            helper.setGone(R.id.ll_attach, item.is_attach == 0)
            val attentionView = helper.getView<CheckedImageView>(R.id.iv_attention)
            attentionView.setChecked(item.is_attach != 0)
            attentionView.visibility = View.INVISIBLE

            helper.setGone(R.id.ll_mixed_bg, true)
            helper.setText(
                R.id.iv_match_airecle_text,
                item.issue_num
            )
            // TextUtils.isEmpty treats null and "" alike, so the issue number is hidden in both
            // cases.
            helper.setGone(R.id.iv_match_airecle_text, TextUtils.isEmpty(item.issue_num))
            helper.setGone(R.id.iv_match_airecle_cai, true)
            helper.setGone(R.id.tv_infos, TextUtils.isEmpty(item.exterStr))
            helper.setText(R.id.tv_infos, item.exterStr)
            onShowPlayType(item, helper)
            // homeTeam!! and awayTeam!! throw if either team is missing from the cache, and the
            // outer catch then skips the event icons for this row.
            if (0 != item.is_attach) {
                //头像
                val config = RequestOptions()
                    .placeholder(R.drawable.team_icon).fallback(R.drawable.team_icon)
                    .error(R.drawable.team_icon)
                var logoView = helper.getView<ImageView>(R.id.iv_host_logo)
                // The RequestOptions show team_icon while loading, when the logo URL is null and
                // when loading fails.
                Glide.with(helper.itemView.context).load(homeTeam!!.logo).apply(config)
                    .into(logoView)
                logoView = helper.getView(R.id.iv_guest_logo)
                Glide.with(helper.itemView.context).load(awayTeam!!.logo).apply(config)
                    .into(logoView)
                //比赛事件
                addEventView(helper, item)
            }
        } catch (t: Exception) {

        }

    }

    /**
     * Exactly one of the three icons ends up visible. sp wins when is_sp() is 1 and
     * AppStarter.isPlayerTest returns false. Otherwise "one" is chosen when is_dh() is not 1, and
     * "all" only when is_dh() is 1. setVisible keeps the hidden icons' space in the layout.
     */
    private fun onShowPlayType(
        item: FootballCellInfoBean,
        holder: BaseViewHolder
    ) {
        var isone = false
        var isall = true
        var issp = false
        if (item.is_sp() == 1 && !AppStarter.isPlayerTest(
                context
            )
        ) {
            issp = true
            isall = false
        } else if (item.is_dh() != 1) {
            isone = true
            isall = false
        }
        holder.setVisible(R.id.iv_match_play_one, isone)
        holder.setVisible(R.id.iv_match_play_all, isall)
        holder.setVisible(R.id.iv_match_play_sp, issp)
    }

    /**
     * 增加比赛事件
     */
    private fun addEventView(
        holder: BaseViewHolder,
        item: FootballCellInfoBean
    ) {
        val eventList = item.footballScheduleEvent
        val proBar = holder.getView<ProgressBar>(R.id.pb_progress)
        // Both rows are cleared first because the holder is reused; without this, icons from
        // earlier matches would pile up on each bind.
        holder.getView<RelativeLayout>(R.id.rl_left).removeAllViews()
        holder.getView<RelativeLayout>(R.id.rl_right).removeAllViews()
        // A null list throws and is caught in convert. An empty list leaves the progress bar
        // untouched and both event rows empty. The progress comes from the last entry in the list, not from
        // the largest happen_time.
        if (eventList!!.size > 0) {
            for (i in eventList.indices) {
                val event = eventList[i]
                // Only if_home == 1 goes to the left row; any other value is placed on the away
                // side.
                val viewGroupId = if (event.if_home == 1) R.id.rl_left else R.id.rl_right
                val view = holder.getView<RelativeLayout>(viewGroupId)
                addEventImage(proBar, view, viewGroupId, event)
            }
            // 最后一个事件的时间按 90 分钟换算为进度
            val max = eventList[eventList.size - 1].happen_time * 100 / 90
            proBar.progress = if (max > 100) 100 else max
        }
    }

    /**
     * Builds one icon and offsets it horizontally inside its row by marginStart, proportional to
     * the event minute.
     */
    private fun addEventImage(
        proBar: ProgressBar,
        viewGroup: RelativeLayout,
        viewGroupId: Int,
        event: FootballScheduleEventBean
    ) {
        // With a max of 100, happen_time 30 gives 0.3, and a 600 px row then puts the icon 180 px
        // from the start; before the row is laid out its width is 0, so every icon sits at the
        // start.
        val precent = event.happen_time * 1.0f / proBar.max
        val marginH = (viewGroup.width * precent).toInt()
        val imageView = ImageView(viewGroup.context)
        val layoutParams =
            RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        layoutParams.marginStart = marginH
        imageView.layoutParams = layoutParams
        imageView.setImageResource(getImageName(event.kind))
        viewGroup.addView(imageView)
    }

    /**
     * Maps event kind codes to drawables; any unlisted code returns 0, so setImageResource(0) adds
     * an icon view with no image.
     */
    private fun getImageName(eventCode: Int): Int {
        return when (eventCode) {
            1 -> R.drawable.football_goal
            2 -> R.drawable.football_yellow_card
            3 -> R.drawable.football_red_card
            7 -> R.drawable.football_penalty_shoot
            8 -> R.drawable.football_own_goal
            9 -> R.drawable.football_two_yellow_

            11 -> R.drawable.football_penalty_shoot_off

            13 -> R.drawable.football_missed_penalty
            20 -> R.drawable.football_bighit
            else -> 0
        }
    }

}
