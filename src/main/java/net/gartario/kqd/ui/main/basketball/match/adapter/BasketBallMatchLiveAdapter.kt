package net.gartario.kqd.ui.main.basketball.match.adapter

import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbevia.lib_base.widgets.CheckedImageView
import com.youth.banner.listener.OnBannerListener
import net.gartario.kqd.R
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.ui.main.basketball.match.bean.BasketBallCellInfo
import net.gartario.kqd.utils.DataCache
import util.ColorUtils
import util.DateUtils

/**
 * Rows of the basketball match lists: match rows (item type [ITEM_MATCH_CELL], in the layout the
 * list gives) and the section header put before the first finished match. A row shows league,
 * time, state, both teams with their points, and the follow star (force).
 * Payloads [PAYLOAD_STATE] and [PAYLOAD_SCORE] (a pushed score) and [PAYLOAD_FOCUS] rebind only
 * their part of the row.
 */
class BasketBallMatchLiveAdapter(
    lifecycleOwner: LifecycleOwner,
    onBannerListener: OnBannerListener<*>?,
    layoutResId: Int
) : BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(R.layout.item_basketball_section_header),
    LoadMoreModule {

    init {
        addItemType(ITEM_MATCH_CELL, layoutResId)
    }

    /** The header's text is fixed in its layout. */
    override fun convertHeader(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
    }

    override fun convert(holder: BaseViewHolder, item: LiveBattleSectionEntity) {
        val cell = item.`object` as BasketBallCellInfo
        val cache = DataCache.instance
        val league = cell.league_id?.let { cache.getBasketLeagueById(it) }
        holder.setText(R.id.tv_league, league?.name_cn_short ?: "")
        holder.setTextColor(R.id.tv_league, ColorUtils.parseColor(league?.color))
        holder.setText(R.id.tv_time, DateUtils.formatDate(cell.match_time, "MM-dd HH:mm"))
        bindTeam(holder, cell.home_id, R.id.iv_home_logo, R.id.tv_home_name)
        bindTeam(holder, cell.away_id, R.id.iv_away_logo, R.id.tv_away_name)
        bindScore(holder, cell)
        bindFocus(holder, cell)
    }

    override fun convert(holder: BaseViewHolder, item: LiveBattleSectionEntity, payloads: List<Any>) {
        val cell = item.`object` as? BasketBallCellInfo ?: return
        for (payload in payloads) {
            when (payload) {
                PAYLOAD_STATE, PAYLOAD_SCORE -> bindScore(holder, cell)
                PAYLOAD_FOCUS -> bindFocus(holder, cell)
            }
        }
    }

    private fun bindTeam(holder: BaseViewHolder, teamId: String?, logoId: Int, nameId: Int) {
        val team = teamId?.let { DataCache.instance.getBasketTeamById(it) }
        holder.setText(nameId, team?.name_cn ?: "")
        Glide.with(context).load(team?.logo).error(R.drawable.default_team_logo)
            .placeholder(R.drawable.default_team_logo).into(holder.getView<ImageView>(logoId))
    }

    /** Not started ("0") shows no points; every other state shows both sides' points. */
    private fun bindScore(holder: BaseViewHolder, cell: BasketBallCellInfo) {
        holder.setText(R.id.tv_state, getMatchStatusName(cell.match_state))
        val started = !cell.match_state.isNullOrEmpty() && "0" != cell.match_state
        holder.setText(R.id.tv_home_score, if (started) cell.home_score ?: "0" else "")
        holder.setText(R.id.tv_away_score, if (started) cell.away_score ?: "0" else "")
    }

    private fun bindFocus(holder: BaseViewHolder, cell: BasketBallCellInfo) {
        holder.getView<CheckedImageView>(R.id.iv_collect).isChecked = cell.force == 1
    }

    companion object {
        const val ITEM_MATCH_CELL = 4002
        const val PAYLOAD_STATE = 801
        const val PAYLOAD_SCORE = 802
        const val PAYLOAD_FOCUS = 804

        /**
         * Basketball states: 0 not started, 1-4 the quarters, 5 and up overtime, 50 half time,
         * -1 finished, -2 to -5 undecided, interrupted, cancelled, postponed.
         */
        @JvmStatic
        fun getMatchStatusName(state: String?): String = when (state) {
            "0" -> "未开始"
            "1" -> "第一节"
            "2" -> "第二节"
            "3" -> "第三节"
            "4" -> "第四节"
            "50" -> "中场"
            "-1" -> "完场"
            "-2" -> "待定"
            "-3" -> "中断"
            "-4" -> "取消"
            "-5" -> "推迟"
            null, "" -> ""
            else -> if ((state.toIntOrNull() ?: 0) >= 5) "加时" else ""
        }

        /**
         * The match rows of a list page under its filter key: the quick filter tab (1 top leagues,
         * 2 the league of id "1", 3 lottery bit 4, 4 lottery bit 2, else all) less the leagues the
         * filter screen left out. Matches of leagues unknown to DataCache are dropped.
         */
        @JvmStatic
        fun filterRows(list: List<BasketBallCellInfo>, key: String): MutableList<LiveBattleSectionEntity> {
            val tab = CacheManager.getFilterTab(key)
            val excluded = CacheManager.getOtherFilterData(key) ?: emptyList()
            return list.filter { cell ->
                val league = cell.league_id?.let { DataCache.instance.getBasketLeagueById(it) } ?: return@filter false
                val kept = when (tab) {
                    1 -> "1" == league.is_super
                    2 -> "1" == league.id
                    3 -> cell.lottery_type and 4 == 4
                    4 -> cell.lottery_type and 2 == 2
                    else -> true
                }
                kept && !excluded.contains(cell.league_id)
            }.mapTo(ArrayList()) { LiveBattleSectionEntity(false, it, ITEM_MATCH_CELL) }
        }
    }
}
