/*
 * Binds one followed match per row, resolving league and team names through DataCache.
 * Implementing LoadMoreModule gives the adapter a loadMoreModule for paged loading.
 */
package net.gartario.kqd.ui.main.match.follow.histroy

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbevia.lib_base.widgets.CheckedImageView
import net.gartario.kqd.R
import net.gartario.kqd.ui.main.match.all.FootballCellInfoBean
import net.gartario.kqd.utils.DataCache
import util.ColorUtils
import util.DateUtils

/**
 * 历史关注适配器: one followed match a row, with its follow star (tv_focuse) and its count of
 * expert plans (ll_number, shown when there are any).
 */
class MatchHistroyFocuseAdapter(layoutResId: Int) :
    BaseQuickAdapter<FootballCellInfoBean, BaseViewHolder>(layoutResId), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: FootballCellInfoBean) {
        // A league missing from the cache leaves the name empty and the text colour unchanged.
        val league = item.league_id?.let { DataCache.instance.getLeagueById(it) }
        holder.setText(R.id.tv_league_name, league?.name_cn_short ?: "")
        league?.let { holder.setTextColor(R.id.tv_league_name, ColorUtils.parseColor(it.color)) }
        // An empty or "0" match_time falls back to start_time_1.
        val time = if (item.match_time.isNullOrEmpty() || "0" == item.match_time) item.start_time_1 else item.match_time
        holder.setText(R.id.tv_match_time, DateUtils.formatDate(time, "MM-dd HH:mm"))
        // An unknown team id shows an empty name.
        holder.setText(R.id.tv_home_name, item.home_id?.let { DataCache.instance.getTeamById(it) }?.name_cn ?: "")
        holder.setText(R.id.tv_away_name, item.away_id?.let { DataCache.instance.getTeamById(it) }?.name_cn ?: "")
        // States 1 to 5 and -1 show the score, so state "2" with scores 1 and 0 gives "1:0". Any
        // other state shows VS.
        val scored = item.match_state in arrayOf("1", "2", "3", "4", "5", "-1")
        holder.setText(R.id.tv_score, if (scored) String.format("%s:%s", item.home_score, item.away_score) else "VS")
        holder.setText(R.id.tv_match_status, FootballCellInfoBean.getMatchStatusName(item.match_state))
        holder.getView<CheckedImageView>(R.id.tv_focuse).isChecked = item.is_attach == 1
        holder.setText(R.id.tv_number, item.plan_total.toString())
        // A plan_total of 0 hides the count block.
        holder.setGone(R.id.ll_number, item.plan_total == 0)
    }
}
