/*
 * Lets the user pick which leagues a basketball list shows, drawn from the matches passed in the
 * launch intent. initView reads the key and JSON, wires the buttons and fills the adapter through
 * buildRows, which also fills leagues. The rows and leagues share the same FilterLeagueData
 * objects, so the tap handler, select and onSure all work on one state. onSure saves the unticked
 * league ids under the key and posts them for the lists to re-filter.
 */
package net.gartario.kqd.ui.main.basketball.match.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import filter.FilterBasketBallClickListener
import json.JsonUtils
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.databinding.ActivityFilterBinding
import net.gartario.kqd.ui.main.basketball.match.bean.BasketBallCellInfo
import net.gartario.kqd.ui.main.match.filte.FilterModel
import net.gartario.kqd.ui.main.match.filte.MatchFilterAllAdapter
import net.gartario.kqd.ui.main.match.filte.bean.FilterLeagueData
import net.gartario.kqd.utils.DataCache
import java.util.TreeMap

/**
 * League filter of a basketball list page: the leagues of the matches the page holds, hot ones
 * first ("!") then by first letter, each ticked unless the page's filter (key) leaves it out.
 * 全选 ticks all, 反选 inverts, 确定 stores the unticked leagues for the page and tells the lists.
 */
class FilterBasketBallActivity : BaseActivity<FilterModel, ActivityFilterBinding>(R.layout.activity_filter) {

    companion object {
        private const val KEY = "FILTER_KEY"
        private const val DATA = "FILTER_DATA"

        /**
         * key: the page's filter key (FILTERBASKETBALLMATCH, ...SCHEDULE, ...RESULT, ...FOCUSE);
         * json: the page's matches as JSON.
         */
        @JvmStatic
        fun launch(context: Context, key: String, json: String) {
            context.startActivity(
                Intent(context, FilterBasketBallActivity::class.java).putExtra(KEY, key).putExtra(DATA, json)
            )
        }

        /** 全选 (FilterBasketBallClickListener 0). */
        @JvmStatic
        fun onSortClick(activity: FilterBasketBallActivity, view: View) = activity.select { true }

        /** 反选 (FilterBasketBallClickListener 1). */
        @JvmStatic
        fun onFilterClick(activity: FilterBasketBallActivity, view: View) = activity.select { !it.isSelect }

        /** 确定 (DispatchClickListener 5). */
        @JvmStatic
        fun onViewClick(activity: FilterBasketBallActivity, view: View) = activity.onSure()
    }

    /**
     * Rows come from buildRows: header entities carry a section string, the others a
     * FilterLeagueData.
     */
    private val mAdapter by lazy { MatchFilterAllAdapter(R.layout.dialog_football_item_league2) }
    /**
     * One entry per league, in first-seen order; the same objects sit in the adapter rows, so
     * changing isSelect here changes what the rows show once they are notified.
     */
    private val leagues = ArrayList<FilterLeagueData>()
    private var key = ""

    override fun initView(savedInstanceState: Bundle?) {
        key = intent.getStringExtra(KEY) ?: ""
        val content = LayoutInflater.from(this).inflate(R.layout.layout_basketball_filter, mBinding.root as ViewGroup, true)
        content.findViewById<View>(R.id.tv_back).setOnClickListener { finish() }
        content.findViewById<View>(R.id.tv_select_all).setOnClickListener(FilterBasketBallClickListener(this, 0))
        content.findViewById<View>(R.id.tv_select_invert).setOnClickListener(FilterBasketBallClickListener(this, 1))
        content.findViewById<View>(R.id.tv_sure).setOnClickListener { onViewClick(this, it) }
        val recyclerView = content.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            if (!item.isHeader) {
                val league = item.`object` as FilterLeagueData
                league.isSelect = !league.isSelect
                mAdapter.notifyItemChanged(position)
            }
        }
        mAdapter.setList(buildRows(intent.getStringExtra(DATA)))
    }

    /**
     * The ids of the leagues the page leaves out, as last saved by onSure: the home match list
     * (key FILTERBASKETBALLMATCH) reads them through getHomeFilterData(0, 2), every other key
     * through getOtherFilterData; when nothing is saved the list is empty, so all leagues start
     * ticked.
     */
    private fun excluded(): List<String> =
        (if ("FILTERBASKETBALLMATCH" == key) CacheManager.getHomeFilterData(0, 2) else CacheManager.getOtherFilterData(key))
            ?: emptyList()

    /** One row per league under its section header; a league's matches go into its matchids. */
    private fun buildRows(json: String?): List<LiveBattleSectionEntity> {
        // A missing DATA extra or a null parse result gives no rows at all.
        val cells: List<BasketBallCellInfo> = json?.let {
            JsonUtils.fromJson<List<BasketBallCellInfo>?>(it, object : TypeToken<List<BasketBallCellInfo>>() {}.type)
        } ?: emptyList()
        val excluded = excluded()
        // TreeMap orders the section keys by character code: "!" (hot leagues) sorts before "#"
        // (no first letter), which sorts before letters.
        val sections = TreeMap<String, ArrayList<FilterLeagueData>>()
        for (cell in cells) {
            val leagueId = cell.league_id ?: continue
            // Matches with no league id, or whose league DataCache does not know, are skipped.
            val league = DataCache.instance.getBasketLeagueById(leagueId) ?: continue
            // A league met again reuses its first entry, so ten matches of one league make one row
            // holding ten match ids; only a new league is added to leagues and to a section.
            val data = leagues.firstOrNull { it.league_id == leagueId } ?: FilterLeagueData().also {
                it.league_id = leagueId
                it.league_name = league.name_cn_short
                it.isSelect = !excluded.contains(leagueId)
                leagues.add(it)
                val section = if ("1" == league.is_hot) "!" else league.letter_first.takeUnless { l -> l.isNullOrEmpty() } ?: "#"
                sections.getOrPut(section) { ArrayList() }.add(it)
            }
            cell.id?.let { data.matchids.add(it) }
        }
        val rows = ArrayList<LiveBattleSectionEntity>()
        sections.forEach { (section, list) ->
            rows.add(LiveBattleSectionEntity(true, section))
            list.forEach { rows.add(LiveBattleSectionEntity(false, it)) }
        }
        return rows
    }

    /**
     * Applies the rule to every league, so { true } ticks all and { !it.isSelect } inverts each
     * one, then redraws every row.
     */
    private fun select(selected: (FilterLeagueData) -> Boolean) {
        leagues.forEach { it.isSelect = selected(it) }
        mAdapter.notifyDataSetChanged()
    }

    private fun onSure() {
        // Example: league A ticked, B and C unticked gives [B, C]; an empty list means nothing is
        // left out.
        val unselected = leagues.filter { !it.isSelect }.map { it.league_id }
        CacheManager.setFilterTab(key, 0)
        if ("FILTERBASKETBALLMATCH" == key) {
            CacheManager.saveHomeFilterData(0, unselected, 2)
        } else {
            CacheManager.saveOtherFilterData(key, unselected)
        }
        // ResultBasketBallFragment and HistoryBasketBallFocusActivity observe this value and
        // rebuild their rows when it changes.
        App.appViewModel.unselectedMatchIds.value = unselected
        finish()
    }
}
