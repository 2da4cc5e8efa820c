package net.gartario.kqd.ui.main.decision

import android.app.DatePickerDialog
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.createEmptyView
import com.evbevia.lib_base.ext.setRefreshColors
import com.google.android.material.tabs.TabLayout
import football.predict.MatchRecord
import football.predict.PredictBase
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.databinding.FragmentDiscreateBinding
import net.gartario.kqd.ui.main.match.detail.MatchDetailActivity
import net.gartario.kqd.ui.main.mine.renewal.UserMemberRenewalActivity
import util.DateUtils
import java.util.Calendar

/**
 * A page of the decision hub: one data model's predictions for a day (tabs of the last seven days,
 * 日期 for an earlier one), with the model's hit rate over its last 30 matches. A row opens the
 * match's member tab; a locked row's 开通 opens the membership page.
 */
abstract class DecisionListFragment<VM : BaseViewModel> :
    BaseFragment<VM, FragmentDiscreateBinding>(R.layout.fragment_discreate), TabLayout.OnTabSelectedListener {

    private val mAdapter by lazy { DecisionRecordAdapter() }

    /** The day keys (yyyy-MM-dd) of the tabs, in tab order. */
    private val days = ArrayList<String>()

    /** Asks the model's list of the day. */
    abstract fun fetch(date: String)

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position -> openMatch(position) }
        mAdapter.addChildClickViewIds(R.id.tv_record_lock)
        mAdapter.setOnItemChildClickListener { _, view, position -> onItemChildClick(view, position) }
        mBinding.swipeRefresh.setRefreshColors()
        mBinding.swipeRefresh.setOnRefreshListener { onRefresh() }
        mBinding.roundTextView.text = "日期"
        mBinding.roundTextView.setOnClickListener { showDatePicker() }
        mBinding.tabLayout.addOnTabSelectedListener(this)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        for (day in -6..0) {
            days.add(DateUtils.dayKey(day))
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(DateUtils.dayLabel(day)), day == 0)
        }
    }

    fun onRefresh() {
        val position = mBinding.tabLayout.selectedTabPosition
        if (position < 0) return
        mBinding.swipeRefresh.isRefreshing = true
        fetch(days[position])
    }

    /**
     * Shows the model's rows and its hit rate; a null answer just ends the refresh.
     */
    fun showList(base: PredictBase?, list: List<MatchRecord>?) {
        mBinding.swipeRefresh.isRefreshing = false
        base ?: return
        mBinding.textView.text = String.format("近%s场 命中率%s%%", base.c_30_num ?: "0", base.c_30_per ?: "0")
        mBinding.textView2.text = String.format("共%s场", base.count ?: "0")
        if (list.isNullOrEmpty()) {
            mAdapter.setList(null)
            mAdapter.setEmptyView(mBinding.recyclerView.createEmptyView(""))
        } else {
            mAdapter.setList(list)
        }
    }

    fun openMatch(position: Int) {
        MatchDetailActivity.launch(requireContext(), mAdapter.getItem(position).id, "2")
    }

    fun onItemChildClick(view: View, position: Int) {
        if (view.id == R.id.tv_record_lock) UserMemberRenewalActivity.launch(requireContext())
    }

    fun showDatePicker() {
        val cal = Calendar.getInstance()
        DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
            addDate(year, month, dayOfMonth)
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).apply {
            datePicker.maxDate = cal.timeInMillis
        }.show()
    }

    /**
     * Selects the tab of the date (month from 0, as the date picker gives it), adding one in date
     * order when there is none yet.
     */
    fun addDate(year: Int, month: Int, dayOfMonth: Int) {
        val date = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth)
        val index = days.indexOf(date)
        if (index >= 0) {
            mBinding.tabLayout.getTabAt(index)?.select()
            return
        }
        val time = DateUtils.parse(date).time
        var position = days.indexOfFirst { DateUtils.parse(it).time > time }
        if (position < 0) position = days.size
        days.add(position, date)
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(DateUtils.format(DateUtils.parse(date))), position, true)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) = onRefresh()

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        mBinding.swipeRefresh.isRefreshing = false
    }
}
