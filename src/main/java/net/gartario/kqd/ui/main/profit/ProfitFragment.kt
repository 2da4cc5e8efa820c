/*
 * Shows a day's discrete-rate list with paging. There are tabs for the last seven days, plus any
 * earlier day picked in the date dialog. days holds one key per tab in tab order, so the selected
 * tab position indexes it. Every load goes through onRefresh (page 1) or loadMore (the next page),
 * with that key and the picked bookmakers' ids. Responses arrive through discreateListLiveData,
 * where page decides between replacing and appending, and requestError undoes a failed page. While
 * a load more runs, the swipe refresh is disabled, and that state also marks the running load
 * more.
 */
package net.gartario.kqd.ui.main.profit

import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.ChildClickDispatcher
import app.click.ActionDispatcher
import app.listener.ViewClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evbevia.lib_base.ext.createEmptyView
import com.google.android.material.tabs.TabLayout
import datepicker.MatchDateSetListener
import json.JsonUtils
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.FragmentProfitBinding
import net.gartario.kqd.ui.login.LoginActivity
import net.gartario.kqd.ui.main.discreate.DiscreateViewModel
import net.gartario.kqd.ui.main.match.detail.MatchDetailActivity
import net.gartario.kqd.ui.main.match.detail.member.discrete.DiscreateCompanySelectDialog
import net.gartario.kqd.ui.main.match.detail.member.discrete.discretechg.DiscreteChgActivity
import net.gartario.kqd.ui.main.match.detail.member.discrete.discretechg.bean.MatchCompanyBean
import org.json.JSONArray
import ui.listener.ListenerDispatcher
import util.DateUtils
import java.util.Calendar

/**
 * 离散分析: the matches of a day (tabs of the last seven days, the date button for an earlier one)
 * with the bookmakers' average odds and how far their odds spread, for all bookmakers or the ones
 * picked; a row opens the match, its 走势 the trend of the spread (after login).
 */
