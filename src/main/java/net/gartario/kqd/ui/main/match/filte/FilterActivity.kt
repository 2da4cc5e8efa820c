/*
 * Lets the user choose which leagues a match list shows. buildLists turns the passed-in matches
 * into five separate league lists, one per tab, each league holding its match ids, plus the
 * lettered sections shown on tab 0. initView restores the saved tab and marks each league selected
 * unless its id was saved as excluded. Taps, select all and invert change only the current tab's
 * objects. 确定 saves that tab's unchecked ids and posts them to the app view model.
 */
package net.gartario.kqd.ui.main.match.filte

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.reflect.TypeToken
import json.JsonUtils
import java.util.TreeMap
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.databinding.ActivityFilterBinding
import net.gartario.kqd.ui.main.match.all.FootballCellInfoBean
import net.gartario.kqd.ui.main.match.filte.bean.FilterLeagueData
import net.gartario.kqd.utils.DataCache

/**
 * 赛事筛选: the leagues of a list's matches, on five tabs (all, grouped by first letter with the
 * hot leagues first; top leagues; and the three lottery kinds). 确定 keeps the chosen tab and the
 * leagues left unchecked under the list's key (FILTERMATCH, FILTERSCHEDULE, FILTERRESULT,
 * FILTERFOCUSE) and tells the lists.
 */
class FilterActivity : BaseActivity<FilterModel, ActivityFilterBinding>(R.layout.activity_filter) {

    companion object {
        private const val EXTRA_KEY = "filter_key"
        private const val EXTRA_DATA = "filter_data"

        /**
         * key names the list; json is the list's matches (football cells or fixtures).
         */
        fun launch(context: Context, key: String, json: String?) {
            context.startActivity(
                Intent(context, FilterActivity::class.java).putExtra(EXTRA_KEY, key).putExtra(EXTRA_DATA, json)
            )
        }

        /** Entry point of DispatchClickListener. */
        @JvmStatic
        fun onViewClick(activity: FilterActivity, view: View) = activity.onClick(view)
    }

    /**
     * The index in this array is the tab index used by tabLists, lotteryBits and the saved tab.
     */
    private val mTitles = arrayOf("全部", "一级", "竞彩", "足彩", "北单")

    /** The lottery bit of tabs 2, 3 and 4. */
    private val lotteryBits = intArrayOf(0, 0, 1, 4, 2)

    private lateinit var key: String
    private lateinit var content: View
    private lateinit var recyclerView: RecyclerView
    private lateinit var tvCount: TextView

    /** The leagues of each tab; tab 0 in letter order. */
    private val tabLists = Array(5) { ArrayList<FilterLeagueData>() }
    /**
     * Holds the letter headers and league rows for tab 0. Its rows are the same objects as
     * tabLists[0], so a change to one shows in the other.
     */
    private val sections = ArrayList<LiveBattleSectionEntity>()
    private var currentTab = 0

    private val allAdapter = MatchFilterAllAdapter(R.layout.dialog_football_item_league2)
    private val tabAdapter = MatchFilterAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        key = intent.getStringExtra(EXTRA_KEY) ?: ""
        // With attachToRoot true, inflate returns the root itself, so content is the screen's root
        // and the lookups below search the whole layout.
        content = layoutInflater.inflate(R.layout.content_filter, mBinding.root as ViewGroup, true)
        recyclerView = content.findViewById(R.id.rv_league)
        tvCount = content.findViewById(R.id.tv_count)
        listOf(R.id.tv_back, R.id.tv_select_all, R.id.tv_select_inverse, R.id.tv_sure).forEach { id ->
            content.findViewById<View>(id).setOnClickListener { onClick(it) }
        }
        buildLists()
        // A stored tab outside 0..4 is clamped into range.
        currentTab = CacheManager.getFilterTab(key).coerceIn(0, mTitles.size - 1)
        // The home list keeps an excluded list per tab, and other lists keep one per key. With
        // nothing saved, every league starts selected.
        val excluded = (if (key == "FILTERMATCH") CacheManager.getHomeFilterData(currentTab)
        else CacheManager.getOtherFilterData(key)) ?: emptyList()
        // The ids saved for one tab set the selection on all five tabs, but each tab owns separate
        // objects, so later taps affect only one tab.
        tabLists.forEach { list -> list.forEach { it.isSelect = !excluded.contains(it.league_id) } }

