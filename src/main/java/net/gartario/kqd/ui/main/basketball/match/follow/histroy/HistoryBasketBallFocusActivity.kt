/*
 * Pages through the basketball matches the user followed between the dates shown in the two date
 * views. request sends those texts and currentPage to the view model. onPageLoaded collects each
 * page into cells and then advances or ends paging. showList rebuilds the rows from cells through
 * the FILTERBASKETBALLFOCUSE league filter, and does so again whenever
 * App.appViewModel.unselectedMatchIds changes. Changing a date or pulling to refresh starts again
 * from page 1.
 */
package net.gartario.kqd.ui.main.basketball.match.follow.histroy

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbevia.lib_base.ext.createEmptyView
import json.JsonUtils
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.data.bean.CollectData
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.databinding.ActivityUserPointBinding
import net.gartario.kqd.ui.main.basketball.detail.MatchBasketBallDetailActivity
import net.gartario.kqd.ui.main.basketball.match.adapter.BasketBallMatchLiveAdapter
import net.gartario.kqd.ui.main.basketball.match.bean.BasketBallCellInfo
import net.gartario.kqd.ui.main.basketball.match.filter.FilterBasketBallActivity
import util.DateUtils
import java.util.Calendar

/**
 * The basketball matches the user followed between two dates (default: the last three months up
 * to tomorrow), 20 a page, loaded on scrolling. The title's filter icon opens the league filter
 * (key FILTERBASKETBALLFOCUSE); the star stops following a match.
 */
