/*
 * Binds a sectioned match list in which each header, when bound, records its title text and
 * whether that title contains the current match's home name. The rows bound after it read these
 * two fields to color team names. Because the state lives in two plain fields, row colors follow
 * whichever header was bound most recently, and a header must be bound before any row with a
 * non-null team name. Rows show the date, league, teams, half result and score, and alternate
 * between two backgrounds.
 */
package net.gartario.kqd.ui.main.match.detail.analysis.adapter

import android.text.TextUtils
import android.widget.ImageView
import androidx.core.text.HtmlCompat
import app.score.RecentForm.RecentMatch
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbevia.lib_base.ext.rowInSection
import java.text.ParseException
import match.MatchInfo
import net.gartario.kqd.R
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import util.DateUtils

/**
 * Section adapter where headers use headId and rows use id. Header objects are "##"-separated
 * strings, and row objects are RecentForm.RecentMatch.
 */
class NextThreeMatchsAdapter(id: Int, headId: Int) : BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(headId) {
    /**
     * Null until convertHeader runs; getTeamColor dereferences it with !!, so binding a row with a
     * team name first throws.
     */
    private var titleName: String? = null
    private var homeTeam: Boolean = false

    /**
     * The header layout goes to the superclass constructor; rows use this layout.
     */
    init {
        setNormalLayout(id)
    }

    public override fun convert(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        val match = item.`object` as RecentMatch
        try {
            // If the date fails to parse, the time view is cleared.
            helper.setText(R.id.next_match_time, DateUtils.formatDate(match.match_time, "yy/MM/dd"))
        } catch (e: ParseException) {
            helper.setText(R.id.next_match_time, "")
            e.printStackTrace()
        }

        helper.setText(R.id.next_match_type, match.league)
        helper.setText(R.id.next_home_team, match.home_name)
        if (match.home_name != null) {
            // Colors are set only for non-null names because getTeamColor takes a non-null String.
            helper.setTextColorRes(R.id.next_home_team, getTeamColor(match.home_name!!))
        }
        helper.setText(R.id.next_away_team, match.away_name)
        if (match.away_name != null) {
            helper.setTextColorRes(R.id.next_away_team, getTeamColor(match.away_name!!))
        }
        helper.setText(R.id.next_half_result, match.apart)
        // A null or empty score shows "VS".
        if (TextUtils.isEmpty(match.score)) {
            helper.setText(R.id.next_result, "VS")
        } else {
            helper.setText(R.id.next_result, match.score)
        }

        //背景颜色设置
        if (rowInSection(helper.layoutPosition) % 2 == 0) {
            // Even results of rowInSection get bg one and odd results get bg two.
            helper.setBackgroundResource(R.id.layout_next_summary, R.color.bg_match_inside_one)
        } else {
            helper.setBackgroundResource(R.id.layout_next_summary, R.color.bg_match_inside_two)
        }
    }

    public override fun convertHeader(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        val sumInfo = item.`object` as? String ?: ""
        // Trailing empty pieces are dropped, so "A##B##" gives ["A", "B"], and no logo is loaded.
        val resolvedInfo = sumInfo.split("##".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val title = resolvedInfo.getOrElse(0) { "" }

        helper.setText(R.id.txt_home_name, HtmlCompat.fromHtml(title, 0))
        if (resolvedInfo.size > 1)
            helper.setText(R.id.txt_away_name, HtmlCompat.fromHtml(resolvedInfo[1], 0))
        // A third piece is taken as an image source for the icon view and loaded with Glide.
        if (resolvedInfo.size > 2) {
            helper.setVisible(R.id.icon, true)
            val logo = helper.getView<ImageView>(R.id.icon)
            Glide.with(context).load(resolvedInfo[2]).into(logo)
        }
        // Later rows compare team names against this title until the next header is bound.
        titleName = title
        val homeTeam: String = title
        val homeName: String? = MatchInfo.newInstance().homeName
        // Example: title "<font>Lions</font>" with home name "Lions" gives true; a null home name
        // always gives false.
        this.homeTeam = homeName != null && homeTeam.contains(homeName)
    }

    private fun getTypeColor(name: String): Int {
        return if (titleName == null) {
            R.color.color_font_grey_light
        } else {
            if (titleName == name) R.color.color_match_num else R.color.color_font_grey_light
        }
    }

    private fun getTeamColor(name: String): Int {
        return if (TextUtils.isEmpty(name)) {
            R.color.color_font_grey
        } else {
            // Any name contained in the title is colored by homeTeam: red when the header is the
            // home side's, color_32_50FF otherwise. Names not in the title stay grey.
            if (titleName!!.contains(name)) {
                if (homeTeam) R.color.color_red else R.color.color_32_50FF
            } else {
                R.color.color_font_grey
            }
        }
    }
}