        val layoutManager = GridLayoutManager(this, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // League cells take one of three columns. A letter header spans the whole row, but
            // only while tab 0's adapter is attached.
            override fun getSpanSize(position: Int): Int =
                if (recyclerView.adapter === allAdapter && sections.getOrNull(position)?.isHeader == true) 3 else 1
        }
        recyclerView.layoutManager = layoutManager
        allAdapter.setOnItemClickListener { _, _, position ->
            toggle(sections[position].`object` as? FilterLeagueData ?: return@setOnItemClickListener)
            allAdapter.notifyItemChanged(position)
        }
        tabAdapter.setOnItemClickListener { _, _, position ->
            toggle(tabAdapter.getItem(position))
            tabAdapter.notifyItemChanged(position)
        }
        val tabs = content.findViewById<SegmentTabLayout>(R.id.tab_filter)
        tabs.setTabData(mTitles)
        tabs.currentTab = currentTab
        tabs.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) = showTab(position)

            override fun onTabReselect(position: Int) {
            }
        })
        showTab(currentTab)
    }

    /**
     * The leagues of the matches handed in, each with its matches' ids; a match counts on every
     * tab it belongs to. Matches of leagues missing from the league cache are left out.
     */
    private fun buildLists() {
        val type = object : TypeToken<List<FootballCellInfoBean>>() {}.type
        val data: List<FootballCellInfoBean> =
            intent.getStringExtra(EXTRA_DATA)?.let { runCatching { JsonUtils.fromJson<List<FootballCellInfoBean>>(it, type) }.getOrNull() }
                ?: emptyList()
        val letters = TreeMap<String, ArrayList<FilterLeagueData>>()
        for (cell in data) {
            // Cells without a league id, or whose league is not cached, are left off every tab.
            val leagueId = cell.league_id ?: continue
            val league = DataCache.instance.getLeagueById(leagueId) ?: continue
            // "!" (hot) sorts before "#" (no letter), and both before the letters.
            val letter = when {
                "1" == league.is_hot -> "!"
                TextUtils.isEmpty(league.letter_first) -> "#"
                else -> league.letter_first
            }
            // A hot league is filed under "!" only, not also under its letter.
            add(letters.getOrPut(letter) { ArrayList() }, cell, league.name_cn_short)
            if ("1" == league.is_super) add(tabLists[1], cell, league.name_cn_short)
            for (tab in 2..4) {
                // The infix and binds tighter than ==, so this tests whether the tab's bit is set.
                // lottery_type 5 carries bits 1 and 4, so the match lands on 竞彩 and 足彩 but not on
                // 北单.
                if (cell.lottery_type and lotteryBits[tab] == lotteryBits[tab]) add(tabLists[tab], cell, league.name_cn_short)
            }
        }
        // TreeMap iteration yields the sections in key order.
        for ((letter, leagues) in letters) {
            sections.add(LiveBattleSectionEntity(true, letter))
            leagues.forEach { sections.add(LiveBattleSectionEntity(false, it)) }
            tabLists[0].addAll(leagues)
        }
    }

    private fun add(list: ArrayList<FilterLeagueData>, cell: FootballCellInfoBean, name: String?) {
        // The linear search keeps one entry per league in each list. Two cells of the same league
        // give one entry holding both match ids.
        val entry = list.firstOrNull { it.league_id == cell.league_id } ?: FilterLeagueData().also {
            it.league_id = cell.league_id
            it.league_name = name
            list.add(it)
        }
        entry.matchids.add(cell.id)
    }

    private fun showTab(position: Int) {
        currentTab = position
        if (position == 0) {
            recyclerView.adapter = allAdapter
            allAdapter.setList(sections)
        } else {
            recyclerView.adapter = tabAdapter
            tabAdapter.setList(tabLists[position])
        }
        updateCount()
    }

    private fun toggle(item: FilterLeagueData) {
        item.isSelect = !item.isSelect
        updateCount()
    }

    private fun updateCount() {
        // Counts matches, not leagues: selected leagues holding 3 and 5 matches show 已选8场.
        val count = tabLists[currentTab].filter { it.isSelect }.sumOf { it.matchids.size }
        tvCount.text = String.format("已选%d场", count)
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.tv_back -> finish()
            R.id.tv_select_all, R.id.tv_select_inverse -> {
                // Select all sets every league of the current tab, and invert flips each one.
                // Other tabs are untouched.
                tabLists[currentTab].forEach { it.isSelect = view.id == R.id.tv_select_all || !it.isSelect }
                recyclerView.adapter?.notifyDataSetChanged()
                updateCount()
            }
            R.id.tv_sure -> onSure()
        }
    }

    /**
     * Keeps the tab and the unchecked leagues of it, as MatchFragment's quick filter does.
     */
    private fun onSure() {
        // Only the current tab's unchecked ids are saved, and choices made on other tabs are
        // dropped.
        val excluded = tabLists[currentTab].filter { !it.isSelect }.map { it.league_id }
        CacheManager.setFilterTab(key, currentTab)
        if (key == "FILTERMATCH") CacheManager.saveHomeFilterData(currentTab, excluded)
        else CacheManager.saveOtherFilterData(key, excluded)
        // Posts the excluded ids and the tab index for the match lists, then closes.
        App.appViewModel.filterLeagueIds.value = excluded
        App.appViewModel.refreshEvent.value = currentTab
        finish()
    }
}