class HistoryBasketBallFocusActivity :
    BaseActivity<HistoryBasketBallFocusViewModel, ActivityUserPointBinding>(R.layout.activity_user_point) {

    companion object {
        /**
         * A page shorter than this is taken as the last one.
         */
        private const val PAGE_SIZE = 20

        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, HistoryBasketBallFocusActivity::class.java))
        }

        /*
         * Entry points of the dispatcher listeners (ViewModelObserver, ObserverDispatcher,
         * SwitchClickListener, FocusDateSetListener, MatchDateSetListener, CallbackDispatcher, q_2).
         */
        @JvmStatic
        fun onFocusListLoaded(activity: HistoryBasketBallFocusActivity, list: List<BasketBallCellInfo>?) =
            activity.onPageLoaded(list ?: emptyList())

        /**
         * The posted ids are not used; the rows are rebuilt from cells with the saved filter.
         */
        @JvmStatic
        fun onHistoryDataChanged(activity: HistoryBasketBallFocusActivity, ids: Any?) = activity.showList()

        @JvmStatic
        fun onViewClicked(activity: HistoryBasketBallFocusActivity, view: View) = activity.pickDate(view)

        /**
         * DatePicker months count from 0, hence month + 1: picking March gives month 2 and the
         * text yyyy-03-dd.
         */
        @JvmStatic
        fun onStartDateSet(activity: HistoryBasketBallFocusActivity, view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            activity.mBinding.startDate.text = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth)
            onSwipeRefresh(activity)
        }

        @JvmStatic
        fun onEndDateSet(activity: HistoryBasketBallFocusActivity, view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            activity.mBinding.endDate.text = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth)
            onSwipeRefresh(activity)
        }

        /**
         * Only the page number is reset; cells is cleared when the answer for page 1 arrives, so
         * the old rows stay until then.
         */
        @JvmStatic
        fun onSwipeRefresh(activity: HistoryBasketBallFocusActivity) {
            activity.currentPage = 1
            activity.request()
        }

        /**
         * onPageLoaded has already moved currentPage to the next page.
         */
        @JvmStatic
        fun onLoadMore(activity: HistoryBasketBallFocusActivity) = activity.request()
    }

    private val mAdapter by lazy { BasketBallMatchLiveAdapter(this, null, R.layout.item_match_basketball) }

    /** Every match loaded so far, before the league filter. */
    private val cells = ArrayList<BasketBallCellInfo>()
    private var currentPage = 1

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.setRightIcon(R.drawable.navigator_right_filter, View.OnClickListener {
            // Only leagues of the matches loaded so far are offered, because the filter screen
            // builds its list from this JSON.
            FilterBasketBallActivity.launch(this, "FILTERBASKETBALLFOCUSE", JsonUtils.toJson(cells))
        })
        val calendar = Calendar.getInstance()
        // The start date defaults to three months back from now, the same bound pickDate uses as
        // its minimum.
        calendar.add(Calendar.MONTH, -3)
        mBinding.startDate.text = String.format(
            "%d-%02d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)
        )
        mBinding.endDate.text = DateUtils.dayKey(1)
        mBinding.startDate.setOnClickListener { pickDate(it) }
        mBinding.endDate.setOnClickListener { pickDate(it) }
        with(mBinding.commonRecycleView) {
            swipeRefreshLayout.setOnRefreshListener { onSwipeRefresh(this@HistoryBasketBallFocusActivity) }
            recyclerView.layoutManager = LinearLayoutManager(this@HistoryBasketBallFocusActivity)
            recyclerView.adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val cell = mAdapter.getItem(position).`object` as BasketBallCellInfo
            MatchBasketBallDetailActivity.launch(this, cell.id!!)
        }
        mAdapter.addChildClickViewIds(R.id.iv_collect)
        mAdapter.setOnItemChildClickListener { _, _, position -> unfollow(position) }
        mAdapter.loadMoreModule.setOnLoadMoreListener { onLoadMore(this) }
        // With this off, load-more does not fire while the rows do not fill the screen.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        request()
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.footballCellHistroyList.observe(this) { onFocusListLoaded(this, it) }
        App.appViewModel.unselectedMatchIds.observe(this) { onHistoryDataChanged(this, it) }
    }

    private fun request() {
        // The date texts are sent as they stand, so they must keep the yyyy-MM-dd form the date
        // callbacks write.
        mViewModel.fetchMatchFocuseHistoryList(mBinding.startDate.text.toString(), mBinding.endDate.text.toString(), currentPage)
    }

    private fun onPageLoaded(list: List<BasketBallCellInfo>) {
        mBinding.commonRecycleView.swipeRefreshLayout.isRefreshing = false
        // The check runs before currentPage is advanced below, so page 1 replaces the old matches
        // and later pages append. Example: 20 rows on page 1 move currentPage to 2; a page 2 with
        // 7 rows is appended, ends loading and leaves currentPage at 2.
        if (currentPage == 1) cells.clear()
        cells.addAll(list)
        showList()
        if (list.size < PAGE_SIZE) {
            // false keeps the end footer visible instead of hiding it.
            mAdapter.loadMoreModule.loadMoreEnd(false)
        } else {
            currentPage += 1
            mAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun showList() {
        val rows = BasketBallMatchLiveAdapter.filterRows(cells, "FILTERBASKETBALLFOCUSE")
        mAdapter.setList(rows)
        if (rows.isEmpty()) {
            mAdapter.setEmptyView(mBinding.commonRecycleView.recyclerView.createEmptyView(""))
        }
    }

    /** Start and end dates are picked within the last three months up to tomorrow. */
    private fun pickDate(view: View) {
        // One picker serves both views; the tapped view decides the starting date and which
        // callback gets the result.
        val start = view === mBinding.startDate
        val date = DateUtils.parse((if (start) mBinding.startDate else mBinding.endDate).text.toString())
        val calendar = Calendar.getInstance().apply { time = date }
        val dialog = DatePickerDialog(this, { picker, year, month, dayOfMonth ->
            if (start) onStartDateSet(this, picker, year, month, dayOfMonth)
            else onEndDateSet(this, picker, year, month, dayOfMonth)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        // The upper bound is the parsed day key one day ahead, the same day as the default end
        // date; the lower bound is three months back from now.
        dialog.datePicker.maxDate = DateUtils.parse(DateUtils.dayKey(1)).time
        dialog.datePicker.minDate = Calendar.getInstance().apply { add(Calendar.MONTH, -3) }.timeInMillis
        dialog.show()
    }

    /** The star stops following the match; its row goes. */
    private fun unfollow(position: Int) {
        val cell = mAdapter.getItem(position).`object` as BasketBallCellInfo
        // Type 2 stops following; the id must be numeric text, because toInt throws otherwise.
        mViewModel.fetchFootballMatchFocus(cell.id!!.toInt(), 2, 1) {
            // The match is also removed from cells, or a later re-filter through showList would
            // bring the row back.
            cells.removeAll { it.id == cell.id }
            // The row is found by id rather than by position, because the rows may have changed
            // while the request ran.
            val index = mAdapter.data.indexOfFirst { (it.`object` as? BasketBallCellInfo)?.id == cell.id }
            if (index >= 0) mAdapter.removeAt(index)
            // Posting to collectData lets other screens, such as the follow list, reload.
            App.appViewModel.collectData.value = CollectData(cell.id!!.toInt(), collect = false)
            Unit
        }
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        mBinding.commonRecycleView.swipeRefreshLayout.isRefreshing = false
    }

    /** The league filter of this screen lasts as long as the screen. */
    override fun onDestroy() {
        // An empty list means no league is left out, so the next filter screen opened under this
        // key starts with every league ticked.
        CacheManager.saveOtherFilterData("FILTERBASKETBALLFOCUSE", ArrayList())
        CacheManager.setFilterTab("FILTERBASKETBALLFOCUSE", 0)
        super.onDestroy()
    }
}
