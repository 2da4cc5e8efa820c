/*
 * Fills one row of the item_user_hit layout for a play-value history item. convert resolves the
 * league and both teams through DataCache by id and loads the team logos with Glide. It then
 * writes the date, half and full scores, accuracy text, the two tag sides and a status icon chosen
 * from match_state. For VIP items carrying play_value, the JSON is parsed into a ValueTeamView
 * placed in ll_container, and the constructor's lifecycleOwner and fragmentManager are used only
 * there. The date, logo and status steps each have their own try block, so an exception caught in
 * one does not stop the others.
 */
package cn.belrotec.score.module.mine.model.member.hitrate.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import football.predict.PlayValueHistory
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import json.JsonUtils
import net.gartario.kqd.R
import net.gartario.kqd.ui.main.hitrate.value.ValueTeamView
import net.gartario.kqd.utils.DataCache
import util.ColorUtils
import util.DateUtils
import java.text.ParseException

/**
 * 描述　:会员命中率受注记录-【命中/未中 】
 */
class UserHitPlayValueAdapter(
        private val lifecycleOwner: LifecycleOwner,
        private val fragmentManager: FragmentManager?
) : BaseQuickAdapter<PlayValueHistory.PlayValueItem, BaseViewHolder>(R.layout.item_user_hit) {

    override fun convert(helper: BaseViewHolder, item: PlayValueHistory.PlayValueItem) {

        // Nothing is written to tv_league when league_id is null or DataCache returns no league,
        // so the view keeps its current text and color.
        val leagueBean = item.league_id?.let { DataCache.getInstance().getLeagueById(it) }
        if (leagueBean != null) {
            helper.setText(R.id.tv_league, leagueBean.name_nomal)
            helper.setTextColor(R.id.tv_league, ColorUtils.parseColor(leagueBean.color))
        }
        helper!!.setText(R.id.tv_issue, item.issue_num)

        // Shared by both logos: team_icon shows while loading, when the logo URL is null, and when
        // loading fails.
        var requestOptions = RequestOptions()
                .placeholder(R.drawable.team_icon)
                .fallback(R.drawable.team_icon)
                .error(R.drawable.team_icon);
        val homeBean = item.home_id?.let { DataCache.getInstance().getTeamById(it) }
        val ivHome = helper.getView<ImageView>(R.id.iv_home)
        // The name is set after the Glide call inside the same try, so any exception there skips
        // the name and is silently dropped.
        if (homeBean !== null) {
            try {
                Glide.with(context!!).load(homeBean.logo)
                        .apply(requestOptions)
                        .into(ivHome)
                helper!!.setText(R.id.tv_home, homeBean.name_nomal);
            } catch (e: Exception) {
            }
        }

        val awayBean = item.away_id?.let { DataCache.getInstance().getTeamById(it) };
        val ivAway = helper.getView<ImageView>(R.id.iv_away)
        if (awayBean != null) {
            try {
                Glide.with(context!!).load(awayBean.logo)
                        .apply(requestOptions)
                        .into(ivAway);
                helper!!.setText(R.id.tv_away, awayBean.name_nomal)
            } catch (e: Exception) {
            }
        }
        // On ParseException the trace is printed and tv_date is not updated.
        try {
            helper!!.setText(R.id.tv_date, DateUtils.formatDate(item.match_time, "MM-dd HH:mm"))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Example: "1" and "0" give "(1 : 0)"; null values print as null.
        helper!!.setText(R.id.tv_score_half, String.format("(%s : %s)", item.home_score_half, item.away_score_half));
        val match_state = item.match_state
        // Scores show only for states "-1", "2" and "5"; every other state, including the result
        // codes below, shows "VS".
        helper!!.setText(R.id.tv_score_full
                , if ("-1" == match_state ||
                        "2" == match_state || "5" == match_state) {
                    String.format("%s : %s", item.home_score, item.away_score)
                } else {
                    "VS"
                }
        );
        // Those same three states use color_textContent; "VS" is drawn in color_red.
        val colorRedId =
                if ("-1" == match_state || "2" == match_state || "5" == match_state) {
                    R.color.color_textContent
                } else {
                    R.color.color_red
                }
        helper!!.setTextColorRes(R.id.tv_score_full, colorRedId)
        //是否是VIP
        helper!!.setGone(R.id.iv_vip, item.is_vip == 1)
        //准确率文字
        helper!!.setText(R.id.tv_probability_num, if (TextUtils.isEmpty(item.rightPer)) "--%" else item.rightPer + "%")
        //准确率图片上的百分比
        helper!!.setText(R.id.tv_probability, if (TextUtils.isEmpty(item.rightPer)) "--%" else item.rightPer + "%")

        //boss
        helper!!.setGone(R.id.ll_boss_container, item.tag?.left == null)
        // Each tag container is hidden when tag or its own side (left or right) is null.
        helper!!.setGone(R.id.ll_rich_man_container, item.tag?.right == null)

        item?.tag?.let {
            it.left?.let {
                helper!!.setText(R.id.tv_boss_name, it.key)
                helper!!.setText(R.id.tv_boss_value, it.value)
            }
            it.right?.let {
                helper!!.setText(R.id.tv_rich_man_name, it.key)
                helper!!.setText(R.id.tv_rich_man_value, it.value)
            }
        }

//        受注结果 -14命中，-10未中，-11走水，-12取消,-13赢一半，-1待定
        try {
            // "-1" picks the icon by isRight (1 gives orderform4, anything else orderform5); other
            // states are parsed as Int, so "-14" gives orderform2 and "2" falls through to 0.
            val ivStatusId =
                    if ("-1" == match_state) {
                        if (item.isRight == 1) R.drawable.guan_ic_btn_middle_orderform4 else R.drawable.guan_ic_btn_middle_orderform5
                    } else {
                        when (match_state.toInt()) {
                            -10 -> R.drawable.guan_ic_btn_middle_orderform1 // 未中
                            -14 -> R.drawable.guan_ic_btn_middle_orderform2 // 命中
                            -12 -> R.drawable.guan_ic_btn_middle_orderform3 // 取消
                            -11 -> R.drawable.guan_ic_btn_middle_orderform6 // 走水
                            -13 -> R.drawable.guan_ic_btn_middle_orderform7 // 赢一半
                            else -> {
                                0
                            }
                        }
                    }
            helper!!.setImageResource(R.id.iv_status, ivStatusId)
            // Id 0 means no icon, so the view is hidden.
            helper!!.setGone(R.id.iv_status, ivStatusId === 0)
        } catch (e: NumberFormatException) {
            // Non-integer states, such as an empty string, make toInt throw and end up here,
            // hiding the icon.
            helper!!.setGone(R.id.iv_status, true)
        }
        val container = helper.getView<LinearLayout>(R.id.ll_container)
        // Rows are reused, so views added for an earlier item are cleared before anything new is
        // added.
        container.removeAllViews()
        if (item.is_vip == 1 && item.play_value !== null) {
            val jsonObject = JsonUtils.parse(item.play_value)
            val valueTeamView =
                    ValueTeamView(context, jsonObject, fragmentManager, lifecycleOwner)
            container.addView(valueTeamView)
        }
    }
}
