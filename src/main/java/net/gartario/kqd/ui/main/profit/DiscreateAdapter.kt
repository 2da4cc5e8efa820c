/*
 * Binds one discrete-rate item per row. League and team ids become names through DataCache, and
 * the average odds and spread percentages are shown as they arrive. The trend button is registered
 * as a child click view in init, so the owner's child click listener receives its taps.
 * LoadMoreModule supplies the paging that ProfitFragment uses.
 */
package net.gartario.kqd.ui.main.profit

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import discrete.DiscreateList
import net.gartario.kqd.R
import net.gartario.kqd.utils.DataCache
import util.DateUtils

/**
 * A row of the discrete-rate list: the match, the bookmakers' average home/draw/away odds and how
 * far their odds spread (%), with the button to the trend of the spread.
 */
class DiscreateAdapter : BaseQuickAdapter<DiscreateList.DiscreateItem, BaseViewHolder>(R.layout.item_profit_item),
    LoadMoreModule {

    init {
        // Without this registration, taps on the trend button would not reach the child click
        // listener.
        addChildClickViewIds(R.id.tv_profit_trend)
    }

    override fun convert(holder: BaseViewHolder, item: DiscreateList.DiscreateItem) {
        // A missing id and a league missing from the cache both give an empty name, so the line
        // starts with a space before the time.
        val league = item.league_id?.let { DataCache.instance.getLeagueById(it) }?.name_cn_short ?: ""
        holder.setText(R.id.tv_profit_league, "$league ${DateUtils.formatDate(item.match_time, "MM-dd HH:mm")}")
        val home = item.home_id?.let { DataCache.instance.getTeamById(it) }?.name_cn ?: ""
        val away = item.away_id?.let { DataCache.instance.getTeamById(it) }?.name_cn ?: ""
        // The score appears only when match_state is exactly "-1". Any other state, such as "0",
        // shows VS.
        val score = if ("-1" == item.match_state) "${item.home_score}:${item.away_score}" else "VS"
        holder.setText(R.id.tv_profit_teams, "$home $score $away")
        // The averages and percentages are printed as received, with no rounding or formatting.
        holder.setText(R.id.tv_profit_avg, "平均赔率 ${item.homeWinAvg} / ${item.drawAvg} / ${item.awayWinAvg}")
        holder.setText(R.id.tv_profit_discrete, "离散率 ${item.homeWinDiscrete}% / ${item.drawDiscrete}% / ${item.awayWinDiscrete}%")
    }
}
