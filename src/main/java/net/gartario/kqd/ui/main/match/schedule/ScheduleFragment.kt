/*
 * Shows one day of fixtures for the selected tab. stringDataList holds each tab's day key at the
 * same index as the tab. Selecting a tab, pulling to refresh or picking a date ends in onRefresh,
 * which fetches that day through ScheduleViewModel. Each result, and each league filter change, is
 * filtered by paresData using the cached FILTERSCHEDULE choices before it reaches the list. The
 * follow star calls the view model and, on success, updates the item and publishes CollectData.
 * The cached filter is cleared in onDestroy.
 */
package net.gartario.kqd.ui.main.match.schedule

import android.app.DatePickerDialog
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evbevia.lib_base.ext.createEmptyView
import com.evbevia.lib_base.ext.setRefreshColors
import com.evbevia.lib_base.widgets.CheckedImageView
import com.google.android.material.tabs.TabLayout
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.data.bean.CollectData
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.databinding.FragmentScheduleOrResultBinding
import net.gartario.kqd.ui.main.match.bean.FootballFeatureBean
import net.gartario.kqd.ui.main.match.detail.MatchDetailActivity
import net.gartario.kqd.utils.DataCache
import util.DateUtils
import java.util.Calendar

/**
 * 赛程: the fixtures of today and the next six days, one tab a day; the date button adds a later
 * day. The league filter of MatchFragment (key FILTERSCHEDULE) applies.
 */
