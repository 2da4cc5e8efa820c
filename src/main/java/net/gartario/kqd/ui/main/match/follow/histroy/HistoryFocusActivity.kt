/*
 * Shows the focused football matches between a start date and an end date, fetched a page at a
 * time through HistoryFocusViewModel and then filtered on the client. initView sets the default
 * range, wires up the list and sends the first request. Each response from
 * getFootballCellHistroyList is merged into footballCellInfoList. paresData then filters that list
 * by the tab and the excluded leagues cached under FILTERFOCUSE, and updateDataList hands the
 * result to the adapter. Every request path shares currentPage: date changes and pull-to-refresh
 * reset it to 1, and only a full page of 20 advances it. Leaving the activity clears the cached
 * filter.
 */
package net.gartario.kqd.ui.main.match.follow.histroy

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.evbevia.lib_base.ext.createEmptyView
import com.evbevia.lib_base.widgets.CheckedImageView

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.databinding.ActivityUserPointBinding
import net.gartario.kqd.ui.main.match.all.FootballCellInfoBean
import net.gartario.kqd.ui.main.match.detail.MatchDetailActivity
import net.gartario.kqd.ui.main.match.filte.FilterActivity
import net.gartario.kqd.utils.DataCache

import json.JsonUtils

import util.DateUtils

class HistoryFocusActivity : BaseActivity<HistoryFocusViewModel, ActivityUserPointBinding>(R.layout.activity_user_point), View.OnClickListener, OnItemChildClickListener, OnItemClickListener {
    private var nodeAdapter: MatchHistroyFocuseAdapter? = null
    /**
     * Holds the last page received. updateDataList empties it after use, so an empty list here
     * means no new page has arrived and only a re-filter is needed.
     */
    private var footballCellInfoCurList: List<FootballCellInfoBean>? = null
    /**
     * Holds every unfiltered page loaded since the last page-1 response; both paresData and the
     * filter screen read it.
     */
    private var footballCellInfoList: ArrayList<FootballCellInfoBean>? = null
    /**
     * year, month and day hold the start date with a 1-based month; the fields ending in 1 hold
     * the end date the same way.
     */
    private var year = 0
    private var month = 0
    private var day = 0
    private var year1 = 0
    private var month1 = 0
    private var day1 = 0
    /**
     * These epoch-millisecond bounds apply to both pickers and are set in initDate.
     */
    private var minDate: Long = 0
    private var maxDate: Long = 0
    private var currentPage = 1
    private var otherList: List<String> = ArrayList()

    /**
     * The date range is read back from the two labels, so the label text, not the year/month/day
     * fields, decides what is sent; currentPage chooses the page.
     */
    private fun doMatchFocuseHistoryRequest() {
        val date1: String = mBinding.startDate.text.toString()
        val date2: String = mBinding.endDate.text.toString()
        mViewModel.fetchMatchFocuseHistoryList(date1, date2, currentPage)
    }

    /**
     * 初始化日期
     */
    private fun initDate() {
        val calendar = Calendar.getInstance() //得到日历
        calendar.time = Date() //把当前时间赋给日历
        // The default start is three months before now, and calendar keeps that instant for
        // minDate below.
        calendar.add(Calendar.MONTH, -3)
        val time = calendar.time
        val sdf = SimpleDateFormat("yyyy-MM-dd") //设置时间格式
        val defaultStartDate = sdf.format(time)
        // The yyyy-MM-dd text is split at fixed offsets, so characters 5-6 give a two-digit
        // 1-based month such as "03", which toInt turns into 3. The end date is cut the same way,
        // so it must have the same layout.
        val startYear = defaultStartDate.substring(0, 4)
        year = startYear.toInt()
        val startMonth = defaultStartDate.substring(5, 7)
        month = startMonth.toInt()
        val startDay = defaultStartDate.substring(8, 10)
        day = startDay.toInt()
        val endDate = DateUtils.getNextDay(DateUtils.getStringDateShort())
        val endYear = endDate.substring(0, 4)
        year1 = endYear.toInt()
        val endMonth = endDate.substring(5, 7)
        month1 = endMonth.toInt()
        val endDay = endDate.substring(8, 10)
        day1 = endDay.toInt()
        mBinding.endDate.text = endDate
        mBinding.startDate.text = defaultStartDate

        minDate = calendar.timeInMillis

        try {
            // If parsing fails, maxDate stays at its previous value, 0 on first use.
            val endDate = DateUtils.getNextDay(DateUtils.getStringDateShort())
            val date = DateUtils.parseDate(endDate)
            maxDate = date.time
        } catch (e: ParseException) {
            e.printStackTrace()
        }

    }

    /**
     * 初始化监听
     */
    private fun initListen() {
        mBinding.startDate.setOnClickListener(this)
        mBinding.endDate.setOnClickListener(this)
    }

