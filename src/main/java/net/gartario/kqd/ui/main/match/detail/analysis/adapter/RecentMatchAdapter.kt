/*
 * Binds recent-match sections with three view kinds: a header whose "##"-separated string holds an
 * HTML title and a "|"-separated stat block, match rows (type 1) backed by MatchDetail, and stat
 * footers (type 2) that reuse the same 16-field stat format. Binding a header stores the whole
 * header string and a home-side flag, which later rows use to color team names, so a header must
 * be bound before its rows. Three helpers turn integer result codes into a label and color pair.
 * Row stripes come from the row's position minus the headers and footers before it.
 */
package net.gartario.kqd.ui.main.match.detail.analysis.adapter

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import app.score.Match.MatchDetail
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.ParseException
import match.MatchInfo
import net.gartario.kqd.R
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import util.DateUtils

/**
 * The one layout passed in serves both as the section header layout and as the type-2 footer
 * layout.
 */
class RecentMatchAdapter
/**
 * 初始化头部和内容布局
 */
(layout: Int) : BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(layout) {
    // Holds the whole raw header, stat block included, so the contains check in getTeamColor
    // matches against all of it.
    private var teamStr = ""
    private var homeTeam: Boolean = false
    private var indexBottom: Int = 0

    init {
        // Type-1 match rows use the summary layout.
        addItemType(1, R.layout.view_match_detail_summary)
        // The stat footer binds the same stat views as the header.
        addItemType(2, layout)
    }

    // Pairs a label with a color resource id; the helpers always fill both fields.
    internal inner class ResultLabel {
        var name: String? = null
        var color: Int = 0
    }

    /**
     * 让球判断
     */
    private fun getLetType(type: Int): ResultLabel {
        // Codes 1, 2 and 3 give 赢, 走 and 输 in the fav-red, draw and dog-green colors. Any other
        // code, such as 0, gives an empty label in grey.
        val resultLabel = ResultLabel()
        when (type) {
            1 -> {
                resultLabel.name = "赢"
                resultLabel.color = R.color.color_rate_fav_red
            }
            2 -> {
                resultLabel.name = "走"
                resultLabel.color = R.color.color_rate_draw_drow
            }
            3 -> {
                resultLabel.name = "输"
                resultLabel.color = R.color.color_rate_dog_green
            }
            else -> {
                resultLabel.name = ""
                resultLabel.color = R.color.color_font_grey
            }
        }
        return resultLabel
    }

    /**
     * 大小球判断
     */
    private fun getTotalType(type: Int): ResultLabel {
        // Uses the same 1 to 3 code scheme as getLetType, with the labels 大, 走 and 小.
        val resultLabel = ResultLabel()
        when (type) {
            1 -> {
                resultLabel.name = "大"
                resultLabel.color = R.color.color_rate_fav_red
            }
            2 -> {
                resultLabel.name = "走"
                resultLabel.color = R.color.color_rate_draw_drow
            }
            3 -> {
                resultLabel.name = "小"
                resultLabel.color = R.color.color_rate_dog_green
            }
            else -> {
                resultLabel.name = ""
                resultLabel.color = R.color.color_font_grey
            }
        }
        return resultLabel
    }

    /**
     * 胜平负判断
     */
    private fun getResultType(type: Int): ResultLabel{
        // Unlike the other two helpers, this one starts at 0: 0, 1 and 2 give 胜, 平 and 负, and 3
        // falls to the grey empty case.
        val resultLabel = ResultLabel()
        when (type) {
            0 -> {
                resultLabel.name = "胜"
                resultLabel.color = R.color.color_rate_fav_red
            }
            1 -> {
                resultLabel.name = "平"
                resultLabel.color = R.color.color_rate_draw_drow
            }
            2 -> {
                resultLabel.name = "负"
                resultLabel.color = R.color.color_rate_dog_green
            }
            else -> {
                resultLabel.name = ""
                resultLabel.color = R.color.color_font_grey
            }
        }
        return resultLabel
    }

    public override fun convertHeader(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        val header = item.`object` as String
        val tabs = header.split("##")
        // With no "##" the method returns before anything is set. teamStr, homeTeam and indexHead
        // then keep the values left by the previous header.
        if (tabs.size < 2) return

        //设置标题行
        helper.setText(R.id.txt_home_name, HtmlCompat.fromHtml(tabs[0], 0))
        //设置收缩
        helper.setGone(R.id.bottom_wrapper, tabs[1].isEmpty())

        val content = tabs[1].split("|")
        // The stats need indices 0 to 15. With fewer fields the title and wrapper visibility are
        // still set, but the stat views are left untouched.
        if (content.size < 16) return

        //主客队比分详情
        helper.setText(R.id.points, content[0] + "场")
        helper.setText(R.id.loss_rate, HtmlCompat.fromHtml(String.format("进失<font color=\"#d93030\">%s</font>", content[1]), 0))
        helper.setText(R.id.loss_val, String.format("进%s失%s", content[2], content[3]))

        // Fields come in groups of four: 0 to 3 are games, goal rate and goals for and against.
        // Each later group is a percentage followed by three counts: 4 to 7 for 胜平负, 8 to 11 for
        // 赢平输, and 12 to 15 for 大走小.
        helper.setText(R.id.draw_rate, String.format("%s胜%s平%s负", content[5], content[6], content[7]))
        helper.setText(R.id.win_rate, String.format("%s赢%s平%s输", content[9], content[10], content[11]))
        helper.setText(R.id.big_rate, String.format("%s大%s走%s小", content[13], content[14], content[15]))

        helper.setText(R.id.draw_percent, HtmlCompat.fromHtml(String.format("胜率<font color=\"#d93030\">%s</font>", content[4]), 0))
        helper.setText(R.id.win_percent, HtmlCompat.fromHtml(String.format("赢率<font color=\"#d93030\">%s</font>", content[8]), 0))
        helper.setText(R.id.big_percent, HtmlCompat.fromHtml(String.format("大率<font color=\"#d93030\">%s</font>", content[12]), 0))

        val parent = helper.layoutPosition - headerLayoutCount
        val params = helper.getView<View>(R.id.layout_result).layoutParams as LinearLayout.LayoutParams
        params.topMargin = 0

        teamStr = header
        val homeName = MatchInfo.newInstance().homeName
        // Set from a substring match of the home name anywhere in the raw header; a null home name
        // gives false.
        homeTeam = homeName != null && teamStr.contains(homeName)
        // indexHead lives in the companion and is shared by every instance.
        indexHead += 1
    }

    public override fun convert(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        // Headers go to convertHeader; here only types 1 and 2 are bound, and any other type binds
        // nothing.
        when (item.itemType) {
            1 -> {
                val summary = item.`object` as MatchDetail
                // On a parse failure the time view keeps whatever text it already had.
                try {
                    helper.setText(R.id.txt_match_time, DateUtils.formatDate(summary.match_time, "yy-MM-dd"))
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                helper.setText(R.id.txt_match_type, summary.league)
                helper.setText(R.id.txt_home_team, summary.home_name)
                if (summary.home_name != null) {
                    helper.setTextColorRes(R.id.txt_home_team,  getTeamColor(summary.home_name!!))
                }
                helper.setText(R.id.txt_result, String.format("%s-%s", summary.home_score, summary.away_score))
                helper.setText(R.id.ft_result, String.format("(%s-%s)", summary.home_score_half, summary.away_score_half))
                helper.setText(R.id.txt_away_team, summary.away_name)
                if (summary.away_name != null) {
                    helper.setTextColorRes(R.id.txt_away_team, getTeamColor(summary.away_name!!))
                }
                // The line value and its label share the color of the result code.
                helper.setText(R.id.result_play_percent, summary.letgoal_goal)
                val letType = getLetType(summary.letgoal_iswin)
                helper.setText(R.id.result_play, letType.name)
                helper.setTextColorRes(R.id.result_play_percent, letType.color)
                helper.setTextColorRes(R.id.result_play, letType.color)

                // Here the line value goes to result_total and the label to result_total_percent,
                // the reverse of the handicap pair above.
                helper.setText(R.id.result_total, summary.totalscore_goal)
                val resultType = getTotalType(summary.totalscore_iswin)
                helper.setText(R.id.result_total_percent, resultType.name)
                helper.setTextColorRes(R.id.result_total, resultType.color)
                helper.setTextColorRes(R.id.result_total_percent, resultType.color)
                val total = getResultType(summary.resulType)
                helper.setText(R.id.txt_half_result, total.name)
                helper.setTextColorRes(R.id.txt_half_result, total.color)

                // Rows are striped by layout position minus the headers and footers before the row.
                // Odd positions get bg one and even positions get bg two.
                val position = helper.layoutPosition - countSectionItems(helper.layoutPosition - headerLayoutCount)

                // With no adapter headers and data [header, row, row, footer, header, row], the
                // rows at positions 1, 2 and 5 get 1-1=0, 2-1=1 and 5-3=2. The stripe therefore
                // continues across sections instead of restarting in each one.
                if (position % 2 == 1) {
                    helper.setBackgroundResource(R.id.layout_summary, R.color.bg_match_inside_one)
                } else {
                    helper.setBackgroundResource(R.id.layout_summary, R.color.bg_match_inside_two)
                }
            }
            2 -> {
                val bottom = item.`object` as String
                val style = bottom.split("|").toTypedArray()
                // A footer with fewer than 16 fields leaves its views untouched.
                if (style.size < 16) return

                helper.setText(R.id.points, style[0] + "场")
                helper.setText(R.id.loss_rate, HtmlCompat.fromHtml(String.format("进失<font color=\"#d93030\">%s</font>", style[1]), 0))
                helper.setText(R.id.loss_val, String.format("进%s失%s", style[2], style[3]))

                helper.setText(R.id.draw_rate, String.format("%s胜%s平%s负", style[5], style[6], style[7]))
                helper.setText(R.id.win_rate, String.format("%s赢%s平%s输", style[9], style[10], style[11]))
                helper.setText(R.id.big_percent, HtmlCompat.fromHtml(String.format("大率<font color=\"#d93030\">%s</font>", style[12]), 0))
                helper.setText(R.id.big_rate, String.format("%s大%s走%s小", style[13], style[14], style[15]))

                helper.setText(R.id.draw_percent, HtmlCompat.fromHtml(String.format("胜率<font color=\"#d93030\">%s</font>", style[4]), 0))
                helper.setText(R.id.win_percent, HtmlCompat.fromHtml(String.format("赢率<font color=\"#d93030\">%s</font>", style[8]), 0))
                indexBottom += 1
            }
        }
    }

    private fun countSectionItems(dataIndex: Int): Int {
        // Counts the headers and type-2 footers among the first dataIndex items. An index past the
        // end counts the whole list.
        return data.take(dataIndex).count { it.isHeader || it.itemType == 2 }
    }

    private fun getTeamColor(name: String): Int {
        return if (TextUtils.isEmpty(name)) {
            R.color.color_font_grey
        } else {
            // An empty name is grey. A name found in the stored header is red when that header
            // held the home name, color_32_50FF otherwise, and grey when not found.
            if (teamStr.contains(name)) {
                if (homeTeam) R.color.color_red else R.color.color_32_50FF
            } else {
                R.color.color_font_grey
            }
        }
    }

    companion object {
        //已绑定的头部数量，所有实例共用
        var indexHead: Int = 0
    }
}
