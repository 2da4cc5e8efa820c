/*
 * Fills one row of adapter_user_expert_hit_item from a JcSameHistory.JcSameItem, using the same
 * league, team, time, score and hit flag steps as the forecast row. rightPer is shown as its own
 * string with no "%" added. For VIP rows with jcsame, a single LotteryCompetPage is kept in the
 * container across binds and only given the new item.id, rather than being rebuilt each time.
 */
package net.gartario.kqd.ui.main.hitrate.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import football.predict.JcSameHistory
import java.text.ParseException
import net.gartario.kqd.R
import net.gartario.kqd.ui.main.match.detail.member.lotterycompet.LotteryCompetPage
import net.gartario.kqd.utils.DataCache
import util.ColorUtils
import util.DateUtils

class UserHitLotterySameAdapter :
    BaseQuickAdapter<JcSameHistory.JcSameItem, BaseViewHolder>(R.layout.adapter_user_expert_hit_item) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: JcSameHistory.JcSameItem) {
        // With no league_id or no cached league, tv_leagueName is not written on this bind.
        val leagueBean = if (null != item.league_id) {
            DataCache.getInst().getLeagueById(item.league_id)
        } else null
        if (leagueBean != null) {
            holder.setText(R.id.tv_leagueName, leagueBean.name_nomal)
            holder.setTextColor(R.id.tv_leagueName, ColorUtils.parseColor(leagueBean.color))
        }
        holder.setText(R.id.tv_roundCount, item.issue_num)
        // team_icon is the placeholder and the error image, so a logo that fails to load still shows the team
        // icon.
        val defaultRequestOptions =
            RequestOptions().placeholder(R.drawable.team_icon)
                .error(R.drawable.team_icon)
        val drawableOptions: RequestOptions = defaultRequestOptions

        val homeTeamBean = if (null != item.home_id) {
            DataCache.getInst().getTeamById(item.home_id)
        } else null
        val homeTeamLogo = holder.getView<ImageView>(R.id.iv_homeTeamLogo)
        // Exceptions from loading the logo or setting the name are swallowed; a missing team
        // leaves both views untouched.
        if (homeTeamBean != null) {
            try {
                Glide.with(context).load(homeTeamBean.logo).apply(drawableOptions)
                    .into(homeTeamLogo)
                holder.setText(R.id.tv_homeTeamName, homeTeamBean.name_nomal)
            } catch (e: Exception) {
            }
        }
        val awayTeamBean = if (null != item.away_id) {
            DataCache.getInst().getTeamById(item.away_id)
        } else null
        val awayTeamLogo = holder.getView<ImageView>(R.id.iv_awayTeamLogo)
        if (awayTeamBean != null) {
            try {
                Glide.with(context).load(awayTeamBean.logo).apply(drawableOptions)
                    .into(awayTeamLogo)
                holder.setText(R.id.tv_awayTeamName, awayTeamBean.name_nomal)
            } catch (e: Exception) {
            }
        }
        // A ParseException is printed and leaves tv_matchTime unchanged.
        try {
            holder.setText(
                R.id.tv_matchTime,
                DateUtils.formatDate(item.match_time, "MM-dd HH:mm")
            )
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Always shown, e.g. "(0 : 0)" for half-time scores "0" and "0".
        holder.setText(
            R.id.tv_homeTeamScoreHalf,
            String.format(
                "(%s : %s)",
                item.home_score_half,
                item.away_score_half
            )
        )
        // States "-1", "2" and "5" show the score, such as "3 : 1", and any other state shows
        // "VS"; the colour below keys on the same states.
        holder.setText(
            R.id.tv_matchResult,
            if ("-1" == item.match_state || "2" == item.match_state || "5" == item.match_state) String.format(
                "%s : %s",
                item.home_score,
                item.away_score
            ) else "VS"
        )

        holder.setTextColorRes(
            R.id.tv_matchResult,
            if ("-1" == item.match_state || "2" == item.match_state || "5" == item.match_state) R.color.color_result_running else R.color.color_awayScore
        )

        // Hidden for VIP rows (is_vip == 1), visible otherwise.
        holder.setGone(R.id.iv_buy_tip, item.is_vip == 1)

        // rightPer is shown as-is with no "%" appended, so "65" stays "65", while null or empty
        // shows "--%". Both views get the same text.
        holder.setText(
            R.id.tv_hitRateValue,
            if (TextUtils.isEmpty(item.rightPer)) "--%" else item.rightPer.toString()
        )
        holder.setText(
            R.id.tv_hitRate,
            if (!TextUtils.isEmpty(item.rightPer)) item.rightPer.toString() else "--%"
        )


        // Titles hide when their tag side is null; the texts below are only set when that side
        // exists.
        holder.setGone(R.id.tv_macth_left_title, item.tag?.left == null)
        holder.setGone(R.id.tv_match_right_title, item.tag?.right == null)

        item.tag?.left?.let {
            holder.setText(R.id.tv_macth_left_top, it.key)
            holder.setText(R.id.tv_macth_left_body, it.value)
        }

        item.tag?.right?.let {
            holder.setText(R.id.tv_macth_right_top, it.key)
            holder.setText(R.id.tv_macth_right_body, it.value)
        }


        try {
            val flagRes: Int
            // For "-1", an isRight of 1 picks the right tag and anything else the wrong tag. Other
            // states go through switchSuccess, e.g. "-11" gives the return tag and "5" gives 0,
            // which hides the flag; a non-numeric state also hides it through the catch.
            flagRes = if ("-1" == item.match_state) {
                if (item.isRight == 1) {
                    R.drawable.icon_forecast_right_tag
                } else {
                    R.drawable.icon_forecast_wrong_tag
                }
            } else {
                this.switchSuccess(item.match_state.toInt())
            }
            holder.setImageResource(R.id.iv_flag_hit, flagRes)
            holder.setGone(R.id.iv_flag_hit, flagRes == 0)
        } catch (e: NumberFormatException) {
            holder.setGone(R.id.iv_flag_hit, true)
        }


        // This container is cleared on bind only when no page is shown. Child 0 must be a LotteryCompetPage, otherwise
        // the cast fails and the catch below drops the exception.
        val tel = holder.getView<LinearLayout>(R.id.view_todayAllPrediction)
        // A non-VIP row, or a VIP row whose jcsame is null, drops any page a recycled holder
        // carries; a VIP row with jcsame keeps it for reuse below.
        if (item.is_vip != 1 || item.jcsame == null) tel.removeAllViews()
        if (item.is_vip == 1) {
            try {
                if (item.jcsame != null){
                    // Reuse the page already attached to this holder, otherwise add a new one
                    if (tel.childCount> 0){
                        // Only the first child is given the new item.id; any further children stay
                        // as they are.
                        val view = tel.getChildAt(0)
                        (view as LotteryCompetPage).setObjectParame(item.id)
                    }else{
                        // The new page is built with item.id, so a reused page and a new one both
                        // receive the row's id.
                        val view = LotteryCompetPage(context,item.id)
                        tel.addView(view)
                    }
                }
            } catch (e: Exception) {
            }
        }

    }

    // Maps an abnormal match state to its flag icon, 0 when there is none.
    private fun switchSuccess(param: Int): Int {
        // For example, -13 gives the uncertain tag, and any value outside -10 to -14 gives 0.
        return when (param) {
            -10 -> R.drawable.icon_forecast_interrupt_tag
            -11 -> R.drawable.icon_forecast_return_tag
            -12 -> R.drawable.icon_forecast_cancel_tag
            -13 -> R.drawable.icon_forecast_uncertain_tag
            -14 -> R.drawable.icon_forecast_delay_tag
            else -> 0
        }
    }
}