    override fun createObserve() {
        super.createObserve()
        // Each emission is one page of results for the current range.
        mViewModel.getFootballCellHistroyList().observe(this, { listDataUiState ->
            mBinding.commonRecycleView.swipeRefreshLayout.isRefreshing = false
            listDataUiState?.let {
                footballCellInfoCurList = it
                if (currentPage == 1) {
                    // The cast keeps the delivered list object itself, so later pages are appended
                    // into that same list.
                    footballCellInfoList = it as ArrayList<FootballCellInfoBean>?
                    if (it.isEmpty()) {
                        // The empty view is set only for an empty first page; an empty later page
                        // leaves the rows as they were.
                        nodeAdapter?.setEmptyView(mBinding.commonRecycleView.recyclerView.createEmptyView(""))
                    }
                } else {
                    footballCellInfoList!!.addAll(it)
                }
                updateDataList()
                val list: List<FootballCellInfoBean> = paresData()
                @Suppress("UNCHECKED_CAST")
                this.otherList = (list as List<String>).toList()
            }
        })

        // This re-runs the filter on the data already loaded, without a new request.
        App.appViewModel.refreshEvent.observe(this) {
            updateDataList()
        }
    }

    /**
     * 初始化loadmore
     */
    private fun initLoadMore() {
        // Load-more requests currentPage, which updateDataList has already advanced after a full
        // page.
        nodeAdapter!!.loadMoreModule.setOnLoadMoreListener {
            doMatchFocuseHistoryRequest()
        }
        nodeAdapter!!.loadMoreModule.isAutoLoadMore = true
        nodeAdapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    /**
     * 初始化RecycleView
     */
    private fun initRecycleView() {
        mBinding.commonRecycleView.swipeRefreshLayout.setBackgroundColor(resources.getColor(R.color.background_app))
        // A refresh restarts from page 1, and its response then replaces the accumulated list.
        mBinding.commonRecycleView.swipeRefreshLayout.setOnRefreshListener {
            currentPage = 1
            doMatchFocuseHistoryRequest()
        }
        mBinding.commonRecycleView.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter and its listeners are created only once; the null check stops a repeat call
        // from registering them again.
        if (nodeAdapter == null) {
            nodeAdapter = MatchHistroyFocuseAdapter(R.layout.list_item_other_cell)
            nodeAdapter?.addChildClickViewIds(R.id.tv_focuse, R.id.ll_number)
            nodeAdapter!!.setOnItemChildClickListener(this)
            nodeAdapter!!.setOnItemClickListener(this)
            initLoadMore()
        }
        mBinding.commonRecycleView.recyclerView.adapter = nodeAdapter
    }

    /**
     *  过滤list
     */
    private fun paresData(): List<FootballCellInfoBean> {
        val result = ArrayList<FootballCellInfoBean>()
        if(footballCellInfoList == null){
            return  result
        }
        val list = footballCellInfoList as MutableList<FootballCellInfoBean>
        // No stored tab (-1) shows every match, as tab 0 does.
        val position = CacheManager.getFilterTab("FILTERFOCUSE").coerceAtLeast(0)
        // A match with no league_id, or whose league DataCache does not know, is dropped on every
        // tab, including tab 0.
        for (i in list.indices) {
            val bean: FootballCellInfoBean = list[i]
            val leagueid = bean.league_id
            if (null == leagueid) {
                continue
            }
            val league = DataCache.instance.getLeagueById(leagueid)
            if (null != league) {
                // The tabs map as follows: 1 keeps super leagues, 2 keeps lottery_type bit 1, 4
                // keeps bit 2, 3 keeps bit 4, and 0 keeps everything. For example, lottery_type 5
                // (bits 1 and 4) appears on tabs 2 and 3 but not on tab 4. Each branch also tests
                // position, so a bean is added at most once.
                if ("1" == league.is_super && position == 1) {
                    result.add(bean)
                } else if ((bean.lottery_type and 1) == 1 && position == 2) {
                    result.add(bean)
                } else if ((bean.lottery_type and 2) == 2 && position == 4) {
                    result.add(bean)
                } else if ((bean.lottery_type and 4) == 4 && position == 3) {
                    result.add(bean)
                } else if (position == 0) {
                    result.add(bean)
                }
            }
        }
        // Leagues listed under FILTERFOCUSE are removed next. Walking the indices from the end
        // keeps each removal from shifting rows not yet visited.
        val otherlist: List<String>? = CacheManager.getOtherFilterData("FILTERFOCUSE")
        if (null != otherlist) {
            for (i in result.indices.reversed()) {
                val bean: FootballCellInfoBean = result[i]
                if (otherlist.contains(bean.league_id)) {
                    result.removeAt(i)
                }
            }
        }
        return result
    }

    /**
     * The adapter always receives the whole filtered list, so the same call serves both a new page
     * and a re-filter.
     */
    private fun updateDataList() {
        val list = paresData()
        // A non-empty page means a fresh response is waiting to be consumed.
        if (footballCellInfoCurList!!.size > 0) {
            if (currentPage == 1) {
                nodeAdapter!!.setList(list)
                currentPage = 1
            } else {
                // list holds every page loaded so far, so it replaces the rows rather than adding
                // to them.
                nodeAdapter!!.setList(list)
            }
            // A page shorter than 20 rows is treated as the last one. For example, 20 rows on page
            // 1 move currentPage to 2 and keep load-more open; 7 rows on page 2 then end it.
            if (footballCellInfoCurList!!.size < 20) {
                nodeAdapter!!.loadMoreModule.loadMoreEnd(false)
            } else {
                currentPage += 1
                nodeAdapter!!.loadMoreModule.loadMoreComplete()
            }
            // The page is marked as consumed, so a later refreshEvent call takes the else branch
            // and leaves currentPage alone.
            footballCellInfoCurList = ArrayList<FootballCellInfoBean>()
        } else {
            // The load-more status is read before setList and reapplied after it, so a re-filter
            // keeps an ended or completed load-more as it was.
            val loadState = nodeAdapter!!.loadMoreModule.loadMoreStatus
            nodeAdapter!!.setList(list)
            when (loadState) {
                LoadMoreStatus.End -> {
                    nodeAdapter!!.loadMoreModule.loadMoreEnd(false)
                }
                LoadMoreStatus.Complete -> {
                    nodeAdapter!!.loadMoreModule.loadMoreComplete()
                }
                else -> {
                }
            }
        }
    }

    override fun initView(bundle: Bundle?) {
        // The filter screen receives the unfiltered accumulated list as JSON, not the rows on
        // screen.
        mBinding.titleBar.setRightIcon(R.drawable.navigator_right_filter, View.OnClickListener {
            val otherList = JsonUtils.toJson(footballCellInfoList)
            FilterActivity.launch(this, "FILTERFOCUSE", otherList)
        })
        // Order matters: initDate fills the date labels and initRecycleView creates the adapter
        // before updateDateText(-1) sends the first request. That tag matches neither case, so it
        // only fetches.
        initDate()
        initRecycleView()
        initListen()
        updateDateText(-1)
        val str = getSelectStr()
        // The toast appears only when getSelectStr returns text. Html.fromHtml flattens the markup
        // to plain text, so the font colour does not reach the toast.
        if (!TextUtils.isEmpty(str)) {
            val strTip = String.format("当前筛选赛事列表为:<font color=\"#d93030\">【%s】</font>赛事", str)
            val toastStr = Html.fromHtml(strTip).toString()
            val toast = Toast.makeText(applicationContext, toastStr, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }

    override fun onClick(v: View) {
        if (v === mBinding.startDate) {
            // The picker takes and returns a 0-based month, hence month - 1 going in and + 1
            // coming back.
            val datePickerDialog = DatePickerDialog(this, R.style.DialogWindowStyle,
                    { view, myyear, monthOfYear, dayOfMonth ->
                        year = myyear
                        month = monthOfYear + 1
                        day = dayOfMonth
                        updateDateText(0)
                    }, year, month - 1, day
            )
            // Both pickers are limited to the range set in initDate.
            datePickerDialog.datePicker.minDate = minDate
            datePickerDialog.datePicker.maxDate = maxDate
            datePickerDialog.show()
        }
        if (v === mBinding.endDate) {
            val datePickerDialog = DatePickerDialog(this, R.style.DialogWindowStyle,
                    { view, myyear, monthOfYear, dayOfMonth ->
                        year1 = myyear
                        month1 = monthOfYear + 1
                        day1 = dayOfMonth
                        updateDateText(1)
                    }, year1, month1 - 1, day1
            )
            datePickerDialog.datePicker.minDate = minDate
            datePickerDialog.datePicker.maxDate = maxDate
            datePickerDialog.show()
        }
    }

    /**
     * Tag 0 rewrites the start label and tag 1 the end label, and each resets to page 1; any other
     * tag only refetches with the labels unchanged. %02d pads single digits, so month 3 and day 7
     * become 03 and 07.
     */
    private fun updateDateText(tag: Int) {
        when (tag) {
            0 -> {
                currentPage = 1
                mBinding.startDate.text = String.format("%d-%02d-%02d", year, month, day)
            }
            1 -> {
                currentPage = 1
                mBinding.endDate.text = String.format("%d-%02d-%02d", year1, month1, day1)
            }
        }
        doMatchFocuseHistoryRequest()
    }

    /**
     * 删除过滤配置缓存
     */
    override fun onDestroy() {
        // The shared FILTERFOCUSE cache is reset to tab 0 with no excluded leagues, so the next
        // opening starts unfiltered.
        CacheManager.saveOtherFilterData("FILTERFOCUSE", ArrayList<String>())
        CacheManager.setFilterTab("FILTERFOCUSE", 0)
        super.onDestroy()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.ll_label, R.id.ll_number -> {
                val item: FootballCellInfoBean = nodeAdapter!!.getItem(position) as FootballCellInfoBean
                // Rows whose plan_total is 0 do not open the detail screen from these child views.
                if (item.plan_total == 0) {
                    return
                }
                // This passes an extra "1", which onItemClick does not pass.
                MatchDetailActivity.launch(this, item.id!!, "1")

            }
            R.id.tv_focuse -> {
                // The new checked state decides the request, sending 1 when now checked and 2 when
                // unchecked; the row leaves the adapter either way.
                val ivFocuse: CheckedImageView = view as CheckedImageView
                ivFocuse.isChecked = !ivFocuse.isChecked
                val eventId = (nodeAdapter!!.getItem(position) as FootballCellInfoBean).id
                nodeAdapter!!.removeAt(position)
                // 上传服务器
                mViewModel.fetchFootballMatchFocus(eventId!!.toInt(), if (ivFocuse.isChecked) 1 else 2, 1)
            }
        }
    }

    /**
     * This stops the refresh spinner on failure; on success the observer stops it.
     */
    override fun requestError(tokenInvalidMessage: String?) {
        super.requestError(tokenInvalidMessage)
        mBinding.commonRecycleView.swipeRefreshLayout.isRefreshing = false
    }

    private fun getSelectStr(): String {
        var result = ""
        val type: Int = CacheManager.getFocuseSelectType()
        when (type) {
            1 -> {
                result = ""
            }
            2 -> {
                result = ""
            }
            3 -> {
                result = ""
            }
            4 -> {
                result = ""
            }
        }
        return result
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A plain row tap opens the detail screen for that row's id.
        MatchDetailActivity.launch(this, (nodeAdapter!!.getItem(position) as FootballCellInfoBean).id!!)
    }

    companion object {
        /**
         * The activity starts with no extras; dates come from defaults and filters come from
         * CacheManager.
         */
        fun launch(context: Context) {
            val starter = Intent(context, HistoryFocusActivity::class.java)
            context.startActivity(starter)
        }

        /*
         * Entry points of the dispatcher listeners (DispatchingObserver, ViewModelObserver,
         * SwitchClickListener, the date-set listeners, CallbackDispatcher, the load-more listener).
         */
        @JvmStatic
        fun onHistoryListChanged(activity: HistoryFocusActivity, ids: List<String>?) = activity.updateDataList()

        /**
         * This re-filters without fetching, the same as the refreshEvent observer.
         */
        @JvmStatic
        fun onUpdateNeeded(activity: HistoryFocusActivity, data: Any?) = activity.updateDataList()

        /**
         * Like the title-bar icon, this sends the unfiltered accumulated list to the filter
         * screen.
         */
        @JvmStatic
        fun onFilterClicked(activity: HistoryFocusActivity, view: View) {
            FilterActivity.launch(activity, "FILTERFOCUSE", JsonUtils.toJson(activity.footballCellInfoList))
        }

        /**
         * The month arrives 0-based, as from DatePickerDialog, and is stored 1-based;
         * updateDateText then resets to page 1 and refetches.
         */
        @JvmStatic
        fun onStartDateSet(activity: HistoryFocusActivity, view: View, year: Int, month: Int, dayOfMonth: Int) {
            activity.year = year
            activity.month = month + 1
            activity.day = dayOfMonth
            activity.updateDateText(0)
        }

        /**
         * This mirrors onStartDateSet for the end date, feeding updateDateText tag 1.
         */
        @JvmStatic
        fun onEndDateSet(activity: HistoryFocusActivity, view: View, year: Int, month: Int, dayOfMonth: Int) {
            activity.year1 = year
            activity.month1 = month + 1
            activity.day1 = dayOfMonth
            activity.updateDateText(1)
        }

        /**
         * These are the same steps as pull-to-refresh: back to page 1, then fetch.
         */
        @JvmStatic
        fun onRefreshRequested(activity: HistoryFocusActivity) {
            activity.currentPage = 1
            activity.doMatchFocuseHistoryRequest()
        }

        /**
         * This requests currentPage as it stands, continuing from wherever updateDataList left it.
         */
        @JvmStatic
        fun invokeLoadMoreRequest(activity: HistoryFocusActivity) = activity.doMatchFocuseHistoryRequest()
    }
}