open class ProfitFragment : BaseFragment<DiscreateViewModel, FragmentProfitBinding>(R.layout.fragment_profit),
    TabLayout.OnTabSelectedListener {

    private val mAdapter by lazy { DiscreateAdapter() }

    /** The day keys (yyyy-MM-dd) of the tabs, in tab order. */
    private val days = ArrayList<String>()

    /**
     * The page last requested. loadMore raises it before asking, and requestError lowers it again
     * when that request fails.
     */
    private var page = 1

    /**
     * Filled from companyInfo. The same list is handed to the company dialog, and its isSelect
     * flags are read after the dialog reports back.
     */
    private val companies = ArrayList<MatchCompanyBean>()

    /**
     * Registered while the fragment is being constructed, as registerForActivityResult must be
     * called before the fragment starts.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActionDispatcher(this, 0))

    /**
     * Looked up from the root on every access, not kept.
     */
    private val tabLayout get() = mBinding.root.findViewById<TabLayout>(R.id.tab_page_layout_0558)

    private val swipeRefresh get() = mBinding.root.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout_0550)

    override fun initView() {
        val recyclerView = mBinding.root.findViewById<RecyclerView>(R.id.recycler_view_04a0)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener(ListenerDispatcher(this, 2))
        mAdapter.setOnItemChildClickListener(ChildClickDispatcher(loginLauncher, this, 1))
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadMore() }
        swipeRefresh.setOnRefreshListener(ListenerDispatcher(this, 21))
        mBinding.root.findViewById<View>(R.id.image_view2).setOnClickListener(ViewClickListener(this, 5))
        mBinding.root.findViewById<View>(R.id.roundlinearlayout_02e9).setOnClickListener { showCompanyDialog() }
        tabLayout.addOnTabSelectedListener(this)
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.discreateListLiveData.observe(viewLifecycleOwner) {
            // Turned back on here because loadMore turns it off while a later page loads.
            swipeRefresh.isRefreshing = false
            swipeRefresh.isEnabled = true
            // A null response or a null list counts as an empty page.
            val list = it?.list.orEmpty()
            if (page == 1) mAdapter.setList(list) else mAdapter.addData(list)
            // The empty view appears only when the adapter holds no rows at all, so an empty later
            // page keeps the rows already shown.
            if (mAdapter.data.isEmpty()) mAdapter.setEmptyView(mAdapter.recyclerView.createEmptyView(""))
            // A page of fewer than 20 items ends paging. For example, 20 items allow another load
            // and 19 do not.
            if (list.size < 20) mAdapter.loadMoreModule.loadMoreEnd() else mAdapter.loadMoreModule.loadMoreComplete()
        }
        mViewModel.companyInfo.observe(viewLifecycleOwner) {
            // The company info is round-tripped through JSON, and only company_id and company_name
            // are read from each element. optString gives an empty string for a missing key.
            val array = JSONArray(JsonUtils.toJson(it))
            // Cleared first, so a repeated response replaces the list and also drops any earlier
            // selection.
            companies.clear()
            for (i in 0 until array.length()) {
                companies.add(MatchCompanyBean().apply {
                    companyId = array.getJSONObject(i).optString("company_id")
                    companyName = array.getJSONObject(i).optString("company_name")
                })
            }
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The bookmaker list is requested before the tabs exist, so an early list load may run
        // with no bookmakers picked.
        mViewModel.fetchFootballVipCompany()
        // -6..0 gives seven tabs, oldest first and today last. Each key is added before its tab,
        // so days already holds the index when the selection listener runs. Selecting today's tab
        // fires onTabSelected and with it the first load.
        for (day in -6..0) {
            days.add(DateUtils.dayKey(day))
            tabLayout.addTab(tabLayout.newTab().setText(DateUtils.dayLabel(day)), day == 0)
        }
    }

    /** The picked bookmakers as the server takes them: "id1,id2,", or "" for all. */
    private fun companyIds() = companies.filter { it.isSelect }.joinToString("") { "${it.companyId}," }

    fun onRefresh() {
        val position = tabLayout.selectedTabPosition
        // No selected tab gives position -1, so there is no day to load and nothing is requested.
        if (position < 0) return
        page = 1
        // Tab and dialog triggers show the spinner through this line too.
        swipeRefresh.isRefreshing = true
        mViewModel.fetchFootballDiscreteList(days[position], page, companyIds())
    }

    fun loadMore() {
        val position = tabLayout.selectedTabPosition
        if (position < 0) return
        // Disabled so a pull cannot reset page while a later page loads. requestError also reads
        // this state.
        swipeRefresh.isEnabled = false
        // page is raised before the call, so the first load more after page 1 asks for page 2.
        mViewModel.fetchFootballDiscreteList(days[position], ++page, companyIds())
    }

    fun openMatch(position: Int) {
        // A row without an id opens nothing.
        MatchDetailActivity.launch(requireContext(), mAdapter.getItem(position).id ?: return, "2")
    }

    /** 走势: the trend of the row's spread for the picked bookmakers; login first. */
    fun openTrend(launcher: ActivityResultLauncher<Intent>, position: Int) {
        // Without a login, only the login screen opens. The trend does not open from this tap.
        if (!UserManager.isLogin()) {
            launcher.launch(Intent(requireContext(), LoginActivity::class.java))
            return
        }
        // The id must parse as an Int. Otherwise the tap does nothing.
        val matchId = mAdapter.getItem(position).id?.toIntOrNull() ?: return
        // Only the picked bookmakers are sent, as JSON.
        DiscreteChgActivity.launch(requireContext(), 1, matchId, JsonUtils.toJson(companies.filter { it.isSelect }))
    }

    private fun showCompanyDialog() {
        DiscreateCompanySelectDialog(requireContext()).apply {
            setSelectCompanyListener(object : DiscreateCompanySelectDialog.CompanySelectListener {
                override fun setOnSelectClick(companySelect: List<*>) {
                    // Counted from the shared companies list after the dialog reports back. With
                    // none picked, the label reads 全部公司.
                    val count = companies.count { it.isSelect }
                    mBinding.root.findViewById<TextView>(R.id.primary_text_view).text =
                        if (count == 0) "全部公司" else "已选${count}家公司"
                    // Reloads page 1 of the current tab with the new selection.
                    onRefresh()
                }
            })
        }.show(companies)
    }

    fun showDatePicker() {
        // The picker opens on today, and maxDate keeps it from going past today.
        val cal = Calendar.getInstance()
        DatePickerDialog(
            requireContext(), MatchDateSetListener(this, 6),
            cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)
        ).apply { datePicker.maxDate = cal.timeInMillis }.show()
    }

    /**
     * Selects the tab of the date (month from 0, as the date picker gives it), adding one in date
     * order when there is none yet.
     */
    fun addDate(year: Int, month: Int, dayOfMonth: Int) {
        // month + 1 because the picker counts months from 0. For example, month 0 and day 5 format
        // as "-01-05", matching the yyyy-MM-dd keys in days.
        val date = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth)
        val index = days.indexOf(date)
        // When a tab already exists for the date, it is only selected. If it is already the
        // selected tab, this reloads nothing, since onTabReselected is empty.
        if (index >= 0) {
            tabLayout.getTabAt(index)?.select()
            return
        }
        val time = DateUtils.parse(date).time
        // Finds the first day later than the picked one, and the new tab goes before it. When no
        // day is later, the new tab goes at the end.
        var position = days.indexOfFirst { DateUtils.parse(it).time > time }
        if (position < 0) position = days.size
        // days and the tab are inserted at the same position to keep them aligned. The tab is
        // added selected, which loads its list.
        days.add(position, date)
        tabLayout.addTab(tabLayout.newTab().setText(DateUtils.format(DateUtils.parse(date))), position, true)
    }

    /**
     * Every selection, by tap or from code, reloads page 1 of the new day.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) = onRefresh()

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * Tapping the selected tab again reloads nothing. Pulling down does.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        // A disabled swipe refresh means a load more was running, so page goes back (for example
        // from 3 to 2) and the load-more footer shows a failure. A failed refresh leaves page at
        // 1.
        if (!swipeRefresh.isEnabled && page > 1) {
            page--
            mAdapter.loadMoreModule.loadMoreFail()
        }
        // Both are reset whichever request failed.
        swipeRefresh.isRefreshing = false
        swipeRefresh.isEnabled = true
    }

    /**
     * Static entry points that forward to the instance methods. Only the position or the date
     * reaches the fragment.
     */
    companion object {
        @JvmStatic
        fun handleItemClick(fragment: ProfitFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            fragment.openMatch(position)

        @JvmStatic
        fun onAdapterItemChildClick(
            launcher: ActivityResultLauncher<Intent>, fragment: ProfitFragment,
            adapter: BaseQuickAdapter<*, *>, view: View, position: Int
        ) = fragment.openTrend(launcher, position)

        @JvmStatic
        fun onDatePicked(fragment: ProfitFragment, view: View, year: Int, month: Int, dayOfMonth: Int) =
            fragment.addDate(year, month, dayOfMonth)

        @JvmStatic
        fun onProfitClick(fragment: ProfitFragment, view: View) = fragment.showDatePicker()

        @JvmStatic
        fun onRefreshRequested(fragment: ProfitFragment) = fragment.onRefresh()

        /** Back from login: the list again, as the user now sees it. */
        @JvmStatic
        fun onResult(fragment: ProfitFragment, result: ActivityResult) = fragment.onRefresh()
    }
}
