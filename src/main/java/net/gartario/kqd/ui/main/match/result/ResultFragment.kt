/*
 * Shows finished football matches one day at a time. A tab strip holds the last seven days plus
 * any date picked in a dialog, and selecting a tab or pulling to refresh asks ResultViewModel for
 * that day's results. Results arrive through resultListLiveData and pass through paresData, which
 * keeps only the matches the stored "FILTERRESULT" filters allow, before landing in
 * MatchResultAdapter. Tab labels and the date keys sent with each request sit in two parallel
 * lists whose indices must match tab positions. The companion functions forward to the same
 * handlers as the listeners set in initView.
 */
package net.gartario.kqd.ui.main.match.result

import android.app.DatePickerDialog
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.evbevia.lib_base.ext.createEmptyView
import com.evbevia.lib_base.ext.setRefreshColors
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.databinding.FragmentScheduleOrResultBinding
import net.gartario.kqd.ui.main.match.all.FootballCellInfoBean
import net.gartario.kqd.ui.main.match.detail.MatchDetailActivity
import net.gartario.kqd.utils.DataCache
import util.DateUtils
import java.text.ParseException
import java.util.Calendar

class ResultFragment :
    BaseFragment<ResultViewModel, FragmentScheduleOrResultBinding>(R.layout.fragment_schedule_or_result),
    TabLayout.OnTabSelectedListener {


    companion object {
        fun newInstance() = ResultFragment()

        /*
         * Entry points of the dispatcher listeners (CallbackDispatcher, DispatchingObserver,
         * ViewModelObserver, SwitchClickListener, MatchDateSetListener).
         */
        @JvmStatic
        fun onItemClick(fragment: ResultFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The clicked row must hold a non-null id, or the !! throws.
            MatchDetailActivity.launch(fragment.requireContext(), (adapter.data[position] as FootballCellInfoBean).id!!)
        }

        @JvmStatic
        fun onSwipeRefresh(fragment: ResultFragment) = fragment.onRefresh()

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onDataChanged(fragment: ResultFragment, data: Any?) {
            (data as List<FootballCellInfoBean>?)?.let { fragment.handleArticleData(it) }
        }

        @JvmStatic
        fun onResultListLoaded(fragment: ResultFragment, data: List<*>?) = onDataChanged(fragment, data)

        @JvmStatic
        fun onViewClicked(fragment: ResultFragment, view: View) = fragment.mBinding.dateButton.performClick()

        @JvmStatic
        fun onDatePicked(fragment: ResultFragment, view: View, year: Int, month: Int, dayOfMonth: Int) {
            // DatePicker months are zero-based, so month 0 becomes "01", and %02d pads month and
            // day to two digits, as the picker callback in initView does.
            fragment.addDate(String.format("%d-%02d-%02d", year, month + 1, dayOfMonth))
        }
    }

    private val mAdapter by lazy { MatchResultAdapter() }

    /**
     * Set by getDate and read for the picker's maxDate, so getDate must have run before the date
     * button is tapped.
     */
    private lateinit var cal: Calendar
    private var year = 0
    private var month = 0
    private var day = 0
    /**
     * Index i in both lists belongs to tab i: labels here, request date keys in stringDataList,
     * which onRefresh and onTabSelected index by tab position.
     */
    private val stringTabList = ArrayList<String>()
    private val stringDataList = ArrayList<String>()

    /**
     * Keeps tabs in ascending date order. It walks the existing keys and selects the tab whose
     * date equals the picked one, or inserts a new tab before the first later date. Both lists are
     * updated before addTab, because adding a selected tab fires onTabSelected, which reads
     * stringDataList at the new position. A date later than every key is appended as the last tab,
     * with the raw string as its label.
     */
    private fun addDate(date: String) {
        try {
            val dateTime = DateUtils.parse(date)
            for (i in stringDataList.indices) {
                val dateInfo = DateUtils.parse(stringDataList[i])
                if (dateTime.time == dateInfo.time) {
                    val tab: TabLayout.Tab = mBinding.tabLayout.getTabAt(i)!!
                    tab.select()
                    return
                } else if (dateTime.time < dateInfo.time) {
                    val dateStr = DateUtils.format(dateTime)
                    stringTabList.add(i, dateStr)
                    stringDataList.add(i, date)
                    mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(dateStr), i, true)
                    return
                }
            }

            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(date), true)

        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    /**
     * Builds seven entries for offsets -6 through 0: i = 0 gives dayPos -6 and i = 6 gives 0, so
     * the order runs from six days ago up to today. Today's tab gets an empty label. The stored
     * year, month and day seed the date picker.
     */
    private fun getDate() {
        cal = Calendar.getInstance()
        year = cal.get(Calendar.YEAR)
        month = cal.get(Calendar.MONTH)
        day = cal.get(Calendar.DAY_OF_MONTH)
        for (i in 0..6) {
            val dayPos = i - 6
            stringDataList.add(DateUtils.dayKey(dayPos))
            if (i == 6) {
                stringTabList.add("")
            } else {
                stringTabList.add(DateUtils.dayLabel(dayPos))
            }
        }
    }


    override fun createObserve() {
        super.createObserve()

        mViewModel.resultListLiveData.observe(viewLifecycleOwner, Observer {
            it?.let { handleArticleData(it) }
        })

        // Re-apply the filters to the current data when the filter changes
        App.appViewModel.filterLeagueIds.observe(viewLifecycleOwner, Observer {
            // Refilters the last delivered list, so a filter change before the first result
            // arrives does nothing.
            mViewModel.resultListLiveData.value?.let { handleArticleData(it) }
        })
    }

    /**
     * Clears the refresh spinner whatever the result and shows the empty view when filtering
     * leaves no match.
     */
    private fun handleArticleData(response: List<FootballCellInfoBean>) {
        val infos: List<FootballCellInfoBean> = response.toMutableList()
        mBinding.swipeRefreshLayout.isRefreshing = false
        val dataList = paresData(infos)
        if(dataList.isEmpty()){
            mAdapter.setList(null)
            mAdapter.setEmptyView(mBinding.recyclerView.createEmptyView(""))
        } else
            mAdapter.setList(dataList)

    }

    override fun initView() {

        mBinding.recyclerView.layoutManager = LinearLayoutManager(mBinding.recyclerView.context)
        mBinding.recyclerView.adapter = mAdapter
        //设置 RecyclerView 的点击事件
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val team = adapter.data[position] as FootballCellInfoBean
            MatchDetailActivity.launch(requireContext(), team.id!!)
        }

        mBinding.swipeRefreshLayout.setRefreshColors()


        mBinding.swipeRefreshLayout.setOnRefreshListener {
            //网络请求
            onRefresh()
        }

        // The picker opens at the date stored by getDate, and it cannot go past cal.
        mBinding.dateButton.setOnClickListener {
            context?.let {
                DatePickerDialog(
                    it,
                    2131821363,
                    { datePicker, year, month, dayOfMonth ->
                        Log.e("ScheduleActivity:", "Data:$year:$month:$dayOfMonth")
                        addDate(String.format("%d-%02d-%02d", year, month + 1, dayOfMonth))
                    }, year, month, day
                )
            }?.apply {
                val datePickerDialog = datePicker
                datePickerDialog.maxDate = cal.timeInMillis
            }?.show()
        }

        mBinding.tabLayout.addOnTabSelectedListener(this)

    }

    /**
     * Adds the tabs with index 6, today, selected. It then scrolls the strip to that tab after 50
     * ms and fetches results for the selected tab.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        getDate()
        for (i in stringTabList.indices) {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(stringTabList[i]), i, i == 6)
        }

        Handler().postDelayed(
            {
                mBinding.tabLayout.setScrollPosition(6, 0f, true)
            }, 50
        )

        onRefresh()

    }

    private fun onRefresh() {
        mBinding.swipeRefreshLayout.isRefreshing = true
        // Relies on the tab/list index pairing to turn the selected tab into a date key.
        val position = mBinding.tabLayout.selectedTabPosition
        mViewModel.fetchFootballMatchResultList(stringDataList[position])
    }

    /**
     * Filter modes come from the stored tab: 1 keeps super leagues, 2 keeps lottery_type bit 1, 4
     * keeps bit 2, 3 keeps bit 4 and 0 keeps all. For example, lottery_type 3 passes modes 2 and 4
     * but not 3. In every mode, matches with no league_id, or whose league DataCache does not
     * know, are dropped. The else-if chain adds each match at most once.
     */
    private fun paresData(data: List<FootballCellInfoBean>): List<FootballCellInfoBean> {
        // No stored tab (-1) shows every match, as tab 0 does.
        val listFilterBean = CacheManager.getFilterTab("FILTERRESULT").coerceAtLeast(0)
        val dataList: MutableList<FootballCellInfoBean> = mutableListOf<FootballCellInfoBean>()
        for (i in data.indices) {
            val beanNew = data[i]
            val leagueId = beanNew.league_id
            if (leagueId != null) {
                val leagueBean = DataCache.instance.getLeagueById(leagueId)
                if (leagueBean != null) {
                    if ("1" == leagueBean.is_super && listFilterBean == 1) {
                        dataList.add(beanNew)
                    } else if ((beanNew.lottery_type and 1) == 1 && listFilterBean == 2) {
                        dataList.add(beanNew)
                    } else if ((beanNew.lottery_type and 2) == 2 && listFilterBean == 4) {
                        dataList.add(beanNew)
                    } else if ((beanNew.lottery_type and 4) == 4 && listFilterBean == 3) {
                        dataList.add(beanNew)
                    } else if (listFilterBean == 0) { // all
                        dataList.add(beanNew)
                    }
                }
            }
        }

        val otherFilterData = CacheManager.getOtherFilterData("FILTERRESULT")
        if (otherFilterData != null) {
            // Walks backwards so that removeAt does not shift entries still to be checked.
            for (i in dataList.indices.reversed()) {
                if (otherFilterData.contains(dataList[i].league_id)) {
                    dataList.removeAt(i)
                }
            }
        }
        return dataList
    }


    /**
     * Stored filters are dropped along with the fragment.
     */
    override fun onDestroy() {
        CacheManager.clear("FILTERRESULT")
        super.onDestroy()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val tabPos = tab!!.position
        mBinding.swipeRefreshLayout.isRefreshing = true
        // Starts the new day's fetch and then drops the stored filters.
        mViewModel.fetchFootballMatchResultList(stringDataList[tabPos])
        CacheManager.clear("FILTERRESULT")
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        // Turns the spinner off when a request fails.
        mBinding.swipeRefreshLayout.isRefreshing = false
    }
}
