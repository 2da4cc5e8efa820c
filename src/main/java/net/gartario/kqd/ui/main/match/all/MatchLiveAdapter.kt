/*
 * Binds a sectioned list whose rows are football matches, an image carousel or a feed ad, and
 * picks each row's layout by the item type registered in init. Full binds go through convert,
 * which fills in the row from its bean, from DataCache lookups and from CacheManager settings:
 * team names, logos, scores, status, cards, ranks, odds and an optional event timeline. The
 * payload overload redraws only the follow state, the timeline, or the cards and score. The
 * adapter also listens to TickTimer: on each tick it blinks the timer mark of in-progress matches,
 * and on every tenth tick it refreshes status text and progress on rows that have a bound view. A
 * lifecycle observer added at construction removes the tick listener and then itself when the
 * owner is destroyed.
 */
package net.gartario.kqd.ui.main.match.all

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbevia.lib_base.widgets.CheckedImageView
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener

import java.text.ParseException
import java.util.Objects
import kotlin.math.roundToInt

import net.gartario.kqd.R
import net.gartario.kqd.data.bean.BannerBean
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.data.bean.TeamBean
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.utils.DataCache
import starter.AppStarter
import util.ColorUtils
import util.DateUtils
import util.TickTimer
import util.TickTimer.OnTickListener

/**
 * Headers use item_section_header through the super constructor, while layoutResId is the layout
 * registered for match rows.
 */
class MatchLiveAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private var onBannerListener: OnBannerListener<*>?,
    layoutResId: Int
) : BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(
    R.layout.item_section_header
), OnTickListener {


    /**
     * Kept in a field so that the observer's own lambda can remove it on ON_DESTROY.
     */
    private var lifecycleEventObserver: LifecycleEventObserver? = null
    /**
     * Counts ticks since the last full status refresh; onTick sets it back to 0 once it reaches
     * 10.
     */
    private var countTime = 0

    /**
     * 在进度条对应时间的位置添加事件图标
     */
    private fun addEventImage(progressBar: ProgressBar, relativeLayout: RelativeLayout, resId: Int, entity: FootballScheduleEventBean) {
        // Fraction of the bar reached at the event time, e.g. happen_time 45 with max 90 gives
        // 0.5.
        val percent: Float = (entity.happen_time) * 1.0f / progressBar.max
        // Uses the row's measured width, which is why callers post this until after layout; with a
        // 600 px row and 0.5 the point lands at 300 px.
        val width = relativeLayout.measuredWidth * percent
        val marginLeft = width.roundToInt()
        val eventImage = ImageView(relativeLayout.context)
        val layoutParams = RelativeLayout.LayoutParams(-2, -2)
        // Moves the icon 9dp to the left of the computed point; at density 2 that is 18 px, so 300
        // becomes a left margin of 282.
        layoutParams.leftMargin = marginLeft - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            9f,
            relativeLayout.context.resources.displayMetrics
        ).toInt()
        // Kinds without a mapping get resource 0.
        eventImage.setImageResource(getImageName(entity.kind))
        relativeLayout.addView(eventImage, layoutParams)
    }

    /**
     * Sets the progress bar and redraws the event icons for one match. Both rows are cleared first
     * so that rebinding a recycled holder does not stack icons. Each event is then posted to its
     * team's row and placed once that row has been measured.
     */
    private fun addEventView(helper: BaseViewHolder, item: FootballCellInfoBean) {
        val item2 = item.footballScheduleEvent
        val progressBar = helper.getView<ProgressBar>(R.id.progressBar)
        progressBar.progress = (item.progress)
        val rlHomeEvent = helper.getView<RelativeLayout>(R.id.rlHomeEvent)
        rlHomeEvent.removeAllViews()
        val rlAwayEven = helper.getView<RelativeLayout>(R.id.rlAwayEven)
        rlAwayEven.removeAllViews()
        // A fresh token is made on each bind; a posted runnable draws only if its row still
        // carries this token, so icons queued for an earlier match are dropped after the holder is
        // rebound.
        val bindToken = Any()
        rlHomeEvent.tag = bindToken
        rlAwayEven.tag = bindToken
        // footballScheduleEvent must be non-null; otherwise the !! throws, and in the full bind
        // that is caught by convert's outer handler.
        if (item2!!.size > 0) {
            val size = item2.size
            for (index in 0 until size) {
                val entity = item2[index]
                // if_home equal to 1 puts the icon on the home row; any other value uses the away
                // row.
                val resId = if (entity.if_home == 1)
                    R.id.rlHomeEvent
                else
                    R.id.rlAwayEven
                val relativeLayout = helper.getView<RelativeLayout>(resId)
                //等布局测量完成后再按宽度计算位置
                relativeLayout.post {
                    if (relativeLayout.tag === bindToken) addEventImage(progressBar, relativeLayout, resId, entity)
                }
            }
        }
    }

    /**
     * 获取图片id
     */
    private fun getImageName(kindId: Int): Int {
        // Maps event kind codes to icon drawables; any code not listed yields 0.
        return when (kindId) {
            1 -> R.drawable.viewpager_indicator_l
            2 -> R.drawable.football_card_yellow
            3 -> R.drawable.football_card_red
            7 -> R.drawable.viewpager_indicator
            8 -> R.drawable.viewpager_indicator_s
            9 -> R.drawable.football_card_y_r
            11 -> R.drawable.football_card_o
            13 -> R.drawable.viewpager_indicator_m
            20 -> R.drawable.football_card_var
            else -> 0
        }
    }

    /**
     * 每个Item会自动执行convert方法，不用手动写循环体
     *
     * @param helper viewholder
     * @param item   item层级 footballcelllinfo和banner
     */
    override fun convert(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        // Any exception while binding a row falls to the catch at the end, which shows it as a
        // toast; views not yet set for this row keep their previous contents.
        try {
            when (item.itemType) {
                //直播信息
                ITEM_MATCH_CELL -> {
                    // Match rows carry a FootballCellInfoBean; league_id, home_id and away_id must
                    // be non-null for the !! calls below.
                    val entity = item.`object` as FootballCellInfoBean
                    val dataCache = DataCache.holder.instance
                    val league = dataCache.getLeagueById(entity.league_id!!)
                    // With no cached league, the league label's text and colour are left
                    // untouched.
                    if (league != null) {
                        helper.setText(R.id.v_battle_league, league.name_cn_short)
                        helper.setTextColor(
                            R.id.v_battle_league, ColorUtils.parseColor(league.color)
                        )
                    }
                    try {
                        var matchTime = entity.match_time
                        // An empty or "0" match_time falls back to start_time_1 for both the clock
                        // label and the date label.
                        if (TextUtils.isEmpty(matchTime) || "0" == matchTime) {
                            matchTime = entity.start_time_1
                        }
                        helper.setText(R.id.tvTime2, DateUtils.formatTime(matchTime, "HH:mm"))
                        helper.setText(R.id.tvTime, DateUtils.formatDate(matchTime))
                    } catch (e: ParseException) {
                        // A parse failure only skips the two time labels; the rest of the row is
                        // still bound.
                        e.printStackTrace()
                    }
                    var redText: String
                    // States "1" and "3" show the live minute, the score and the timer mark; every
                    // other state shows its status name. For example "2" shows the score in
                    // black_4, while "0" shows VS in color_score with the status in check_color.
                    when {
                        "1" == entity.match_state || "3" == entity.match_state -> {
                            helper.setText(R.id.v_battle_status, entity.matchLiveTime)
                            helper.setTextColorRes(R.id.v_battle_status,R.color.black_4)
                            helper.setTextColorRes(R.id.tvScore,R.color.black_4)
                            redText = String.format("%s:%s", entity.home_score, entity.away_score)
                            helper.setText(R.id.tvScore, redText)
                            helper.setVisible(R.id.tv_timer, true)
                            helper.setTextColorRes(R.id.tv_timer,R.color.black_4)
                        }
                        else -> {
                            helper.setVisible(R.id.tv_timer, false)
                            helper.setText(R.id.v_battle_status, FootballCellInfoBean.getMatchStatusName(entity.match_state!!))
                            if ("2" == entity.match_state || "5" == entity.match_state) {
                                helper.setTextColorRes(R.id.v_battle_status,R.color.black_4)
                            } else {
                                helper.setTextColorRes(R.id.v_battle_status,R.color.check_color)
                            }
                            if ("2" == entity.match_state || "5" == entity.match_state) {
                                helper.setTextColorRes(R.id.tvScore,R.color.black_4)
                            } else {
                                helper.setTextColorRes(R.id.tvScore,R.color.color_score)
                            }
                            redText = if ("-1" == entity.match_state || "2" == entity.match_state || "5" == entity.match_state) String.format("%s:%s", entity.home_score, entity.away_score) else "VS"
                            helper.setText(R.id.tvScore, redText)
                        }
                    }
                    // Runs after the branch above, so for state "-1" winflag replaces the score
                    // colour set there.
                    if ("-1" == entity.match_state) {
                        helper.setTextColorRes(R.id.tvScore,R.color.winflag)
                    }
                    // The dot is hidden when plan_total is 0.
                    helper.setGone(R.id.v_battle_dot, entity.plan_total == 0)
                    helper.setGone(R.id.tvFollow, true)
                    helper.setText(R.id.v_battle_sb, String.format("半:%s-%s", entity.home_score_half, entity.away_score_half))
                    helper.setText(R.id.v_battle_cn, String.format("角:%s-%s", entity.home_corner, entity.away_corner))
                    // The half-time and corner texts are made invisible, not gone, for states "0"
                    // and "-14".
                    helper.setVisible(R.id.v_battle_sb, "0" != entity.match_state && "-14" != entity.match_state)
                    helper.setVisible(R.id.v_battle_cn, "0" != entity.match_state && "-14" != entity.match_state)

                    //读取设置中的显示配置
                    val showSysCards = if (CacheManager.showSysCards == 1) 1 else 0
                    // Any stored value other than 1 counts as off for these four settings.
                    val showSysRank = if (CacheManager.showSysRank == 1) 1 else 0
                    val showSysTimeLine = if (CacheManager.showSysTimeLine == 1) 1 else 0
                    val showSysLang = if (CacheManager.showSysLang == 1) 1 else 0
                    //通过id获取球队信息
                    val homeId = entity.home_id
                    // teamHomeBean is null when the team is not cached; the !! then throws inside
                    // the try, which blanks the name and skips the logo load.
                    val teamHomeBean: TeamBean? = dataCache.getTeamById(homeId!!)
                    val ivTeamLogoHome = helper.getView<ImageView>(R.id.v_team_logo_home)
                    try {
                        // If the load fails, Glide shows default_team_logo.
                        Glide.with(context).load(teamHomeBean!!.logo).error(R.drawable.default_team_logo).into(ivTeamLogoHome)
                        // With showSysLang on the row shows name_cn, otherwise name_big.
                        helper.setText(R.id.v_team_name_home, if (showSysLang == 1) teamHomeBean.name_cn else teamHomeBean.name_big)
                    } catch (e: Exception) {
                        helper.setText(R.id.v_team_name_home, "")
                    }

                    helper.setText(R.id.v_home_yellow, entity.home_yellow)
                    // A card count is hidden when the cards setting is off or the count is the
                    // string "0".
                    helper.setGone(R.id.v_home_yellow, showSysCards == 0 || "0" == entity.home_yellow)
                    helper.setText(R.id.v_home_red, entity.home_red)
                    helper.setGone(R.id.v_home_red, showSysCards == 0 || "0" == entity.home_red)
                    // The rank is wrapped in brackets, e.g. "3" becomes "[3]"; a null or empty
                    // rank, or the rank setting off, hides it.
                    redText = String.format("[%s]", entity.home_rank)
                    helper.setText(R.id.v_home_rank, redText)
                    helper.setGone(R.id.v_home_rank, showSysRank == 0 || entity.home_rank == null || "" == entity.home_rank)

                    val awayId = entity.away_id
                    val teamAwayBean: TeamBean? = dataCache.getTeamById(awayId!!)
                    val ivTeamLogoAway = helper.getView<ImageView>(R.id.v_team_logo_away)
                    try {
                        Glide.with(context).load(teamAwayBean!!.logo).error(R.drawable.default_team_logo).into(ivTeamLogoAway)
                        helper.setText(R.id.v_team_name_away, if (showSysLang == 1) teamAwayBean.name_cn else teamAwayBean.name_big)
                    } catch (e: Exception) {
                        helper.setText(R.id.v_team_name_away, "")
                    }

                    redText = String.format("[%s]", entity.away_rank)
                    helper.setText(R.id.v_away_rank, redText)
                    helper.setGone(R.id.v_away_rank, showSysRank == 0 || entity.away_rank == null || "" == entity.away_rank)

                    helper.setText(R.id.v_away_red, entity.away_red)
                    helper.setGone(R.id.v_away_red, showSysCards == 0 || "0" == entity.away_red)
                    helper.setText(R.id.v_away_yellow, entity.away_yellow)
                    helper.setGone(R.id.v_away_yellow, showSysCards == 0 || "0" == entity.away_yellow)
                    val attendIcon = helper.getView<CheckedImageView>(R.id.civ_battle_attend)
                    // The checked state mirrors is_attach and is read back just below. The
                    // timeline also needs the timeline setting on and a state from "1" to "4".
                    attendIcon.isChecked = entity.is_attach == 1
                    //时间线只在已关注且比赛进行中或已结束时显示
                    helper.setGone(R.id.ll_timer, showSysTimeLine == 0 || !attendIcon.isChecked
                            || !("1" == entity.match_state || "2" == entity.match_state || "3" == entity.match_state || "4" == entity.match_state))
                    val allDataType = CacheManager.allDataType
                    val isAttach = entity.is_attach
                    // The full bind always hides the play-type row; only the follow payload can
                    // show it again.
                    helper.setGone(R.id.ll_playtype, true)
                    helper.setText(R.id.tv_issue_num, entity.issue_num)
                    helper.setGone(R.id.tv_issue_num, TextUtils.isEmpty(entity.issue_num))
                    // Each odds line is shown only when its middle value is non-null, but its text
                    // is built either way, so all nine colour beans used below must be non-null
                    // for the !! calls.
                    helper.setVisible(R.id.tv_single, entity.handicap_goal != null)
                    // valueColor is a colour resource id; getColor turns it into an int, which %s
                    // writes into the font tag.
                    var color = ContextCompat.getColor(context, entity.yp_sp_win!!.valueColor)
                    var up = entity.handicap_home
                    var ball_color_var = ContextCompat.getColor(context, entity.yp_pk_goal!!.valueColor)
                    var ball = entity.handicap_goal
                    var ball_color_bottom = ContextCompat.getColor(context, entity.yp_sp_lose!!.valueColor)
                    var bottom = entity.handicap_away
                    val showSingleText = String.format("亚:<font color=\"%s\">%s</font> <font color=\"%s\">%s</font> <font color=\"%s\">%s</font>", color, up, ball_color_var, ball, ball_color_bottom, bottom)
                    // Legacy HTML mode turns the three font tags into coloured spans on one line.
                    helper.setText(R.id.tv_single, HtmlCompat.fromHtml(showSingleText, HtmlCompat.FROM_HTML_MODE_LEGACY))
                    helper.setVisible(R.id.tv_all_single, entity.europe_draw != null)
                    color = ContextCompat.getColor(context, entity.op_sp_win!!.valueColor)
                    up = entity.europe_home
                    ball_color_var = ContextCompat.getColor(context, entity.op_sp_draw!!.valueColor)
                    ball = entity.europe_draw
                    ball_color_bottom = ContextCompat.getColor(context, entity.op_sp_lose!!.valueColor)
                    bottom = entity.europe_away
                    val showAllSingleText = String.format("欧:<font color=\"%s\">%s</font> <font color=\"%s\">%s</font> <font color=\"%s\">%s</font>", color, up, ball_color_var, ball, ball_color_bottom, bottom)
                    helper.setText(R.id.tv_all_single, HtmlCompat.fromHtml(showAllSingleText, HtmlCompat.FROM_HTML_MODE_LEGACY))
                    helper.setVisible(R.id.tv_live_single, entity.overunder_goal != null)
                    color = ContextCompat.getColor(context, entity.dx_sp_win!!.valueColor)
                    up = entity.overunder_up
                    ball_color_var = ContextCompat.getColor(context, entity.dx_sp_draw!!.valueColor)
                    ball = entity.overunder_goal
                    ball_color_bottom = ContextCompat.getColor(context, entity.dx_sp_lose!!.valueColor)
                    bottom = entity.overunder_down
                    val showLiveSingle = String.format("大:<font color=\"%s\">%s</font> <font color=\"%s\">%s</font> <font color=\"%s\">%s</font>", color, up, ball_color_var, ball, ball_color_bottom, bottom)
                    helper.setText(R.id.tv_live_single, HtmlCompat.fromHtml(showLiveSingle, HtmlCompat.FROM_HTML_MODE_LEGACY))
                    val exterStr = entity.exterStr
                    // The extra label is removed when exterStr is null or empty.
                    helper.setGone(R.id.tv_pk_name, TextUtils.isEmpty(exterStr))
                    helper.setText(R.id.tv_pk_name, exterStr)
                    onShowPlayType(entity, helper)
                    // Reads back the visibility set above, so timeline logos and events are loaded
                    // only when the timeline is shown.
                    if (helper.getView<View>(R.id.ll_timer).visibility == View.VISIBLE) {
                        //队徽加载参数
                        val request = RequestOptions()
                            .placeholder(R.drawable.main_pic18)
                            .error(R.drawable.main_pic18)

                        val ivTeamLogoHome = helper.getView<ImageView>(R.id.iv_team_logo_home)
                        try {
                            // Load failures here are ignored; the request shows main_pic18 while
                            // loading and on error.
                            Glide.with(helper.itemView.context)
                                .load(teamHomeBean!!.logo)
                                .apply(request)
                                .into(ivTeamLogoHome)
                        } catch (ignored: Exception) {
                        }
                        val ivTeamLogoAway = helper.getView<ImageView>(R.id.iv_team_logo_away)
                        try {
                            Glide.with(helper.itemView.context)
                                .load(teamAwayBean!!.logo)
                                .apply(request)
                                .into(ivTeamLogoAway)
                        } catch (ignored: Exception) {
                        }
                        //事件添加
                        addEventView(helper, entity)
                    }
                }
                //轮播图
                ITEM_BANNER_CELL -> {
                    val itemDataBannerList = item.`object` as List<BannerBean>
                    val item_banner = helper.getView<Banner<*, *>>(R.id.match_list_head)
                    // A carousel that already has an adapter was set up by an earlier bind; the
                    // return ends the whole convert call for this row.
                    if (item_banner.adapter != null) { //已经add过了，直接返回
                        return
                    }
                    initBanner(item_banner, itemDataBannerList)
                }
                //广告
                ITEM_ADS_BANNER_CELL -> {
                    val ad = item.`object` as TTFeedAd
                    // A View can have only one parent, so the ad view is detached from any earlier
                    // container before it is added here.
                    removeFromParent(ad.adView)
                    val advertView = helper.getView<FrameLayout>(R.id.v_ads_banner)
                    advertView.removeAllViews()
                    advertView.addView(ad.adView)
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            // The exception text is shown briefly; binding of this row stops at the point where it
            // failed.
            Toast.makeText(context.applicationContext, e.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows exactly one of the three play-type marks. tvPlayType3 shows when is_sp() is 1 and the
     * app is not in review; otherwise tvPlayType1 shows when is_dh() is 1, and tvPlayType2 in all
     * other cases. For example, is_sp 1 during review with is_dh 0 shows tvPlayType2.
     */
    private fun onShowPlayType(item: FootballCellInfoBean, helper: BaseViewHolder) {
        val isVisible3 = item.is_sp() == 1 && !AppStarter.isAppInReview(context)
        val isVisible2 = !isVisible3 && item.is_dh() == 1
        val isVisible1 = !isVisible3 && item.is_dh() != 1
        helper.setVisible(R.id.tvPlayType2, isVisible1)
        helper.setVisible(R.id.tvPlayType1, isVisible2)
        helper.setVisible(R.id.tvPlayType3, isVisible3)
    }

    private fun removeFromParent(view: View?) {
        // A null view, or one whose parent is not a ViewGroup, is left as it is.
        if (Objects.nonNull(view)) {
            val parent = view!!.parent
            if (parent is ViewGroup) {
                parent.removeView(view)
            }
        }
    }

    /**
     * Called on each timer tick. Ticks 1 to 9 only toggle the timer marks. On tick 10 the status
     * text, colours and progress are refreshed as well, and countTime returns to 0, so the next
     * tick counts as 1.
     */
    override fun onTick() {
        countTime++
        val hc_size = getDefItemCount()
        for (i in 0 until hc_size) {
            val entity = data[i]
            // Section headers, carousels and ads are skipped, so only match rows reach the cast
            // below.
            if (entity.isHeader || entity.itemType == ITEM_BANNER_CELL || entity.itemType == ITEM_ADS_BANNER_CELL) continue
            val item = entity.`object` as FootballCellInfoBean
            // Live rows flip the mark between VISIBLE and INVISIBLE, giving one on-off cycle every
            // two ticks; other rows keep it INVISIBLE. Rows without a bound view return null and
            // are passed over by the null checks.
            if ("1" == item.match_state || "3" == item.match_state) {
                //进行中的比赛让计时标记闪烁
                val tv_timer = getViewByPosition(i, R.id.tv_timer) as TextView?
                if (tv_timer != null) tv_timer.visibility = if (tv_timer.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
            } else {
                val tv_timer = getViewByPosition(i, R.id.tv_timer) as TextView?
                if (tv_timer != null) tv_timer.visibility = View.INVISIBLE
            }

            //每10次更新一次比赛时间和状态
            if (countTime == 10) {
                // Non-live rows repeat convert's rules for status name and colour; the score text
                // is not redrawn here, and its colour changes only for "-1".
                if ("1" != item.match_state && "3" != item.match_state) {
                    val v_status = getViewByPosition(i, R.id.v_battle_status) as TextView?
                    if (v_status != null) {
                        v_status.text = FootballCellInfoBean.getMatchStatusName(item.match_state!!)
                        if ("2" == item.match_state || "5" == item.match_state) {
                            v_status.setTextColor(ContextCompat.getColor(context, R.color.black_4))
                        } else {
                            v_status.setTextColor(ContextCompat.getColor(context, R.color.check_color))
                        }
                    }
                    val v_end = getViewByPosition(i, R.id.tvScore) as TextView?
                    if (v_end != null && "-1" == item.match_state) {
                        v_end.setTextColor(ContextCompat.getColor(context, R.color.winflag))
                    }
                } else {
                    // Live rows get the current matchLiveTime and progress; event icons are not
                    // redrawn here.
                    val v_status = getViewByPosition(i, R.id.v_battle_status) as TextView?
                    if (v_status != null) {
                        v_status.text = item.matchLiveTime
                        v_status.setTextColor(ContextCompat.getColor(context, R.color.black_4))
                    }
                    val progressBar = getViewByPosition(i, R.id.progressBar) as ProgressBar?
                    if (progressBar != null) {
                        progressBar.progress = item.progress
                    }
                }
            }
        }
        // The reset happens after the loop, so every row sees the same countTime of 10 during the
        // refresh tick.
        if (countTime >= 10) {
            countTime = 0
        }
    }

    /**
     * Section headers have nothing to bind.
     */
    override fun convertHeader(helper: BaseViewHolder, item: LiveBattleSectionEntity) {}

    private fun initBanner(bannerView: Banner<*, *>, itemDataList: List<BannerBean>) {
    }

    /**
     * Collects cover1 of each banner in list order; an empty list gives an empty result.
     */
    private fun getBannerUrl(bannerlist: List<BannerBean>): List<String> {
        val bannerUrl = ArrayList<String>()
        val list_size = bannerlist.size
        for (pos in 0 until list_size) {
            val item = bannerlist[pos]
            val bUrl: String = item.cover1
            bannerUrl.add(bUrl)
        }
        return bannerUrl
    }

    /**
     * Registers a layout for each row type, then ties the tick listener to the owner's lifecycle.
     */
    init {
        // Match rows use the layout passed to the constructor.
        addItemType(ITEM_MATCH_CELL, layoutResId) //FootballCellInfoBean
        addItemType(ITEM_BANNER_CELL, R.layout.banner_container) //banner
        addItemType(ITEM_ADS_BANNER_CELL, R.layout.banner_ad_container) //广告
        //生命周期监听器
        lifecycleEventObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                //销毁时移除计时和生命周期监听
                TickTimer().removeOnTickListener(this@MatchLiveAdapter)
                // The field was assigned before addObserver ran, so the !! here holds when the
                // observer fires.
                lifecycleOwner.lifecycle.removeObserver(lifecycleEventObserver!!)
            }
        }
        // Must come after the field is assigned, because the observer's removal depends on that
        // field.
        lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver!!)
        // Registers this adapter for onTick callbacks.
        TickTimer().addOnTickListener(this)
    }

    /**
     * 按payload局部刷新
     */
    override fun convert(helper: BaseViewHolder, item: LiveBattleSectionEntity, payloads: List<Any>) {
        // Payload binds assume a match row. Payloads are handled in list order, and any payload
        // that is not an Int throws at the cast, since nothing here catches it.
        val entity = item.`object` as FootballCellInfoBean
        for (payload in payloads) {
            // Payload ids that match no branch are skipped.
            when (payload as Int) {
                ITEM_ATTACH_PAYLOAD -> {//设置关注图标
                    val attendIcon = helper.getView<CheckedImageView>(R.id.civ_battle_attend)
                    attendIcon.isChecked = entity.is_attach == 1
                    val allDataType = CacheManager.allDataType
                    // Unlike the full bind, this shows the play-type row when the match is
                    // followed or allDataType is 1.
                    helper.setGone(R.id.ll_playtype, !(entity.is_attach == 1 || allDataType == 1))
                }
                ITEM_SCHEDULE_PAYLOAD -> {//时间线
                    val showTimeLine = CacheManager.showSysTimeLine == 1
                    val attendIcon = helper.getView<CheckedImageView>(R.id.civ_battle_attend)
                    // Reads mChecked from the follow icon rather than is_attach, together with the
                    // timeline setting and states "1" to "4".
                    val isShowSchedule = showTimeLine && attendIcon.mChecked
                            && ("1" == entity.match_state || "2" == entity.match_state
                            || "3" == entity.match_state || "4" == entity.match_state)
                    helper.setGone(R.id.ll_timer, !isShowSchedule)
                    if (helper.getView<View>(R.id.ll_timer).getVisibility() == View.VISIBLE) { //插入进球事件

                        //队徽加载参数
                        val request = RequestOptions()
                            .placeholder(R.drawable.main_pic18)
                            .error(R.drawable.main_pic18)

                        //设置主队Logo
                        val teamHomeBean = DataCache.holder.instance.getTeamById(entity.home_id!!)
                        // An uncached team skips its logo here rather than throwing as in the full
                        // bind.
                        if (teamHomeBean != null) {
                            val ivTeamLogoHome = helper.getView<ImageView>(R.id.iv_team_logo_home)
                            Glide.with(helper.itemView.context)
                                .load(teamHomeBean.logo)
                                .apply(request)
                                .into(ivTeamLogoHome)
                        }
                        //设置客队Logo
                        val teamAwayBean = DataCache.holder.instance.getTeamById(entity.away_id!!)
                        if (teamAwayBean != null) {
                            val ivTeamLogoAway = helper.getView<ImageView>(R.id.iv_team_logo_away)
                            Glide.with(helper.itemView.context)
                                .load(teamAwayBean.logo)
                                .apply(request)
                                .into(ivTeamLogoAway)
                        }
                        addEventView(helper, entity)
                    }
                }
                // Redraws the card counts and the score text; the score colour and status are left
                // to the full bind and to onTick.
                ITEM_MATCHINFO_PAYLOAD -> {
                    val showCards = CacheManager.showSysCards == 1
                    helper.setText(R.id.v_home_yellow, entity.home_yellow)
                    helper.setGone(R.id.v_home_yellow, !showCards || "0" == entity.home_yellow)
                    helper.setText(R.id.v_home_red, entity.home_red)
                    helper.setGone(R.id.v_home_red, !showCards || "0" == entity.home_red)
                    helper.setText(R.id.v_away_red, entity.away_red)
                    helper.setGone(R.id.v_away_red, !showCards || "0" == entity.away_red)
                    helper.setText(R.id.v_away_yellow, entity.away_yellow)
                    helper.setGone(R.id.v_away_yellow, !showCards || "0" == entity.away_yellow)

                    // For example, home 2 and away 1 give "2:1".
                    val redStr = String.format("%s:%s", entity.home_score, entity.away_score)
                    helper.setText(R.id.tvScore, redStr)
                }
            }
        }
    }

    companion object {
        /**
         * Row types 5000 to 5002 and payload ids 900 to 902 are all distinct, so each when branch
         * matches at most one value.
         */
        const val ITEM_ADS_BANNER_CELL = 5002
        const val ITEM_ATTACH_PAYLOAD = 900
        const val ITEM_BANNER_CELL = 5001
        const val ITEM_MATCHINFO_PAYLOAD = 902
        const val ITEM_MATCH_CELL = 5000
        const val ITEM_SCHEDULE_PAYLOAD = 901
    }

}
