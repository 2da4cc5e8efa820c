/*
 * Binds a sectioned trend table with two row kinds: type 1 rows show per-category counts and a
 * rate, and type 2 rows summarise the last N matches with a coloured streak built by getLetType.
 * Header strings split on "##" into left text, right text, logo URL and a mode flag that switches
 * the column labels between win/lose and over/under wording. The companion counters are bumped as
 * a side effect of binding headers and bottom rows, and every instance shares them.
 */
package net.gartario.kqd.ui.main.basketball.detail.fenxi.adapter

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbevia.lib_base.ext.rowInSection
import match.stats.TrendGoalBean
import net.gartario.kqd.R
import net.gartario.kqd.data.bean.LiveBattleSectionEntity

class TrendGoalAdapter(
    layoutId: Int,
) : BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(layoutId) {
    /**
     * These counters live in the companion, so all adapters share them; they grow on every bind,
     * including rebinds after scrolling, and nothing in this class resets them.
     */
    companion object {
        /**
         * 头部数量
         */
        var indexHead = 0
        /**
         * 尾部数量
         */
        var indexBottom = 0
    }

    init {
        // Type 1 uses the section row layout and type 2 the bottom layout, while the layoutId
        // passed to the base class is the header layout.
        this.addItemType(
            1,
            R.layout.item_trend_goal_section
        )
        this.addItemType(
            2,
            R.layout.item_trend_goal_section_bottom
        )
    }

    override fun convert(
        baseViewHolder: BaseViewHolder,
        liveBattleSectionEntity: LiveBattleSectionEntity,
    ) {
        // Rows with any other item type are left unbound.
        when (liveBattleSectionEntity.itemType) {
            1 -> {
                val entity = liveBattleSectionEntity.`object` as TrendGoalBean.MatchBean
                baseViewHolder.setText(R.id.tv_title, entity.name)
                baseViewHolder.setText(R.id.tv_win_num, entity.match_num)
                baseViewHolder.setText(R.id.tv_goal_num, entity.win_let_goal_num)
                baseViewHolder.setText(R.id.tv_aim_num, entity.draw_let_goal_num)
                baseViewHolder.setText(R.id.tv_lose_num, entity.loss_let_goal_num)
                baseViewHolder.setText(R.id.tv_win_per, entity.win_let_goal_per)

                //按与头部的相对位置交替背景色
                if (rowInSection(baseViewHolder.layoutPosition) % 2 == 1) {
                    baseViewHolder.setBackgroundResource(
                        R.id.ll_content,
                        R.color.gray_163
                    )
                } else {
                    baseViewHolder.setBackgroundResource(
                        R.id.ll_content,
                        R.color.white
                    )
                }
            }
            2 -> {
                val entity = liveBattleSectionEntity.`object` as TrendGoalBean.MatchBean
                // For a match_num of "6" the title reads 近6场.
                val s = String.format("近%s场", entity.match_num)
                baseViewHolder.setText(R.id.tv_title, s)
                baseViewHolder.setText(R.id.tv_win_num, entity.match_num)
                // A streak such as "赢输走" becomes three coloured spans, each followed by two
                // spaces.
                val strName = getLetType(entity.near_six_let_goal)
                baseViewHolder.setText(R.id.tv_near_six_tap, Html.fromHtml(strName))
                baseViewHolder.setText(R.id.tv_win_per, entity.win_let_goal_per)
                indexBottom++
            }
        }
    }

    override fun convertHeader(
        baseViewHolder: BaseViewHolder,
        liveBattleSectionEntity: LiveBattleSectionEntity,
    ) {
        val text = liveBattleSectionEntity.`object` as String
        val tags = text.split("##").dropLastWhile { it.isEmpty() }.toTypedArray()
        baseViewHolder.setText(R.id.tv_header_left, HtmlCompat.fromHtml(tags[0], HtmlCompat.FROM_HTML_MODE_LEGACY))
        if (tags.size > 1) {
            baseViewHolder.setText(R.id.tv_header_right, HtmlCompat.fromHtml(tags[1], HtmlCompat.FROM_HTML_MODE_LEGACY))
        }
        if (tags.size > 2) {
            baseViewHolder.setVisible(R.id.iv_header_logo, true)
            val imageView = baseViewHolder.getView<ImageView>(R.id.iv_header_logo)
            Glide.with(context).load(tags[2]).into(imageView)
        }
        if (tags.size > 3) {
            // A fourth segment equal to "0" selects the 赢/输/赢率 labels, and any other value selects
            // 大/小/大率.
            baseViewHolder.setText(R.id.tv_item_four, if ("0" == tags[3]) "赢" else "大")
            baseViewHolder.setText(R.id.tv_item_three, if ("0" == tags[3]) "输" else "小")
            baseViewHolder.setText(R.id.tv_title_per, if ("0" == tags[3]) "赢率" else "大率")
        }


        //头部布局顶部隐藏
        baseViewHolder.layoutPosition
        headerLayoutCount
        // The cast needs ll_header_layout to sit inside a LinearLayout, otherwise it throws
        // ClassCastException; the margin is changed on the existing params object.
        val params = baseViewHolder.getView<View>(R.id.ll_header_layout)
            .layoutParams as LinearLayout.LayoutParams
        params.topMargin = 0
        indexHead++
    }

    /**
     * 将连赢连输中的每个结果字转为带颜色的 HTML
     */
    private fun getLetType(strType: String): String {
        // Empty input returns "", so the row shows no streak.
        if (TextUtils.isEmpty(strType)) {
            return ""
        }
        val cs = strType.toCharArray()
        val sb = StringBuffer()
        // Characters other than 赢, 大, 走, 输 and 小 are dropped, so separators in the source string
        // do not appear.
        for (aCs in cs) {
            val strTemp = aCs.toString()
            // 赢/大 are coloured red, 走 blue and 输/小 green.
            when (strTemp) {
                "赢", "大" -> {
                    sb.append(String.format("<font color=\"#F34B4A\">%s  </font>", strTemp))
                }
                "走" -> {
                    sb.append(String.format("<font color=\"#007AFF\">%s  </font>", aCs.toString()))
                }
                "输", "小" -> {
                    sb.append(String.format("<font color=\"#6FC382\">%s  </font>", strTemp))
                }
            }
        }
        return sb.toString()
    }

}
