/*
 * Fills one row of the item_user_hit layout for a same-odds history item, following the same steps
 * as the play-value row. These are DataCache lookups for the league and teams, Glide logos, date,
 * scores, accuracy, tag sides and a status icon from match_state. It differs in hiding tv_vip_num
 * for every item. For VIP items with sameOddsInfo, it parses that JSON into a SumSamePage in
 * ll_container. The adapter takes no constructor arguments.
 */
package cn.belrotec.score.module.mine.model.member.hitrate.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import football.predict.SameOddsHistory
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import json.JsonUtils
import net.gartario.kqd.R
import net.gartario.kqd.ui.main.match.detail.member.sameodds.SumSamePage
import net.gartario.kqd.utils.DataCache
import util.ColorUtils
import util.DateUtils
import java.text.ParseException

/**
 * 描述　:会员命中率受注记录-【命中/未中 】
 */
class UserHitSameOddsAdapter : BaseQuickAdapter<SameOddsHistory.SameOddsItem, BaseViewHolder>(
        R.layout.item_user_hit) {

    override fun convert(helper: BaseViewHolder, item: SameOddsHistory.SameOddsItem) {

        // When league_id is null or has no cached league, tv_league gets no new text or color.
        val leagueBean = item.league_id?.let { DataCache.getInstance().getLeagueById(it) }
        if (leagueBean != null) {
            helper.setText(R.id.tv_league, leagueBean.name_nomal)
            helper.setTextColor(R.id.tv_league, ColorUtils.parseColor(leagueBean.color))
        }
        helper!!.setText(R.id.tv_issue, item.issue_num)

        // team_icon stands in while a logo loads, when its URL is null, and when the load fails.
        var requestOptions = RequestOptions()
                .placeholder(R.drawable.team_icon)
                .fallback(R.drawable.team_icon)
                .error(R.drawable.team_icon);
        val homeBean = item.home_id?.let { DataCache.getInstance().getTeamById(it) }
        val ivHome = helper.getView<ImageView>(R.id.iv_home)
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
        // A failure in the Glide call is swallowed and also skips tv_away, since both sit in one
        // try.
        if (awayBean != null) {
            try {
                Glide.with(context!!).load(awayBean.logo)
                        .apply(requestOptions)
                        .into(ivAway);
                helper!!.setText(R.id.tv_away, awayBean.name_nomal)
            } catch (e: Exception) {
            }
        }
        // A ParseException only prints its trace; tv_date keeps its earlier text.
        try {
            helper!!.setText(R.id.tv_date, DateUtils.formatDate(item.match_time, "MM-dd HH:mm"))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Example: half scores "2" and "1" format as "(2 : 1)".
        helper!!.setText(R.id.tv_score_half, String.format("(%s : %s)", item.home_score_half, item.away_score_half));
        val match_state = item.match_state
        // Only states "-1", "2" and "5" show the real score; all others, the result codes
        // included, show "VS".
        helper!!.setText(R.id.tv_score_full
                , if ("-1" == match_state ||
                        "2" == match_state || "5" == match_state) {
                    String.format("%s : %s", item.home_score, item.away_score)
                } else {
                    "VS"
                }
        );
        // Text color follows the same split: color_textContent for those states, color_red
        // otherwise.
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
        //准确率两面上的百分比
        helper!!.setText(R.id.tv_probability, if (TextUtils.isEmpty(item.rightPer)) "--%" else item.rightPer + "%")

        //boss
        helper!!.setGone(R.id.ll_boss_container, item.tag?.left == null)
        // Each tag container is hidden when tag or that side of it is null.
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

        // The second call overrides the first, so tv_vip_num ends hidden for every item whatever
        // is_vip holds.
        helper!!.setGone(R.id.tv_vip_num, item.is_vip == 0)
        helper!!.setGone(R.id.tv_vip_num, true)
//        受注结果 -14命中，-10未中，-11走水，-12取消,-13赢一半，-1待定
        try {
            // For "-1" the icon depends only on isRight: 1 shows orderform4, anything else
            // orderform5. Other states go through toInt; "-13" maps to orderform7, unmatched
            // values to 0.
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
            // A zero id leaves the status icon hidden.
            helper!!.setGone(R.id.iv_status, ivStatusId === 0)
        } catch (e: NumberFormatException) {
            // Reached when match_state is not a whole number, e.g. an empty string.
            helper!!.setGone(R.id.iv_status, true)
        }
        val container = helper.getView<LinearLayout>(R.id.ll_container)
        // Clears views left from the previous item bound to this reused row.
        container.removeAllViews()
        // Only VIP items with non-null sameOddsInfo get a SumSamePage built from the parsed JSON.
        if (item.is_vip == 1 && item.sameOddsInfo !== null) {
            val jsonObject = JsonUtils.parse(item.sameOddsInfo)
            val valueTeamView = SumSamePage(context, jsonObject)
            container.addView(valueTeamView)
        }
    }
}
