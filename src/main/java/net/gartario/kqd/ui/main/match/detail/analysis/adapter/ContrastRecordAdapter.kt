/*
 * Binds a head-to-head section list in which each entry is either a past match row (item type 1)
 * or a summary row (item type 2), and every section header is hidden. Match rows read a
 * MatchDetail and turn its three outcome codes into a label and colour through getLetType,
 * getTotalType and getResultType. They stripe their background by counting only match rows, using
 * sectionRowsBefore. Summary rows read one "|"-separated string. The companion counters are shared
 * by every instance and advance on header and summary binds.
 */
package net.gartario.kqd.ui.main.match.detail.analysis.adapter

import androidx.core.text.HtmlCompat
import app.score.Match.MatchDetail
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.ParseException
import net.gartario.kqd.R
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import util.DateUtils

/**
 * 主客相遇
 */
class ContrastRecordAdapter(layoutResId: Int
) : BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(layoutResId, null) {
    /**
     * The constructor's layout id goes to the base class as the section header layout. The two
     * item layouts are registered here by item type, and convert switches on the same values 1 and
     * 2.
     */
    init {
        addItemType(1, R.layout.record_match_contrast_item) // 比赛记录
        addItemType(2, R.layout.record_match_battle_item) // 战绩统计
    }

    /**
     * 让分胜负
     */
    private fun getLetType(type: Int): TextStyle {
        val style = TextStyle()
        // Codes 1, 2 and 3 each map to a label and a colour. Any other value, such as 0 or -1,
        // yields an empty label and the normal title colour, so the cell shows blank.
        when (type) {
            // 赢
            1 -> {
                style.name = "赢"
                style.color = R.color.color_line_detail_win
            }
            // 走
            2 -> {
                style.name = "走"
                style.color = R.color.color_line_detail_man
            }
            // 输
            3 -> {
                style.name = "输"
                style.color = R.color.color_line_detail_woman
            }
            else -> {
                style.name = ""
                style.color = R.color.color_title_item_normal
            }
        }
        return style
    }

    /**
     * 大小球
     */
    private fun getTotalType(type: Int): TextStyle {
        val style = TextStyle()
        // Uses the same 1, 2, 3 scheme and the same three colour resources as getLetType, so the
        // handicap and total cells colour alike for the same code.
        when (type) {
            // 大
            1 -> {
                style.name = "大"
                style.color = R.color.color_line_detail_win
            }
            // 走
            2 -> {
                style.name = "走"
                style.color = R.color.color_line_detail_man
            }
            // 小
            3 -> {
                style.name = "小"
                style.color = R.color.color_line_detail_woman
            }
            else -> {
                style.name = ""
                style.color = R.color.color_title_item_normal
            }
        }
        return style
    }

    /**
     * 胜平负
     */
    private fun getResultType(type: Int): TextStyle {
        val style = TextStyle()
        // Unlike the two getters above, this one counts from 0: code 0 is the first outcome, 1 the
        // middle one and 2 the last. Code 3 falls to the blank default.
        when (type) {
            // 胜
            0 -> {
                style.name = "胜"
                style.color = R.color.color_line_detail_win
            }
            // 平
            1 -> {
                style.name = "平"
                style.color = R.color.color_line_detail_man
            }
            // 负
            2 -> {
                style.name = "负"
                style.color = R.color.color_line_detail_woman
            }
            else -> {
                style.name = ""
                style.color = R.color.color_title_item_normal
            }
        }
        return style
    }

    /**
     * The object cast follows the item type, so a type 1 entry must hold a MatchDetail and a type
     * 2 entry a String, or the cast throws ClassCastException. Any other item type binds nothing.
     */
    override fun convert(baseViewHolder: BaseViewHolder, liveBattleSectionEntity: LiveBattleSectionEntity) {
        when (liveBattleSectionEntity.itemType) {
            1 -> { // 比赛记录
                val contrastRecordDetail = liveBattleSectionEntity.`object` as MatchDetail
                try {
                    // If the match time can't be parsed, the exception is printed and the date
                    // view keeps its earlier text, while the rest of the row still binds.
                    baseViewHolder.setText(R.id.contrast_match_date, DateUtils.convertFormat(contrastRecordDetail.match_time, "yy-MM-dd"))
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                baseViewHolder.setText(R.id.contrast_match_type, contrastRecordDetail.league)
                baseViewHolder.setText(R.id.contrast_match_home_team, contrastRecordDetail.home_name)
                // Scores are joined with %s: home 2 and away 1 give "2-1", and the half-time cell
                // wraps its pair in brackets, as in "(1-0)".
                baseViewHolder.setText(R.id.contrast_match_scores, String.format("%s-%s", contrastRecordDetail.home_score, contrastRecordDetail.away_score))
                baseViewHolder.setText(R.id.contrast_match_half, String.format("(%s-%s)", contrastRecordDetail.home_score_half, contrastRecordDetail.away_score_half))
                baseViewHolder.setText(R.id.contrast_match_away_team, contrastRecordDetail.away_name)
                baseViewHolder.setText(R.id.contrast_let_score, contrastRecordDetail.letgoal_goal)
                val letType = getLetType(contrastRecordDetail.letgoal_iswin)
                baseViewHolder.setText(R.id.contrast_let_win_lose, letType.name)
                // The handicap line and its outcome label get the same colour, so the whole cell
                // reads as one result.
                baseViewHolder.setTextColorRes(R.id.contrast_let_score, letType.color)
                baseViewHolder.setTextColorRes(R.id.contrast_let_win_lose, letType.color)
                baseViewHolder.setText(R.id.contrast_total_score, contrastRecordDetail.totalscore_goal)
                val totalType = getTotalType(contrastRecordDetail.totalscore_iswin)
                baseViewHolder.setText(R.id.contrast_total_win_lose, totalType.name)
                baseViewHolder.setTextColorRes(R.id.contrast_total_score, totalType.color)
                baseViewHolder.setTextColorRes(R.id.contrast_total_win_lose, totalType.color)
                val resultType = getResultType(contrastRecordDetail.resulType)
                baseViewHolder.setText(R.id.contrast_match_result, resultType.name)
                baseViewHolder.setTextColorRes(R.id.contrast_match_result, resultType.color)
                // Stripe parity counts from data rows only. It subtracts the headers and summary
                // rows that sit before this row in this adapter's data. For example, position 5
                // with 1 header and 1 summary before it gives 3, so the row is white.
                if ((baseViewHolder.layoutPosition - sectionRowsBefore(baseViewHolder.layoutPosition - headerLayoutCount)) % 2 == 1) {
                    baseViewHolder.setBackgroundResource(R.id.item_root_view, R.color.color_ffffff)
                } else {
                    baseViewHolder.setBackgroundResource(R.id.item_root_view, R.color.color_f5f5f5)
                }
            }
            2 -> { // 战绩统计
                val battleValue = liveBattleSectionEntity.`object` as String
                val split = battleValue.split("|").toTypedArray()
                // With fewer than 16 fields the method returns before setting any text or
                // advancing the counter. Fields past index 15 are ignored.
                if (split.size < 16) return
                // Fields are read by fixed index. Field 0 is a count shown with a suffix, so
                // "10|..." shows "10场". Fields 1, 4, 8 and 12 are rendered in the #d93030 font
                // colour through HtmlCompat after a label. Fields 2–3, 5–7, 9–11 and 13–15 fill
                // the right-hand texts.
                baseViewHolder.setText(R.id.match_battle_top_text, "${split[0]}场")
                baseViewHolder.setText(R.id.match_battle_home_left_text, HtmlCompat.fromHtml(String.format("进失<font color=\"#d93030\">%s</font>", *arrayOf(split[1])), HtmlCompat.FROM_HTML_MODE_LEGACY))
                baseViewHolder.setText(R.id.match_battle_home_right_text, String.format("进%s失%s", *arrayOf(split[2], split[3])))
                baseViewHolder.setText(R.id.match_battle_rate_left_text, HtmlCompat.fromHtml(String.format("胜率<font color=\"#d93030\">%s</font>", *arrayOf(split[4])), HtmlCompat.FROM_HTML_MODE_LEGACY))
                baseViewHolder.setText(R.id.match_battle_rate_right_text, String.format("%s胜%s平%s负", *arrayOf(split[5], split[6], split[7])))
                baseViewHolder.setText(R.id.match_battle_win_left_text, HtmlCompat.fromHtml(String.format("赢率<font color=\"#d93030\">%s</font>", *arrayOf(split[8])), HtmlCompat.FROM_HTML_MODE_LEGACY))
                baseViewHolder.setText(R.id.match_battle_win_right_text, String.format("%s赢%s平%s输", *arrayOf(split[9], split[10], split[11])))
                baseViewHolder.setText(R.id.match_battle_total_left_text, HtmlCompat.fromHtml(String.format("大率<font color=\"#d93030\">%s</font>", *arrayOf(split[12])), HtmlCompat.FROM_HTML_MODE_LEGACY))
                baseViewHolder.setText(R.id.match_battle_total_right_text, String.format("%s大%s走%s小", *arrayOf(split[13], split[14], split[15])))
                // Every summary bind adds one here, including rebinds after scrolling.
                indexBottom++
            }
        }
    }

    override fun convertHeader(baseViewHolder: BaseViewHolder, liveBattleSectionEntity: LiveBattleSectionEntity) {
        // The header is hidden but still counted in indexHead.
        baseViewHolder.setGone(R.id.contrast_header_root_view, true) // 隐藏头部
        indexHead++
    }

    /**
     * Counts the headers and summary rows among the first position data entries. A negative
     * position is clamped to 0 and a position past the end takes the whole list, so the result
     * ranges from 0 to data.size.
     */
    private fun sectionRowsBefore(position: Int): Int =
        data.take(maxOf(position, 0)).count { it.isHeader || it.itemType == 2 }

    companion object {
        /**
         * Companion fields exist once per process, not per adapter, so separate lists built from
         * this class add into the same counters.
         */
        var indexHead = 0
        var indexBottom = 0
    }

    /**
     * Holds the label and colour resource that the getters choose. color starts at 0, but every
     * branch of each getter overwrites it.
     */
    inner class TextStyle {
        var name: String? = null
        var color = 0
    }
}
