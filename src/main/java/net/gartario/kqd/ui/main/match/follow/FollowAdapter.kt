/*
 * Binds followed football matches into list rows and keeps the live parts of visible rows current
 * between full rebinds. convert fills a row from a FootballCellInfoBean, league and team lookups
 * in DataCache and display switches from CacheManager. It then places event markers along the
 * progress bar through addEventView and addEventImage. A TickTimer drives onTick, which on each
 * tick blinks the live icon and rewrites scores, and on every 30th tick also refreshes clock text
 * and progress. The tick listener is registered at construction and removed when the given
 * LifecycleOwner reaches ON_DESTROY.
 */
package net.gartario.kqd.ui.main.match.follow

import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbevia.lib_base.widgets.CheckedImageView
import java.text.ParseException
import net.gartario.kqd.R
import net.gartario.kqd.data.bean.LeagueBean
import net.gartario.kqd.data.bean.TeamBean
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.ui.main.match.all.FootballCellInfoBean
import net.gartario.kqd.ui.main.match.all.FootballScheduleEventBean
import net.gartario.kqd.utils.DataCache
import starter.AppStarter
import util.ColorUtils
import util.DateUtils
import util.TickTimer

/**
 *关注适配器
 */
class FollowAdapter constructor(lifecycleOwner: LifecycleOwner) :
    BaseQuickAdapter<FootballCellInfoBean, BaseViewHolder>(R.layout.item_football_follow), TickTimer.OnTickListener {
    /**
     * Counts ticks since the last slow refresh. onTick counts it up to 30 and then resets it to 0,
     * so the clock and progress refresh once every 30 ticks.
     */
    private var countTime = 0
    /**
     * Kept in a field so the observer can remove itself from the lifecycle once ON_DESTROY
     * arrives.
     */
    private var lifecycleEventObserver: LifecycleEventObserver? = null
    private fun addEventImage(
        progressBar8: ProgressBar,
        relativeLayout: RelativeLayout,
        id: Int,
        event: FootballScheduleEventBean
    ) {
        // The marker offset is the event time as a share of the bar's max, scaled to the
        // container's measured width. For example, width 300 px, happen_time 45 and max 90 give
        // 150 px. Measured width is 0 before layout, which is why addEventView posts this call.
        val maxWidth = relativeLayout.measuredWidth
        val width = maxWidth * (1.0f * event.happen_time / progressBar8.max)
        val halfWidth = Math.round(width)
        val iv = ImageView(relativeLayout.context)

        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Shifts the marker 9 dp left of the computed point. At density 2 that is 18 px, so the
        // 150 px example starts at 132 px.
        params.setMarginStart(
            halfWidth - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                9f,
                relativeLayout.context.resources.displayMetrics
            ).toInt()
        )
        iv.layoutParams = params

        // Kinds that getImageName does not map give resource 0, so the ImageView is added with no
        // drawable.
        iv.setImageResource(getImageName(event.kind))
        relativeLayout.addView(iv)
    }

    /**
     * Clears both event rows, then queues one marker per event on the home or away row. The posted
     * work is guarded so it only runs for the binding that queued it.
     */
    private fun addEventView(helper: BaseViewHolder, item: FootballCellInfoBean) {
        val event = item.footballScheduleEvent
        val progressBar8 = helper.getView<ProgressBar>(R.id.progressBar8)
        progressBar8.progress = item.progress
        val relativeLayoutHomeevent = helper.getView<RelativeLayout>(R.id.relativeLayoutHomeevent)
        val relativeLayoutAwayEvent = helper.getView<RelativeLayout>(R.id.relativeLayoutAwayEvent)
        // Rows are recycled, so markers from the previous binding must go before new ones are
        // added.
        relativeLayoutHomeevent.removeAllViews()
        relativeLayoutAwayEvent.removeAllViews()
        // Each bind gets a fresh token. A post queued by an earlier bind of this recycled row then
        // sees a different tag and does nothing, so one match's events never land on another
        // match's row.
        val bindToken = Any()
        relativeLayoutHomeevent.tag = bindToken
        relativeLayoutAwayEvent.tag = bindToken
        // A null event list throws here and convert's outer catch logs it. Because this runs last,
        // the rest of the row is already bound by then.
        if (event!!.size > 0) {
            val size = event.size
            for (i in 0 until size) {
                val bean = event[i]
                // An if_home of 1 puts the marker on the home row. Any other value puts it on the
                // away row.
                val id = if (bean.if_home == 1) R.id.relativeLayoutHomeevent else R.id.relativeLayoutAwayEvent
                val relativeLayout = helper.getView<RelativeLayout>(id)

                // place the marker once the layout has been measured
                relativeLayout.post {
                    if (relativeLayout.tag === bindToken) addEventImage(
                        progressBar8,
                        relativeLayout,
                        id,
                        bean
                    )
                }
            }
        }
    }

    /**
     * Shows exactly one of three play-type icons. iv_sp shows when is_sp is 1 and special mode is
     * off; otherwise iv_zst shows when is_dh is 1; otherwise iv_dh shows. For example, is_sp 1
     * with special mode on and is_dh 0 falls through to iv_dh.
     */
    private fun onShowPlayType(bean: FootballCellInfoBean, helper: BaseViewHolder) {
        var showSP = false
        var showDH = false
        var showZST = false
        if (bean.`is_sp`() == 1 && !AppStarter.isSpecialEnabled(context)) {
            showSP = true
        } else if (bean.`is_dh`() == 1) {
            showZST = true
        } else {
            showDH = true
        }
        helper.setVisible(R.id.iv_dh, showDH)
        helper.setVisible(R.id.iv_zst, showZST)
        helper.setVisible(R.id.iv_sp, showSP)
    }

    /**
     * Edits bound views in place instead of notifying the adapter. Only rows that currently have a
     * view change; other rows pick up fresh data on their next convert.
     */
    override fun onTick() {
        countTime++
        val count = getDefItemCount()
        for (i in 0 until count) {
            // Null entries are skipped.
            val item = data[i] ?: continue
            if ("1" == item.match_state || "3" == item.match_state) {
                // getViewByPosition gives null for a position with no bound view, so every update
                // below is null-checked.
                val viewById =
                     getViewByPosition(i, R.id.tvPlayingIcon) as TextView?
                if (viewById != null) {
                    // States 1 and 3 count as in play. Flipping the icon's visibility on every
                    // tick makes it blink; every other state keeps it hidden.
                    viewById.visibility = if (viewById.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
                }
            } else {
                val viewById =
                     getViewByPosition(i, R.id.tvPlayingIcon) as TextView?
                if (viewById != null) {
                    viewById.visibility = View.INVISIBLE
                }
            }
            // States 0, -10, -11 and -14 leave the score text alone, so the "VS" or score set by
            // convert stays. Every other state gets the current score on each tick.
            if ("0" == item.match_state || "-10" == item.match_state || "-11" == item.match_state || "-14" == item.match_state) {
            } else {
                val tvContinue =  getViewByPosition(i, R.id.tvContinue) as TextView?
                if (tvContinue != null) {
                    tvContinue.text = String.format("%s:%s", item.home_score, item.away_score)
                }
            }
            // The slow refresh runs on every 30th tick. For example, ticks 1 to 29 only blink the
            // icon and rewrite scores, while tick 30 also rewrites the clock and progress before
            // countTime resets.
            if (countTime == 30) {
                if ("1" == item.match_state || "3" == item.match_state) {
                    val tvContinueTime =
                         getViewByPosition(i, R.id.tvContinueTime) as TextView?
                    if (tvContinueTime != null) {
                        tvContinueTime.text = item.matchLiveTime
                        tvContinueTime.setTextColor(ContextCompat.getColor(context, R.color.color_25A314))
                    }
                    val progressBar8 =
                         getViewByPosition(i, R.id.progressBar8) as ProgressBar?
                    if (progressBar8 != null) {
                        progressBar8.progress = item.progress
                    }
                } else {
                    // For matches not in play, shows the status name in green for states 2 and 5
                    // and dark grey otherwise, the same colours convert uses.
                    val tvContinueTimeTxt =
                         getViewByPosition(i, R.id.tvContinueTime) as TextView?
                    if (tvContinueTimeTxt != null) {
                        tvContinueTimeTxt.text = FootballCellInfoBean.getMatchStatusName(item.match_state!!)
                        tvContinueTimeTxt.setTextColor(
                            if ("2" == item.match_state || "5" == item.match_state) ContextCompat.getColor(
                                context,
                                R.color.color_25A314
                            ) else ContextCompat.getColor(context, R.color.color_333333)
                        )
                    }
                }
            }
        }
        // The reset comes after the loop, not inside it, so every row sees a countTime of 30 on
        // this tick.
        if (countTime == 30) {
            countTime = 0
        }
    }

    /**
     * Fills the row section by section inside one try. An exception outside the nested tries is
     * logged and skips the rest of the binding, so views after that point keep whatever the
     * recycled holder last showed.
     */
    override fun convert(helper: BaseViewHolder, item: FootballCellInfoBean) {
        Log.e("MatchFocuseAdapter", "convert: $item")
        try {
            var leagueBean: LeagueBean? = null
            // When there is no league_id or no cached league, the league label is not written.
            if (item.league_id != null) {
                leagueBean = DataCache.instance.getLeagueById(item.league_id!!)
            }
            if (leagueBean != null) {
                helper.setText(R.id.tv_match_type, leagueBean.getName_cn_short())
                helper.setTextColor(
                    R.id.tv_match_type,
                    ColorUtils.parseColor(leagueBean.getColor())
                )
            }
            try {
                var start_time = item.match_time
                // Falls back to start_time_1 when match_time is empty or "0". A ParseException
                // from formatting is caught just below, so the rest of the row still binds.
                if (TextUtils.isEmpty(start_time) || "0" == start_time) {
                    start_time = item.start_time_1
                }
                helper.setText(
                    R.id.tv_match_start_time,
                    DateUtils.formatDate(start_time, "HH:mm")
                )
                helper.setText(
                    R.id.tv_match_start_data,
                    DateUtils.formatDate(start_time, "MM-dd") + " "
                )
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // In-play states 1 and 3 show the live time and score in green, with the live icon.
            // onTick keeps these current between binds.
            if ("1" == item.match_state || "3" == item.match_state) { //滚动中
                helper.setText(R.id.tvContinueTime, item.matchLiveTime)
                helper.setTextColorRes(R.id.tvContinueTime, R.color.color_25A314)
                helper.setTextColorRes(R.id.tvContinue, R.color.color_25A314)
                val format = String.format("%s:%s", item.home_score, item.away_score)
                helper.setText(R.id.tvContinue, format)
                helper.setVisible(R.id.tvPlayingIcon, true)
                helper.setTextColorRes(R.id.tvPlayingIcon, R.color.color_25A314)
            } else {
                helper.setVisible(R.id.tvPlayingIcon, false)
                helper.setText(
                    R.id.tvContinueTime,
                    FootballCellInfoBean.getMatchStatusName(item.match_state!!)
                )
                helper.setTextColorRes(
                    R.id.tvContinueTime,
                    if ("2" == item.match_state || "5" == item.match_state) R.color.color_25A314 else R.color.color_333333
                )
                helper.setTextColorRes(
                    R.id.tvContinue,
                    if ("-1" == item.match_state || "2" == item.match_state || "5" == item.match_state) R.color.color_25A314 else R.color.color_333333
                )
                // States -1, 2 and 5 show the score; any other state outside play shows "VS". For
                // example, state 0 gives "VS".
                val format: String = if ("-1" == item.match_state || "2" == item.match_state || "5" == item.match_state) {
                    String.format("%s:%s", item.home_score, item.away_score)
                } else {
                    "VS"
                }
                helper.setText(R.id.tvContinue, format)
            }
            val half = String.format("半:%s-%s", item.home_score_half, item.away_score_half)
            helper.setText(R.id.tvHalf, half)
            val corner = String.format("角:%s-%s", item.home_corner, item.away_corner)
            helper.setText(R.id.tvCorner, corner)
            // The corner icon is always hidden here, and so is the clPlay block further down.
            helper.setGone(R.id.tv_corner_icon, true)
            // These display switches are read on every bind, and a value of 1 turns the feature
            // on.
            val showCards = CacheManager.getShowSysCards() == 1
            val showRank = CacheManager.getShowSysRank() == 1
            val showTimeline = CacheManager.getShowSysTimeLine() == 1
            var homeTemp: TeamBean? = null
            if (item.home_id != null) {
                homeTemp = DataCache.instance.getTeamById(item.home_id!!)
            }
            val ivHome = helper.getView<ImageView>(R.id.ivHome)
            // If the team is not cached, homeTemp!! throws before Glide runs and the catch blanks
            // the team name. A failed logo load falls back to team_icon.
            try {
                Glide.with(context)
                    .load(homeTemp!!.getLogo()).error(R.drawable.team_icon).into(ivHome)
                helper.setText(R.id.tvHome, homeTemp.getName_cn())
            } catch (e: Exception) {
                helper.setText(R.id.tvHome, "")
            }

            // 主队卡牌信息
            helper.setText(R.id.tv_home_yellow_card, item.home_yellow)
            // A card count hides when cards are switched off or the count is "0".
            helper.setGone(R.id.tv_home_yellow_card, !showCards || "0" == item.home_yellow)
            helper.setText(R.id.tv_home_red_card, item.home_red)
            helper.setGone(R.id.tv_home_red_card, !showCards || "0" == item.home_red)

            // 主队排名
            val home_rank = String.format("[%s]", item.home_rank)
            helper.setText(R.id.tvHomeRank, home_rank)
            // A rank hides when ranks are switched off or the rank is empty.
            helper.setGone(R.id.tvHomeRank, !showRank || "" == item.home_rank)
            var awayTemp: TeamBean? = null
            if (item.away_id != null) {
                awayTemp = DataCache.instance.getTeamById(item.away_id!!)
            }
            val ivAway = helper.getView<ImageView>(R.id.ivAway)
            try {
                Glide.with(context)
                    .load(awayTemp!!.getLogo()).error(R.drawable.team_icon)
                    .into(ivAway)
                helper.setText(R.id.tvAway, awayTemp.getName_cn())
            } catch (e: Exception) {
                helper.setText(R.id.tvAway, "")
            }

            // 客队排名
            val away_rank = String.format("[%s]", item.away_rank)
            helper.setText(R.id.tvAwayRank, away_rank)
            helper.setGone(R.id.tvAwayRank, !showRank || "" == item.away_rank)

            //红牌
            helper.setText(R.id.tv_away_red_card, item.away_red)
            helper.setGone(R.id.tv_away_red_card, !showCards || "0" == item.away_red)
            // 黄牌
            helper.setText(R.id.tv_away_yellow_card, item.away_yellow)
            helper.setGone(R.id.tv_away_yellow_card, !showCards || "0" == item.away_yellow)
            val homeLineup = helper.getView<CheckedImageView>(R.id.ivHomeIcon)
            // 设置 默认展开
            homeLineup.isChecked = true
            // isChecked was just set to true, so this hides the timeline block only when the
            // timeline switch is off or the state is outside "1" to "4".
            helper.setGone(
                R.id.clMain_expand,
                !showTimeline ||  !homeLineup.isChecked ||
                        ("1" != item.match_state && "2" != item.match_state && "3" != item.match_state && "4" != item.match_state)
            )
            // 玩法 ----------------------------------------------------------------------------------------------
            helper.setGone(R.id.clPlay, true)
            helper.setText(R.id.tv_profit_loss_name, item.issue_num)
            helper.setGone(R.id.tv_profit_loss_name, TextUtils.isEmpty(item.issue_num))
            // setVisible hides with INVISIBLE, so a hidden odds line keeps its space, unlike
            // setGone. Each odds line shows only when its middle value (handicap goal, draw price
            // or over/under goal) is non-null.
            helper.setVisible(R.id.tv_asia, item.handicap_goal != null)
            val handicap = String.format(
                "亚:%s %s %s", item.handicap_home,
                item.handicap_goal, item.handicap_away
            )
            helper.setText(R.id.tv_asia, handicap)
            helper.setVisible(R.id.tv_europe, item.europe_draw != null)
            val europe = String.format(
                "欧:%s %s %s", item.europe_home,
                item.europe_draw, item.europe_away
            )
            helper.setText(R.id.tv_europe, europe)
            helper.setVisible(R.id.tv_big, item.overunder_goal != null)
            val przq_big = String.format(
                "大:%s %s %s", item.overunder_up,
                item.overunder_goal, item.overunder_down
            )
            helper.setText(R.id.tv_big, przq_big)
            helper.setGone(R.id.tvExterStr, TextUtils.isEmpty(item.exterStr))
            helper.setText(R.id.tvExterStr, item.exterStr)

            onShowPlayType(item, helper)
            // The two team icons use team_icon as placeholder, fallback and error image, and they
            // load only when the team was found in the cache.
            val options = RequestOptions()
                .placeholder(R.drawable.team_icon)
                .fallback(R.drawable.team_icon)
                .error(R.drawable.team_icon)
            val firstPlayer = helper.getView<ImageView>(R.id.firstPlayer)
            if (homeTemp != null) {
                Glide.with(helper.itemView.context)
                    .load(homeTemp.getLogo()).apply(options).into(firstPlayer)
            }
            val secondPlayer = helper.getView<ImageView>(R.id.secondPlayer)
            if (awayTemp != null) {
                Glide.with(helper.itemView.context)
                    .load(awayTemp.getLogo()).apply(options).into(secondPlayer)
            }
            // Event markers are drawn last, after every text and image in the row is set.
            addEventView(helper, item)
        } catch (e: Exception) {
            Log.e(TAG, "convert error", e)
        }
    }

    /**
     * Maps an event kind to its marker drawable. Kinds other than the nine listed return 0.
     */
    private fun getImageName(kind: Int): Int {
        return when (kind) {
            1 -> R.drawable.icon_event_1
            2 -> R.drawable.icon_event_2
            3 -> R.drawable.icon_event_3
            7 -> R.drawable.icon_event_7
            8 -> R.drawable.icon_event_8
            9 -> R.drawable.icon_event_9
            11 -> R.drawable.icon_event_11
            13 -> R.drawable.icon_event_13
            20 -> R.drawable.icon_event_20
            else -> 0
        }
    }

    companion object {
        private const val TAG = "MatchFocuseAdapter"
    }

    /**
     * Registers for ticks at construction. The lifecycle observer then calls removeOnTickListener
     * on ON_DESTROY and detaches itself from the owner's lifecycle.
     */
    init {
        TickTimer().addOnTickListener(this)
        lifecycleEventObserver= LifecycleEventObserver() { source, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                TickTimer().removeOnTickListener(this)
                if (lifecycleEventObserver != null) {
                    lifecycleOwner.lifecycle.removeObserver(lifecycleEventObserver!!)
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver!!)
    }
}
