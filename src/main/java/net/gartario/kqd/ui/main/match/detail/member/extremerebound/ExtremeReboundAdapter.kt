/*
 * Binds one ReboundListBean to a row of the rebound list: a team name, a rebound count and tip,
 * and three percentage columns (same match, same team, trend), each with a caption. Every
 * percentage passes through getTextColor to pick its text color. The trend caption is built as an
 * HTML string by updateResult, using getResultColor for each part, and then rendered with
 * Html.fromHtml. Row backgrounds alternate by position.
 */
package net.gartario.kqd.ui.main.match.detail.member.extremerebound

import android.graphics.Color
import android.text.Html
import android.text.TextUtils

import util.ColorUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.gartario.kqd.R
import net.gartario.kqd.utils.DataCache

import rebound.ReboundListBean

class ExtremeReboundAdapter(layoutResId: Int) :
    BaseQuickAdapter<ReboundListBean, BaseViewHolder>(layoutResId) {

    public override fun convert(helper: BaseViewHolder, item: ReboundListBean) {
        // A non-empty teamStr wins; otherwise the name is looked up in DataCache by teamId, and
        // any exception in that path leaves the name blank.
        val team = item.teamStr
        if (TextUtils.isEmpty(team)) {
            val teamBean = DataCache.instance.getTeamById(item.teamId)
            try {
                helper.setText(R.id.tv_son_name, teamBean?.name_cn)
            } catch (e: Exception) {
                helper.setText(R.id.tv_son_name, "")
            }
        } else {
            helper.setText(R.id.tv_son_name, item.teamStr)
        }

        helper.setText(
            R.id.tv_rebound_num,
            "${item.rebound.reboundNum}次"
        )
        helper.setText(R.id.tv_rebound_desc, item.rebound.reboundTips)

        // The background is only changed when a color string is present, so an empty color keeps
        // whatever the recycled view already had.
        if (!TextUtils.isEmpty(item.rebound.color)) {
            helper.setBackgroundColor(
                R.id.tv_rebound_desc,
                ColorUtils.parseColor(item.rebound.color)
            )
        }

        val sameMatchPer = item.sameMatch.reboundPer
        // "-" marks a missing value and is shown bare; any other text gets a percent sign, e.g.
        // "72" shows as "72%" in the 70–80 color.
        helper.setText(
            R.id.tv_rebound_same_home,
            if (sameMatchPer == "-") {
                sameMatchPer
            } else {
                sameMatchPer + "%"
            }
        )
        helper.setTextColor(
            R.id.tv_rebound_same_home,
            getTextColor(sameMatchPer)
        )
        helper.setText(R.id.tv_rebound_same_home_desc, item.sameMatch.recordTips)

        val sameTeam = item.sameTeam.reboundPer
        helper.setText(
            R.id.tv_rebound_same_team,
            if (sameTeam == "-") {
                sameTeam
            } else {
                sameTeam + "%"
            }
        )
        helper.setTextColor(R.id.tv_rebound_same_team, getTextColor(sameTeam))
        helper.setText(R.id.tv_rebound_same_team_desc, item.sameTeam.recordTips)

        val trend = item.trend.reboundPer
        helper.setText(
            R.id.tv_rebound_trend,
            if (trend == "-") {
                trend
            } else {
                trend + "%"
            }
        )
        helper.setTextColor(R.id.tv_rebound_trend, getTextColor(trend))
        helper.setText(
            R.id.tv_rebound_trend_desc, Html.fromHtml(
                updateResult(item.trend.predict)
            )
        )

        // Even layout positions (0, 2, …) get trend_color_F5 and odd ones white, giving striped
        // rows.
        if (helper.layoutPosition % 2 == 0) {
            helper.setBackgroundResource(
                R.id.llItem, R.color.trend_color_F5
            )
        } else {
            helper.setBackgroundResource(R.id.llItem, R.color.white)
        }
    }

    /**
     * Maps a percentage string to a text color: "85" gives #F34B4A, "75" gives #FDAC3F, and "60",
     * "", or an unparsable "-" all fall back to #333333. Bounds are inclusive, so exactly 80 or 70
     * already take the higher color.
     */
    private fun getTextColor(numText: String): Int {
        var colorInt = Color.parseColor("#333333")
        if (TextUtils.isEmpty(numText)) {
            return colorInt
        }

        val num: Double
        try {
            num = numText.toDouble()
        } catch (e: NumberFormatException) {
            return colorInt
        }

        if (num >= 80) {
            colorInt = Color.parseColor("#F34B4A")
        } else if (num >= 70) {
            colorInt = Color.parseColor("#FDAC3F")
        }

        return colorInt
    }

    /**
     * Builds one or two colored font tags; with first and second both present the result is two
     * tags joined by &nbsp;. The first value is always written, even if empty, while the second is
     * skipped when empty. A null pair yields an empty string.
     */
    private fun updateResult(bean: ReboundListBean.ResultPair?): String {
        val stringBuffer = StringBuffer()
        if (bean == null) {
            return stringBuffer.toString()
        }
        val value1 = bean.first
        val format1 = "<font color=\"%s\">%s</font>"
        val color1 = getResultColor(value1)
        stringBuffer.append(String.format(format1, color1, value1))
        val value2 = bean.second
        if (!TextUtils.isEmpty(value2)) {
            stringBuffer.append("&nbsp;")
            val format2 = "<font color=\"%s\">%s</font>"
            val color2 = getResultColor(value2)
            stringBuffer.append(String.format(format2, color2, value2))
        }

        return stringBuffer.toString()
    }

    /**
     * Each of the three known result labels gets its own color, and any other text is black.
     */
    private fun getResultColor(value: String) = when (value) {
        "胜" -> "#E65353"
        "负" -> "#6FC382"
        "平" -> "#007AFF"
        else -> "#000000"
    }
}
