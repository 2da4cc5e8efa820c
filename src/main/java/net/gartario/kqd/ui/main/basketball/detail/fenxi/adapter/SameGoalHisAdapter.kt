/*
 * Binds a sectioned list of historical match records: section headers parse a "##"-joined string
 * of team labels and an optional logo URL, and normal rows show one SameGoalHisBean.HomeBean with
 * league, date, score, goal line and its outcome. convertHeader stores the raw first segment as
 * titleName and records whether it contains MatchInfo's home name, and convert then colors each
 * team name by whether titleName contains it. Row colors therefore follow the most recently bound
 * header.
 */
package net.gartario.kqd.ui.main.basketball.detail.fenxi.adapter

import android.text.TextUtils
import android.widget.ImageView
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbevia.lib_base.ext.rowInSection
import match.MatchInfo
import java.text.ParseException
import net.gartario.kqd.R
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.ui.main.basketball.detail.fenxi.bean.SameGoalHisBean
import util.DateUtils

/**
 * The superclass gets the section header layout, and the normal row layout is set in init.
 */
class SameGoalHisAdapter(layoutResId: Int, sectionHeadResId: Int) :
    BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(sectionHeadResId) {

    init {
        this.setNormalLayout(layoutResId)
    }

    private var homeTeam = false
    private var titleName: String? = ""

    override fun convert(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        val bean = item.`object` as SameGoalHisBean.HomeBean
        helper.setText(R.id.tvLeagueName, bean.league)
        try {
            // A date that fails to parse is only logged, and the date text is not set.
            helper.setText(R.id.tvMatchTime, DateUtils.formatDate(bean.match_time, "yy-MM"))
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        helper.setText(R.id.tvHomeName, bean.home_name)
        // Team names, not ids, are passed to getTeamColor, which does a substring test against
        // titleName.
        helper.setTextColorRes(R.id.tvHomeName, getTeamColor(bean.home_name))
        helper.setText(R.id.tvAwayName, bean.away_name)
        helper.setTextColorRes(R.id.tvAwayName, getTeamColor(bean.away_name))
        helper.setText(
            R.id.tvBoardResult,
            String.format("%s-%s", bean.home_score, bean.away_score)
        )
        // goal_res codes go through getLetType, so any code other than 1 or 2 shows as 输 in green.
        helper.setText(R.id.tvGoalLine, bean.goal)
        val letType = getLetType(bean.goal_res)
        helper.setText(R.id.tvGoalLineResult, letType.name)
        helper.setTextColorRes(R.id.tvGoalLineResult, letType.color)

        // The stripe phase is counted from the row's own section header, so it restarts per section.
        if (rowInSection(helper.layoutPosition) % 2 == 0) {
            helper.setBackgroundResource(R.id.clItemContent, R.color.color_127)
        } else {
            helper.setBackgroundResource(R.id.clItemContent, R.color.recent_bg)
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        val str = item.`object` as String
        // Only the first segment is needed. The guest label and logo are bound only when their
        // segments exist.
        val array = str.split("##".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        helper.setText(R.id.tvHomeTeam, HtmlCompat.fromHtml(array[0], 0))
        if (array.size > 1)
            helper.setText(R.id.tvGuestTeam, HtmlCompat.fromHtml(array[1], 0))
        if (array.size > 2) {
            helper.setVisible(R.id.ivLeagueLogo, true)
            val imageView = helper.getView<ImageView>(R.id.ivLeagueLogo)
            Glide.with(context).load(array[2]).into(imageView)
        }
        // titleName keeps the raw segment, HTML markup included, because only the displayed text
        // goes through HtmlCompat.
        titleName = array[0]
        //根据头部主队客队id确定颜色
        homeTeam = array[0].contains(MatchInfo.newInstance().homeName!!)
    }

    inner class GoalOutcomeLabel {
        var name: String? = null
        var color: Int = 0
    }

    /**
     * 获取球赛让球 1赢 2走 其余输
     */
    private fun getLetType(result: Int): GoalOutcomeLabel {
        val label = GoalOutcomeLabel()
        when (result) {
            1 -> {
                label.name = "赢"
                label.color = R.color.color_red
            }
            2 -> {
                label.name = "走"
                label.color = R.color.color_blue
            }
            else -> {
                label.name = "输"
                label.color = R.color.color_green
            }
        }

        return label
    }

    /**
     * For example, with titleName "主队A vs 客队B", the name "主队A" is contained and colored red1 or
     * team_name_color by homeTeam, while a name not in the title is gray. Empty names are gray.
     */
    private fun getTeamColor(teamId: String): Int {
        if (TextUtils.isEmpty(teamId))
            return R.color.color_gray
        else
            return if (titleName!!.contains(teamId)) if (homeTeam) R.color.color_red1 else R.color.team_name_color else R.color.color_gray
    }

    private fun getTypeColor(title: String, result: Int): Int {
        if (titleName == null)
            return R.color.team_line_color
        when (title) {
            titleName -> when (result) {
                1 -> return R.color.color_red
                2 -> return R.color.color_blue
                else -> return R.color.color_green
            }
            else -> return R.color.color_gray
        }
    }

}
