/*
 * Shows one day of basketball fixtures per tab and fetches that day through the view model each
 * time its tab is selected. stringDataList and the tab layout are kept in step, so a tab's
 * position is also the index of its day key: lazyLoadData fills both, and addDate inserts into
 * both at the same position. Pull-to-refresh, tab selection and a picked date all end in
 * onRefresh, which reads the selected tab; either the answer or requestError stops the spinner.
 * Tapping the follow star updates that row in place and publishes the change on
 * App.appViewModel.collectData.
 */
package net.gartario.kqd.ui.main.basketball.match.schedule

import android.app.DatePickerDialog
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evbevia.lib_base.ext.createEmptyView
import com.evbevia.lib_base.ext.setRefreshColors
import com.google.android.material.tabs.TabLayout
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.data.bean.CollectData
import net.gartario.kqd.databinding.FragmentScheduleOrResultBinding
import net.gartario.kqd.ui.main.basketball.detail.MatchBasketBallDetailActivity
import net.gartario.kqd.ui.main.basketball.match.adapter.BasketBallMatchLiveAdapter
import net.gartario.kqd.ui.main.basketball.match.bean.BasketBallCellInfo
import util.DateUtils
import java.util.Calendar

/**
 * 赛程 of basketball: the fixtures of today and the next six days, one tab a day; the date button
 * adds a later day. The league filter of MatchBasketBallFragment (key FILTERBASKETBALLSCHEDULE)
 * applies.
 */