class ScheduleFragment :
    BaseFragment<ScheduleViewModel, FragmentScheduleOrResultBinding>(R.layout.fragment_schedule_or_result),
    TabLayout.OnTabSelectedListener {

    companion object {
        fun newInstance() = ScheduleFragment()

        /*
         * Entry points of the dispatcher listeners (ViewClickListener, ItemClickDispatcher,
         * CollectUrlClickListener, MatchDateSetListener, CallbackDispatcher).
         */
        @JvmStatic
        fun onScheduleClick(fragment: ScheduleFragment, view: View) = fragment.showDatePicker()

        @JvmStatic
        fun onMatchItemClick(
            matchAdapter: MatchFeatureAdapter, fragment: ScheduleFragment,
            adapter: BaseQuickAdapter<*, *>, view: View, position: Int
        ) = fragment.openMatch(matchAdapter.getItem(position))

        @JvmStatic
        fun handleItemChildClick(fragment: ScheduleFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            fragment.onAttentionClick(view, position)

        @JvmStatic
        fun onDatePicked(fragment: ScheduleFragment, view: View, year: Int, month: Int, dayOfMonth: Int) =
            fragment.addDate(String.format("%d-%02d-%02d", year, month + 1, dayOfMonth))

        @JvmStatic
        fun onSwipeRefresh(fragment: ScheduleFragment) = fragment.onRefresh()
    }

    /**
     * Click handlers are attached in initView.
     */
    private val mAdapter by lazy { MatchFeatureAdapter() }

    /** The day keys (yyyy-MM-dd) of the tabs, in tab order. */
    private val stringDataList = ArrayList<String>()

    /**
     * The tab listener is added here, before lazyLoadData adds the tabs. Adding the first tab as
     * selected then calls onTabSelected and loads today.
     */
    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mBinding.recyclerView.context)
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position -> openMatch(mAdapter.getItem(position)) }
        mAdapter.addChildClickViewIds(R.id.attention)
        mAdapter.setOnItemChildClickListener { _, view, position -> onAttentionClick(view, position) }
        mBinding.swipeRefreshLayout.setRefreshColors()
        mBinding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        mBinding.dateButton.setOnClickListener { showDatePicker() }
        mBinding.tabLayout.addOnTabSelectedListener(this)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Offset 0 is today; its tab is added selected, which triggers the first fetch.
        for (day in 0..6) {
            stringDataList.add(DateUtils.dayKey(day))
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(DateUtils.dayLabel(day)), day == 0)
        }
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.featureListLiveData.observe(viewLifecycleOwner) { it?.let { showList(it) } }
        // A league filter change re-filters the last fetched list without a new request.
        App.appViewModel.filterLeagueIds.observe(viewLifecycleOwner) {
            mViewModel.featureListLiveData.value?.let { showList(it) }
        }
    }

    private fun onRefresh() {
        // With no tab selected yet (before lazyLoadData), a pull does nothing.
        val position = mBinding.tabLayout.selectedTabPosition
        if (position < 0) return
        mBinding.swipeRefreshLayout.isRefreshing = true
        // Looks up the day key at the same index as the tab.
        mViewModel.fetchFootballMatchFeature(stringDataList[position])
    }

    private fun showList(list: List<FootballFeatureBean>) {
        mBinding.swipeRefreshLayout.isRefreshing = false
        // When filtering removes every match, the list is cleared and the empty view is shown.
        val data = paresData(list)
        if (data.isEmpty()) {
            mAdapter.setList(null)
            mAdapter.setEmptyView(mBinding.recyclerView.createEmptyView(""))
        } else {
            mAdapter.setList(data)
        }
    }

    /**
     * Keeps the matches of the chosen filter tab (0 all, 1 top leagues, 2/3/4 the lottery bits
     * 1/4/2) and drops the leagues the filter excluded.
     */
    private fun paresData(data: List<FootballFeatureBean>): MutableList<FootballFeatureBean> {
        // MatchFragment writes these choices under the same key; they are read on every call, so
        // the current filter applies.
        val tab = CacheManager.getFilterTab("FILTERSCHEDULE")
        val excluded = CacheManager.getOtherFilterData("FILTERSCHEDULE") ?: emptyList()
        return data.filter { bean ->
            val league = bean.league_id?.let { DataCache.instance.getLeagueById(it) } ?: return@filter false
            // lottery_type is read as bit flags; a missing or non-numeric value counts as 0, which
            // fails tabs 2 to 4. Example: 5 (1 and 4) passes tabs 2 and 3 but not 4.
            val lottery = bean.lottery_type?.toIntOrNull() ?: 0
            val kept = when (tab) {
                1 -> "1" == league.is_super
                2 -> lottery and 1 == 1
                3 -> lottery and 4 == 4
                4 -> lottery and 2 == 2
                else -> true
            }
            // Excluded leagues are matched by their league_id string.
            kept && !excluded.contains(bean.league_id)
        }.toMutableList()
    }

    private fun openMatch(item: FootballFeatureBean) {
        MatchDetailActivity.launch(requireContext(), item.id!!)
    }

    /**
     * The follow star: follows or stops following the match, then tells the other lists.
     */
    private fun onAttentionClick(view: View, position: Int) {
        if (view.id != R.id.attention) return
        val item = mAdapter.getItem(position)
        // A followed match (is_attach 1) sends type 2 to stop following; otherwise type 1 follows.
        val type = if (item.is_attach == 1) 2 else 1
        mViewModel.fetchFootballMatchFocus(item.id!!.toInt(), type) {
            // Runs only in the success callback, so the item and the star change only after the
            // server accepts.
            item.is_attach = if (type == 1) 1 else 0
            (view as CheckedImageView).isChecked = item.is_attach == 1
            // Tells other lists about the match's new follow state.
            App.appViewModel.collectData.value = CollectData(id = item.id!!.toInt(), collect = item.is_attach == 1)
        }
    }

    private fun showDatePicker() {
        val cal = Calendar.getInstance()
        // DatePicker months start at 0, hence the +1. The zero-padded format matches the day keys
        // in stringDataList.
        DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
            addDate(String.format("%d-%02d-%02d", year, month + 1, dayOfMonth))
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).apply {
            // The minimum is now, so past days cannot be picked but today can.
            datePicker.minDate = cal.timeInMillis
        }.show()
    }

    /**
     * Selects the tab of the date, adding one in date order when there is none yet.
     */
    private fun addDate(date: String) {
        // A known date only selects its tab; that tab's selection fetches it unless it is already
        // selected.
        val index = stringDataList.indexOf(date)
        if (index >= 0) {
            mBinding.tabLayout.getTabAt(index)?.select()
            return
        }
        val time = DateUtils.parse(date).time
        // The date goes before the first later key, or at the end. Example: the tabs reach day 12
        // and a 25th was added; picking the 20th inserts it before the 25th.
        var position = stringDataList.indexOfFirst { DateUtils.parse(it).time > time }
        if (position < 0) position = stringDataList.size
        stringDataList.add(position, date)
        // The new tab is selected at once, which fetches its day. Its label comes from
        // DateUtils.format, not dayLabel.
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(DateUtils.format(DateUtils.parse(date))), position, true)
    }

    /**
     * Every selection refetches, even a day loaded before.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) = onRefresh()

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        mBinding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onDestroy() {
        // Clears the cached filter of this screen before the base teardown.
        CacheManager.clear("FILTERSCHEDULE")
        super.onDestroy()
    }
}
