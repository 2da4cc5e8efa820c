/*
 * Fills a sectioned list in which each header item carries a positional list of team details and
 * each body item carries one past match with its grade code. Names come from DataCache by team id,
 * and missing values show as blanks or dashes.
 */
package net.gartario.kqd.ui.main.match.detail.member.fenbeno

import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import fenbeno.HistoricalFenbeNoBean.FenbeNoBaseBean
import net.gartario.kqd.R
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.utils.DataCache
import u8.formatDate

/**
 * 历史假球分析: a header per team (its name, the HTML summary of its results, its logo and "1" when
 * it was the stronger side), then its past matches with their grade.
 */
class HistoricalFenbeNoAdapter(headLayoutId: Int, itemLayoutId: Int) :
    BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(headLayoutId, itemLayoutId) {

    override fun convertHeader(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        // The header payload is read by position: 0 is the team name, 1 is the HTML summary and 2
        // is the logo source. getOrNull keeps a short list from throwing, but a payload that is
        // not a List fails the cast.
        val title = item.`object` as List<*>
        helper.getViewOrNull<TextView>(R.id.tv_team_name)?.text = title.getOrNull(0)?.toString()
        helper.getViewOrNull<TextView>(R.id.tv_summary)?.text =
            Html.fromHtml(title.getOrNull(1)?.toString() ?: "")
        helper.getViewOrNull<ImageView>(R.id.iv_team_logo)?.let {
            Glide.with(it).load(title.getOrNull(2)).placeholder(R.drawable.team_icon).error(R.drawable.team_icon).into(it)
        }
        // 强打弱 shows only when the last element equals the string "1". Any other value, or an empty
        // list, shows 弱打强.
        helper.getViewOrNull<TextView>(R.id.tv_strong)?.text =
            if (title.lastOrNull() == "1") "强打弱" else "弱打强"
    }

    override fun convert(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        val bean = item.`object` as FenbeNoBaseBean
        helper.setText(R.id.tv_time, bean.match_time.formatDate("yy-MM-dd"))
        // An id that is not in DataCache shows a blank name.
        helper.setText(R.id.tv_home, DataCache.instance.getTeamById(bean.home_id)?.name_cn ?: "")
        // A missing score shows as "-". For example, a null home score with 2 away gives "-:2".
        helper.setText(R.id.tv_score, "${bean.home_score ?: "-"}:${bean.away_score ?: "-"}")
        helper.setText(R.id.tv_away, DataCache.instance.getTeamById(bean.away_id)?.name_cn ?: "")
        // Codes "1", "2", "4" and "5" have their own labels; "3", null or any other value shows
        // 小冷.
        helper.setText(
            R.id.tv_type, when (bean.type) {
                "1" -> "大胜"
                "2" -> "小胜"
                "4" -> "中冷"
                "5" -> "大冷"
                else -> "小冷"
            }
        )
        // The divider shows only when bottom is true.
        helper.setGone(R.id.line, !bean.bottom)
    }
}
