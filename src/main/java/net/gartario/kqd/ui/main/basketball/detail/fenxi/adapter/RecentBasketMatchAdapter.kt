/*
 * Binds a sectioned list of recent basketball matches in which header rows carry two team labels,
 * a league logo URL and a record of at least 16 fields, type 1 rows show one past match, and type
 * 2 rows show summary stats. convertHeader sets homeTeam and teamStr from the shared MatchInfo
 * instance, and convert reads them through getTeamColor, so match-row name colors follow whichever
 * header was bound last. Three lookup helpers turn integer outcome codes into OutcomeLabel name
 * and color pairs, with gray and an empty name for unknown codes. Row striping is worked out by
 * counting the earlier match rows in data.
 */
package net.gartario.kqd.ui.main.basketball.detail.fenxi.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import match.MatchInfo
import java.text.ParseException
import net.gartario.kqd.R
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import app.score.Match
import util.DateUtils

/**
 * Header rows carry a "##"-joined string, type 1 rows a Match.MatchDetail, and type 2 rows
 * a "|"-joined summary string.
 */
class RecentBasketMatchAdapter(layoutResId: Int) :
    BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(layoutResId) {

    /**
     * Id of the highlighted side, copied from MatchInfo's homeid or awayid by convertHeader and
     * compared exactly in getTeamColor.
     */
    private var teamStr: String? = ""
    /**
     * True when the last header string contained MatchInfo's home name, which picks color_red1
     * over team_name_color for the highlighted team.
     */
    private var homeTeam = false
    private var indexBottom = 0

    init {
        // Type 1 rows use a fixed match-row layout, while type 2 reuses the adapter's own layout
        // id.
        addItemType(1, R.layout.summary_recent_match_item)
        // The summary row binds the same stat views as the header.
        addItemType(2, layoutResId)
    }

    /**
     * Splits the header into segments: [0] and [1] are team labels rendered as HTML, [2] is a logo
     * URL and [3] is the record. For the record, field 0 is the match count, 1–3 feed the odd/even
     * views, 4–7 the win rate and win/draw/loss counts, 8–11 the second rate and its counts, and
     * 12–15 the over rate and its counts.
     */
    override fun convertHeader(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        val str = item.`object` as String
        // dropLastWhile drops trailing empty pieces, so a string such as "A##B##" yields two
        // segments and hits the size check below.
        val array = str.split("##".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        //根据头部主队客队id确定颜色
        homeTeam = str.contains(MatchInfo.newInstance().homeName!!)
        teamStr = if (homeTeam) {
            MatchInfo.newInstance().homeid
        } else {
            MatchInfo.newInstance().awayid
        }
        // With fewer than four segments nothing is bound.
        if (array.size < 4) return
        helper.setText(R.id.tvHomeTeam, HtmlCompat.fromHtml(array[0], 0))
        helper.setText(R.id.tvGuestTeam, HtmlCompat.fromHtml(array[1], 0))
        if (array.size > 2) {
            helper.setVisible(R.id.ivLeagueLogo, true)
            val imageView = helper.getView<ImageView>(R.id.ivLeagueLogo)
            Glide.with(context).load(array[2]).into(imageView)
        }
        // An empty stats segment hides the record row. The split below then yields no fields, so
        // the method returns before the stats are bound.
        helper.setGone(R.id.llHistoryRecord, array[3].isEmpty())
        val tempArray =
            array[3].split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // A record with fewer than 16 "|" fields returns here, and no stat text is set.
        if (tempArray.size < 16) return
        helper.setText(R.id.tvMatchCount, tempArray[0] + "场")
        // The red font tag is turned into a colored span by HtmlCompat.fromHtml, so only the rate
        // value shows in red.
        var format = "胜率<font color=\"#d93030\">%s</font>"
        helper.setText(R.id.tvWinRate, HtmlCompat.fromHtml(String.format(format, tempArray[4]), 0))
        format = "%s胜%s平%s负"
        helper.setText(
            R.id.tvWinResult,
            String.format(format, tempArray[5], tempArray[6], tempArray[7])
        )
        format = "赢率<font color=\"#d93030\">%s</font>"
        helper.setText(R.id.tvLoseRate, HtmlCompat.fromHtml(String.format(format, tempArray[8]), 0))
        format = "%s赢%s平%s输"
        helper.setText(
            R.id.tvLoseResult,
            String.format(format, tempArray[9], tempArray[10], tempArray[11])
        )
        format = "大率<font color=\"#d93030\">%s</font>"
        helper.setText(
            R.id.tvBigBallRate,
            HtmlCompat.fromHtml(String.format(format, tempArray[12]), 0)
        )
        format = "%s大%s走%s小"
        helper.setText(
            R.id.tvBigBallResult,
            String.format(format, tempArray[13], tempArray[14], tempArray[15])
        )
        format = "单率<font color=\"#d93030\">%s</font>"
        // The odd rate comes from field 1 and the odd/even counts from fields 2 and 3, which are
        // the fields just after the match count.
        helper.setText(R.id.tvOddRate, HtmlCompat.fromHtml(String.format(format, tempArray[1]), 0))
        format = "%s单%s双"
        val s = String.format(format, tempArray[2], tempArray[3])
        helper.setText(R.id.tvOddResult, s)

        helper.layoutPosition
        headerLayoutCount
        // The cast requires clHeaderContent's parent to be a LinearLayout, or a ClassCastException
        // is thrown. The margin is forced to 0 on every header bind.
        val layoutParams = helper.getView<View>(R.id.clHeaderContent).layoutParams
        (layoutParams as LinearLayout.LayoutParams).topMargin = 0
        // indexHead lives in the companion object, so every adapter instance shares it. It goes up
        // on each header bind, rebinds included.
        indexHead++
    }

    /**
     * Only item types 1 and 2 bind anything. Any other type leaves the holder as it is.
     */
    override fun convert(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        when (item.itemType) {
            1 -> {
                val bean = item.`object` as Match.MatchDetail
                try {
                    // If the date fails to parse, the date text is cleared.
                    helper.setText(R.id.tvGoalTime, DateUtils.formatDate(bean.match_time, "yy-MM-dd"))
                } catch (e: ParseException) {
                    helper.setText(R.id.tvGoalTime, "")
                    e.printStackTrace()
                }

                helper.setText(R.id.tvGoalType, bean.league)
                helper.setText(R.id.tvHomeTeamName, bean.home_name)
                // The home name is colored only when home_id equals teamStr. The other side stays
                // gray.
                helper.setTextColorRes(R.id.tvHomeTeamName, getTeamColor(bean.home_id))
                helper.setText(
                    R.id.goal_result,
                    String.format("%s-%s", bean.home_score, bean.away_score)
                )
                helper.setText(
                    R.id.tvResult,
                    String.format("(%s-%s)", bean.home_score_half, bean.away_score_half)
                )
                helper.setText(R.id.tvGuestTeamName, bean.away_name)
                helper.setTextColorRes(R.id.tvGuestTeamName, getTeamColor(bean.away_id))
                helper.setText(R.id.tvHandicap, bean.letgoal_goal)
                // letgoal_iswin codes 1/2/3 map to 赢/走/输. The handicap value and its result share
                // one color.
                val letType = getLetType(bean.letgoal_iswin)
                helper.setText(R.id.tvHandicapResult, letType.name)
                helper.setTextColorRes(R.id.tvHandicap, letType.color)
                helper.setTextColorRes(R.id.tvHandicapResult, letType.color)

                helper.setText(R.id.tvBigBall, bean.totalscore_goal)
                val typeBean = getTotalType(bean.totalscore_iswin)
                helper.setText(R.id.tvbBigBallResult, typeBean.name)
                helper.setTextColorRes(R.id.tvBigBall, typeBean.color)
                helper.setTextColorRes(R.id.tvbBigBallResult, typeBean.color)

                // Unlike the other two helpers, getResultType starts at 0, so resulType 0 means a
                // win.
                val returnType = getResultType(bean.resulType)
                helper.setText(R.id.tvFinalResult, returnType.name)
                helper.setTextColorRes(R.id.tvFinalResult, returnType.color)
                // Striping uses the number of match rows before this one. An odd count gives
                // color_127.
                if (matchRowIndex(helper.layoutPosition - headerLayoutCount) % 2 == 1) {
                    helper.setBackgroundResource(R.id.clContent, R.color.color_127)
                } else {
                    helper.setBackgroundResource(R.id.clContent, R.color.recent_bg)
                }
            }
            2 -> {
                val str = item.`object` as String
                // Summary fields: [0] count, [1–3] a goals rate with two counts, [4–7] win rate
                // and win/draw/loss, [8–11] the second rate and its counts, [12–15] the over rate
                // and over/push/under. The tvWinRate-style views therefore show different stats
                // than in the header.
                val array = str.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (array.size < 16) return
                helper.setText(R.id.tvMatchCount, array[0] + "场")
                var format = "进失<font color=\"#d93030\">%s</font>"
                helper.setText(
                    R.id.tvWinRate,
                    HtmlCompat.fromHtml(String.format(format, array[1]), 0)
                )
                format = "进%s失%s"
                helper.setText(
                    R.id.tvWinResult,
                    String.format(format, array[2], array[3])
                )
                format = "胜率<font color=\"#d93030\">%s</font>"
                helper.setText(
                    R.id.tvLoseRate,
                    HtmlCompat.fromHtml(String.format(format, array[4]), 0)
                )
                format = "%s胜%s平%s负"
                helper.setText(
                    R.id.tvLoseResult,
                    String.format(format, array[5], array[6], array[7])
                )
                format = "赢率<font color=\"#d93030\">%s</font>"
                helper.setText(
                    R.id.tvBigBallRate,
                    HtmlCompat.fromHtml(String.format(format, array[8]), 0)
                )
                format = "%s赢%s平%s输"
                helper.setText(
                    R.id.tvBigBallResult,
                    String.format(format, array[9], array[10], array[11])
                )
                format = "大率<font color=\"#d93030\">%s</font>"
                helper.setText(
                    R.id.tvOddRate,
                    HtmlCompat.fromHtml(String.format(format, array[12]), 0)
                )
                format = "%s大%s走%s小"
                helper.setText(
                    R.id.tvOddResult,
                    String.format(format, array[13], array[14], array[15])
                )
                // Counted on every bind of a summary row, including rebinds after scrolling.
                indexBottom++
            }
        }
    }

    /**
     * Counts the type 1 entries in data before position. The bound is clamped to data.size, and a
     * negative position gives an empty range and 0.
     */
    private fun matchRowIndex(position: Int): Int {
        var count = 0
        for (i in 0 until minOf(position, data.size)) {
            if (data[i].itemType == 1) count++
        }
        return count
    }

    /**
     * color holds a color resource id, passed to setTextColorRes rather than used as a color
     * value.
     */
    inner class OutcomeLabel {
        var name: String? = null
        var color: Int = 0
    }

    /**
     * 大小球 1大  2走   3小
     */
    private fun getTotalType(result: Int): OutcomeLabel {
        val label = OutcomeLabel()
        when (result) {
            1 -> {
                label.name = "大"
                label.color = R.color.color_red
            }
            2 -> {
                label.name = "走"
                label.color = R.color.color_blue
            }
            3 -> {
                label.name = "小"
                label.color = R.color.color_green
            }
            else -> {
                label.name = ""
                label.color = R.color.color_gray
            }
        }
        return label
    }

    /**
     * 获取卦赛类型 0胜  1平  2负
     */
    private fun getResultType(result: Int): OutcomeLabel {
        val label = OutcomeLabel()
        when (result) {
            0 -> {
                label.name = "胜"
                label.color = R.color.color_red
            }
            1 -> {
                label.name = "平"
                label.color = R.color.color_blue
            }
            2 -> {
                label.name = "负"
                label.color = R.color.color_green
            }
            else -> {
                label.name = ""
                label.color = R.color.color_gray
            }
        }
        return label
    }

    /**
     * 获取球赛让球 1赢 2走 3输
     */
    private fun getLetType(result: Int): OutcomeLabel {
        val label = OutcomeLabel()
        when (result) {
            1 -> {
                label.name = "赢"
                label.color = R.color.color_red
            }
            2 -> {
                label.name = "走"
                label.color = R.color.color_blue
            }
            3 -> {
                label.name = "输"
                label.color = R.color.color_green
            }
            else -> {
                label.name = ""
                label.color = R.color.color_gray
            }
        }

        return label
    }

    /**
     * Ids on the highlighted side get color_red1 when it is home and team_name_color when it is
     * away. Every other id gets gray. The match is an exact comparison with teamStr.
     */
    private fun getTeamColor(teamId: String?): Int {
        // Empty or null ids return gray.
        if (TextUtils.isEmpty(teamId))
            return R.color.color_gray
        else
            return if (teamStr == teamId) if (homeTeam) R.color.color_red1 else R.color.team_name_color else R.color.color_gray
    }

    companion object {
        var indexHead: Int = 0
    }

}
