/*
 * Binds each MatchRecord to a decision-hub row, looking up the league and team names in DataCache
 * by id. Text is left empty when an id or a lookup is missing. match_state "-1" decides both
 * whether the score is shown and whether the hit mark may appear.
 */
package net.gartario.kqd.ui.main.decision

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import football.predict.MatchRecord
import net.gartario.kqd.R
import net.gartario.kqd.utils.DataCache
import util.ColorUtils
import util.DateUtils

/**
 * A prediction row of the decision hub: the match, the model's call and the result (the two tags),
 * or 开通 where the call is for members only (is_vip 1).
 */
class DecisionRecordAdapter : BaseQuickAdapter<MatchRecord, BaseViewHolder>(R.layout.item_decision_record) {

    override fun convert(holder: BaseViewHolder, item: MatchRecord) {
        val league = item.league_id?.let { DataCache.instance.getLeagueById(it) }
        holder.setText(R.id.tv_record_league, league?.name_cn_short ?: "")
        // The league colour is set only when the league is found in the cache.
        league?.let { holder.setTextColor(R.id.tv_record_league, ColorUtils.parseColor(it.color)) }
        holder.setText(R.id.tv_record_time, DateUtils.formatDate(item.match_time, "MM-dd HH:mm"))
        holder.setText(R.id.tv_record_home, item.home_id?.let { DataCache.instance.getTeamById(it) }?.name_cn ?: "")
        holder.setText(R.id.tv_record_away, item.away_id?.let { DataCache.instance.getTeamById(it) }?.name_cn ?: "")
        val finished = "-1" == item.match_state
        // A finished match shows home:away, such as "2:1"; any other state shows "VS".
        holder.setText(R.id.tv_record_score, if (finished) String.format("%s:%s", item.home_score, item.away_score) else "VS")
        val tag = item.tag
        // Each tag side reads key:value, and is empty when the tag or that side is null.
        holder.setText(R.id.tv_record_left, tag?.left?.let { "${it.key}:${it.value}" } ?: "")
        holder.setText(R.id.tv_record_right, tag?.right?.let { "${it.key}:${it.value}" } ?: "")
        // The hit mark shows only for a finished match with isRight 1; a match still to play never
        // shows it.
        holder.setGone(R.id.tv_record_hit, !finished || item.isRight != 1)
        // 开通 shows only where is_vip is 1.
        holder.setGone(R.id.tv_record_lock, item.is_vip != 1)
    }
}