class ScheduleBasketBallFragment :
    BaseFragment<ScheduleBasketBallViewModel, FragmentScheduleOrResultBinding>(R.layout.fragment_schedule_or_result),
    TabLayout.OnTabSelectedListener {

    companion object {
        fun newInstance() = ScheduleBasketBallFragment()

        /*
         * Entry points of the dispatcher listeners (ItemClickDispatcher, AdapterItemListener,
         * SwitchClickListener, FocusDateSetListener, CallbackDispatcher).
         */
        @JvmStatic
        fun onMatchItemClick(
            matchAdapter: BasketBallMatchLiveAdapter, fragment: ScheduleBasketBallFragment,
            adapter: BaseQuickAdapter<*, *>, view: View, position: Int
        ) = fragment.openMatch(position)

        /**
         * Child clicks go to the follow toggle; iv_collect is the only child view that initView
         * registers.
         */
        @JvmStatic
        fun onItemChildClick(
            matchAdapter: BasketBallMatchLiveAdapter, fragment: ScheduleBasketBallFragment,
            adapter: BaseQuickAdapter<*, *>, view: View, position: Int
        ) = fragment.onFocusClick(position)

        @JvmStatic
        fun onViewClicked(fragment: ScheduleBasketBallFragment, view: View) = fragment.showDatePicker()

        /**
         * The picker counts months from 0, so 1 is added: month 2, day 5 becomes "-03-05", the
         * same yyyy-MM-dd form as the tab keys.
         */
        @JvmStatic
        fun onDatePicked(fragment: ScheduleBasketBallFragment, view: View, year: Int, month: Int, dayOfMonth: Int) =
            fragment.addDate(String.format("%d-%02d-%02d", year, month + 1, dayOfMonth))

        @JvmStatic
        fun onSwipeRefresh(fragment: ScheduleBasketBallFragment) = fragment.onRefresh()
    }

    /**
     * Lazy because viewLifecycleOwner can only be read once the fragment's view exists; initView
     * is the first to touch the adapter.
     */
    private val mAdapter by lazy {
        BasketBallMatchLiveAdapter(viewLifecycleOwner, null, R.layout.item_match_schedule_basketball)
    }

    /** The day keys (yyyy-MM-dd) of the tabs, in tab order. */
    private val stringDataList = ArrayList<String>()

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mBinding.recyclerView.context)
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position -> openMatch(position) }
        // Child clicks fire only for ids registered here, so only iv_collect reaches onFocusClick.
        mAdapter.addChildClickViewIds(R.id.iv_collect)
        mAdapter.setOnItemChildClickListener { _, _, position -> onFocusClick(position) }
        mBinding.swipeRefreshLayout.setRefreshColors()
        mBinding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        mBinding.dateButton.setOnClickListener { showDatePicker() }
        // The listener has to be in place before the tabs are added with selection, because that
        // selection is what starts the first fetch.
        mBinding.tabLayout.addOnTabSelectedListener(this)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Keys and tabs are added together in the order day 0 to 6, so key i belongs to tab i.
        for (day in 0..6) {
            stringDataList.add(DateUtils.dayKey(day))
            // Selecting today's tab calls onTabSelected, which loads today through onRefresh.
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(DateUtils.dayLabel(day)), day == 0)
        }
    }

    override fun createObserve() {
        super.createObserve()
        // Null answers are skipped; each list that does arrive is filtered before it is shown.
        mViewModel.featureListLiveData.observe(viewLifecycleOwner) { it?.let { showList(it) } }
        // When this set changes, the last fetched list is shown again, so the filter's current
        // state applies without a new request.
        App.appViewModel.unselectedMatchIds.observe(viewLifecycleOwner) {
            mViewModel.featureListLiveData.value?.let { showList(it) }
        }
    }

    private fun onRefresh() {
        val position = mBinding.tabLayout.selectedTabPosition
        // The position is -1 while no tab is selected; no request is made, and the spinner is not
        // started.
        if (position < 0) return
        mBinding.swipeRefreshLayout.isRefreshing = true
        mViewModel.fetchFootballMatchFeature(stringDataList[position])
    }

    private fun showList(list: List<BasketBallCellInfo>) {
        // Every answer stops the spinner; requestError stops it on failure.
        mBinding.swipeRefreshLayout.isRefreshing = false
        // Rows are filtered by the league choice stored under this key, so a day that has fixtures
        // can still end up empty here.
        val rows = BasketBallMatchLiveAdapter.filterRows(list, "FILTERBASKETBALLSCHEDULE")
        mAdapter.setList(rows)
        if (rows.isEmpty()) {
            mAdapter.setEmptyView(mBinding.recyclerView.createEmptyView(""))
        }
    }

    private fun openMatch(position: Int) {
        // Each row must hold a BasketBallCellInfo for this cast to work, and its id must be
        // non-null for the !! check.
        val cell = mAdapter.getItem(position).`object` as BasketBallCellInfo
        MatchBasketBallDetailActivity.launch(requireContext(), cell.id!!)
    }

    /**
     * The follow star: follows or stops following the match, then tells the other lists.
     */
    private fun onFocusClick(position: Int) {
        val cell = mAdapter.getItem(position).`object` as BasketBallCellInfo
        // force 1 means the match is followed, so a tap sends 2 to stop following; any other value
        // sends 1 to follow.
        val type = if (cell.force == 1) 2 else 1
        mViewModel.fetchFootballMatchFocus(cell.id!!.toInt(), type) {
            // The new force value comes from the type that was sent, not from the answer: after
            // type 1 force becomes 1, after type 2 it becomes 0.
            cell.force = if (type == 1) 1 else 0
            // The focus payload lets the adapter rebind only the star, not the whole row.
            mAdapter.notifyItemChanged(position, BasketBallMatchLiveAdapter.PAYLOAD_FOCUS)
            // Other lists observe collectData; collect is true when the match is now followed.
            App.appViewModel.collectData.value = CollectData(cell.id!!.toInt(), collect = cell.force == 1)
        }
    }

    private fun showDatePicker() {
        val cal = Calendar.getInstance()
        DatePickerDialog(requireContext(), { view, year, month, dayOfMonth ->
            onDatePicked(this, view, year, month, dayOfMonth)
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).apply {
            // minDate is the current moment, so no earlier day can be picked; a picked day reaches
            // addDate through onDatePicked.
            datePicker.minDate = cal.timeInMillis
        }.show()
    }

    /**
     * Selects the tab of the date, adding one in date order when there is none yet.
     */
    private fun addDate(date: String) {
        val index = stringDataList.indexOf(date)
        if (index >= 0) {
            // If the tab is already selected, TabLayout reports a reselection, which does nothing
            // here, so no new fetch is made.
            mBinding.tabLayout.getTabAt(index)?.select()
            return
        }
        val time = DateUtils.parse(date).time
        // Finds the first key later than the picked date, which keeps the keys in date order; with
        // days 0..6 and a pick nine days ahead, nothing is later, so the result is -1.
        var position = stringDataList.indexOfFirst { DateUtils.parse(it).time > time }
        // Nothing later means the date goes at the end, at index 7 in that example.
        if (position < 0) position = stringDataList.size
        stringDataList.add(position, date)
        // The tab is added at the same index as its key and selected, and that selection fetches
        // the new day.
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(DateUtils.format(DateUtils.parse(date))), position, true)
    }

    /**
     * Every selection fetches the selected day's fixtures again.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) = onRefresh()

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        // On failure the spinner stops and the list keeps its old rows.
        mBinding.swipeRefreshLayout.isRefreshing = false
    }
}
