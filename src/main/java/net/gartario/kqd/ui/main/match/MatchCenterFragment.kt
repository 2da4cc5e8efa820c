/*
 * Hosts a two-page pager, football then basketball, with a tab strip and a radio group kept in
 * step with the current page, plus history, filter and settings buttons. Page changes flow from
 * the tab strip or radio group into the pager, whose callback copies the position back to both
 * controls and records it in pageSelect. A match tab index arrives from the activity-scoped
 * MatchCenterViewModel or from onTabChanged, and updatePlayMenu turns it into which header buttons
 * are visible. The filter button finds the shown page's MatchViewModel and posts the tab there,
 * while onSure stores unselected league ids in CacheManager and broadcasts them through the
 * app-wide filter LiveData.
 */
package net.gartario.kqd.ui.main.match

import android.view.View
import android.widget.RadioGroup
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.flyco.tablayout.listener.OnTabSelectListener
import net.gartario.kqd.ui.main.match.filte.bean.FilterLeagueData

import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.databinding.FragmentMatchCenterBinding
import net.gartario.kqd.ui.main.basketball.MatchBasketBallFragment
import net.gartario.kqd.ui.main.basketball.match.follow.histroy.HistoryBasketBallFocusActivity
import net.gartario.kqd.ui.main.match.follow.histroy.HistoryFocusActivity
import net.gartario.kqd.ui.setting.SettingActivity

class MatchCenterFragment :
    BaseFragment<MatchCenterViewModel, FragmentMatchCenterBinding>(R.layout.fragment_match_center) {

    /**
     * Tab titles; their count is the pager's item count, so mFragmentList must hold one page per
     * title.
     */
    private val mSportTitles = arrayOf("足球", "篮球")
    private val mFragmentList = ArrayList<Fragment>()
    private lateinit var mFragmentStateAdapter: FragmentStateAdapter

    /**
     * Pager position last selected, 0 for the football page; written only in onPageSelected.
     */
    private var pageSelect = 0

    /**
     * Match tab index from selectMatchTab or onTabChanged; values 3 and 4 change which header
     * buttons show.
     */
    private var currentTab = 0

    /**
     * Scoped to the activity, so selectMatchTab is shared with any other fragment that requests
     * MatchCenterViewModel from the same activity.
     */
    private val parentViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(
            MatchCenterViewModel::class.java)
    }

    /**
     * Both pages are created once per fragment instance, so createFragment hands back these same
     * objects; pages restored after recreation are found by pageFragment(n), so onFilterClick
     * reaches the same ViewModel stores the pages use.
     */
    init {
        mFragmentList.add(MatchFragment.newInstance())
        mFragmentList.add(MatchBasketBallFragment.newInstance())
    }

    companion object {
        fun newInstance(): MatchCenterFragment {
            return MatchCenterFragment()
        }

        /*
         * Entry points of the dispatcher listeners (app.ui.matchlisteners, DispatchClickListener,
         * ViewModelObserver).
         */
        @JvmStatic
        fun onShowTypeChanged(binding: FragmentMatchCenterBinding, group: RadioGroup, checkedId: Int) {
            // Any checked id other than rb_select_all maps to the second page.
            val index = if (checkedId == R.id.rb_select_all) 0 else 1
            binding.vp.currentItem = index
        }

        @JvmStatic
        fun onHistoryClick(fragment: MatchCenterFragment, view: View) = fragment.onHistoryClick(view)

        @JvmStatic
        fun onSettingsClick(fragment: MatchCenterFragment, view: View) = fragment.onSettingsClick(view)

        @JvmStatic
        fun onViewClick(fragment: MatchCenterFragment, view: View) = fragment.onFilterClick(view)

        @JvmStatic
        fun onFocusChanged(fragment: MatchCenterFragment, count: Int?) {
            // A null count is ignored; any number, zero included, refreshes the focus display.
            count?.let { fragment.updateFocus() }
        }

        @JvmStatic
        fun onTabChanged(fragment: MatchCenterFragment, tab: Int?) {
            // A null tab returns before currentTab or the menu changes.
            fragment.currentTab = tab ?: return
            fragment.updatePlayMenu()
        }

        @JvmStatic
        fun onFilterUpdated(fragment: MatchCenterFragment, ids: Any?) = fragment.updateFilterTab()
    }

    /**
     * Tag f plus position is the tag FragmentStateAdapter gives its pages when getItemId is not
     * overridden, as here.
     */
    private fun pageFragment(position: Int): Fragment =
        childFragmentManager.findFragmentByTag("f$position") ?: mFragmentList[position]

    override fun initView() {
        mFragmentStateAdapter =
            object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount(): Int {
                    return mSportTitles.size
                }

                override fun createFragment(position: Int): Fragment {
                    return mFragmentList[position]
                }

            }

        mBinding.vp.run {
            adapter = mFragmentStateAdapter
            registerOnPageChangeCallback(mPageChangeCallback)
            // Keeping every page attached means both pages exist after the first layout, so
            // pageFragment can find either one by tag.
            offscreenPageLimit = mFragmentList.size
        }
        mBinding.tabLayout.let {
            it.setViewPager(
                mBinding.vp,
                mSportTitles
            )
            // Tab taps only move the pager; the pager callback then syncs the radio group and
            // menu.
            it.setOnTabSelectListener(TabListener(mBinding))
        }
        mBinding.showType.setOnCheckedChangeListener { group, checkedId ->
            onShowTypeChanged(mBinding, group, checkedId)
        }
        mBinding.history.setOnClickListener { onHistoryClick(it) }
        mBinding.icFilter.setOnClickListener { onFilterClick(it) }
        mBinding.settings.setOnClickListener { onSettingsClick(it) }
    }

    override fun createObserve() {
        super.createObserve()
        App.appViewModel.focusLiveData.observe(viewLifecycleOwner) {
            mBinding.run {
                it?.let { updateFocus() }
            }
        }

        App.appViewModel.filterLiveData.observe(viewLifecycleOwner) {
            updateFilterTab()
        }

        // Tab changes from the shared ViewModel go through updatePlayMenu, which may rewrite
        // currentTab.
        parentViewModel.selectMatchTab.observe(viewLifecycleOwner) {
            currentTab = it
            updatePlayMenu()
        }
    }

    private fun updateMenu() {
        // Tab 4 shows only history, tab 3 hides both buttons, and every other tab shows only the
        // filter button.
        mBinding.history.visibility = if(currentTab == 4) View.VISIBLE else View.GONE
        mBinding.icFilter.visibility =
            if(currentTab == 4 || currentTab == 3) View.GONE else View.VISIBLE
    }

    private fun updatePlayMenu() {
        // Tab 3 is turned into 4 only off the football page; example: pageSelect 1 and tab 3 give
        // currentTab 4, so history shows and filter hides.
        if(pageSelect == 0) {
            val fragment = mFragmentList[0] as MatchFragment
        } else if(currentTab == 3) {
            currentTab = 4
        }
        when(currentTab) {
            0 -> {
                updateMenu()
            }
            4 -> {
                updateMenu()
            }
            1 -> {
                updateMenu()
            }
            2 -> {
                updateMenu()
            }
            3 -> {
                updateMenu()
            }
        }
    }

    private fun allData(type: Int) {
    }

    private fun onHistoryClick(view: View) {
        when (mBinding.tabLayout.currentTab) {
            0 -> HistoryFocusActivity.launch(requireContext())
            else -> HistoryBasketBallFocusActivity.launch(requireContext())
        }
    }

    private fun onFilterClick(view: View) {
        // Uses the tab strip's position, not the currentTab field, both to pick the page and as
        // the value posted.
        val currentTab = mBinding.tabLayout.currentTab
        when (currentTab) {
            0 -> {
                val fragment = pageFragment(0)
                // Fetches the ViewModel from the page's own ViewModelStore; example: tab 1 takes
                // the else branch and posts 1 to the basketball page's MatchViewModel.
                val model = ViewModelProvider(fragment, ViewModelProvider.NewInstanceFactory()).get(MatchViewModel::class.java)
                model.showFilterLiveData.value = currentTab
            }

            else -> {
                val fragment = pageFragment(1)
                val model = ViewModelProvider(fragment, ViewModelProvider.NewInstanceFactory()).get(MatchViewModel::class.java)
                model.showFilterLiveData.value = currentTab
            }
        }
    }

    private fun onSettingsClick(view: View) {
        SettingActivity.launch(requireContext())
    }

    /**
     * Tabbar的监听
     */
    inner class TabListener(private val binding: FragmentMatchCenterBinding) :
        OnTabSelectListener {
        override fun onTabSelect(position: Int) {
            binding.vp.currentItem = position
        }

        override fun onTabReselect(position: Int) {

        }
    }

    /**
     * PageChange的监听
     */
    private val mPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            mBinding.tabLayout.currentTab = position
            // Checks the radio child at the same index, so showType needs one child per page; its
            // listener then sets the pager to the page already shown.
            mBinding.showType.check(mBinding.showType[position].id)
            updateMenu()
            // Set before updateFocus and updateFilterTab run, so they see the new page.
            pageSelect = position
            updateFocus()
            updateFilterTab()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback registered in initView.
        mBinding.vp.unregisterOnPageChangeCallback(mPageChangeCallback)
    }


    private fun updateFilterTab(){}
    private fun updateFocus(){}

    /**
     * Throws NullPointerException on a null list and returns an empty list for an empty one; with
     * isLeagueId false the matchids of each selected entry are appended in list order.
     */
    fun getFilterResult(list: List<FilterLeagueData>?, isLeagueId: Boolean = true): List<String> {
        val arrayList = ArrayList<String>()
        list!!.indices.forEach {
            val filterLeagueData = list[it]
            if (filterLeagueData.isSelect) {
                if (isLeagueId) {
                    arrayList.add(filterLeagueData.league_id)
                } else {
                    arrayList.addAll(filterLeagueData.matchids)
                }
            }
        }
        return arrayList
    }


    /**
     * Same walk as getFilterResult for entries not selected; example: A selected, B and C not,
     * gives the league ids of B then C.
     */
    fun getUnFilterSelectResult(list: List<FilterLeagueData>?, isLeagueId: Boolean = true): List<String> {
        val arrayList = ArrayList<String>()
        list!!.indices.forEach {
            val filterLeagueData = list[it]
            if (filterLeagueData.isSelect.not()) {
                if (isLeagueId) {
                    arrayList.add(filterLeagueData.league_id)
                } else {
                    arrayList.addAll(filterLeagueData.matchids)
                }
            }
        }
        return arrayList
    }

    /**
     * 保存筛选结果
     */
    private fun onSure(selectCount: Int, list: List<FilterLeagueData>) {

        // Only tabs 0, 1 and 2 have a cache key; any other tab returns without saving or
        // broadcasting.
        val tabCache = when (currentTab) {
            0 -> "FILTERMATCH"
            1 -> "FILTERSCHEDULE"
            2 -> "FILTERRESULT"
            else -> {
                return
            }
        }

        getFilterResult(list, true).isEmpty()
        CacheManager.setFilterTab(tabCache, selectCount)
        // The stored list holds the unselected league ids, not the selected ones.
        val currentIdArray = getUnFilterSelectResult(list)
        if (tabCache == "FILTERMATCH") {
            CacheManager.saveHomeFilterData(selectCount, currentIdArray)
        } else {
            CacheManager.saveOtherFilterData(tabCache, currentIdArray)
        }
        // setValue must run on the main thread; it triggers the filterLiveData observer in
        // createObserve, which calls updateFilterTab.
        App.appViewModel.filterLiveData.setValue(currentIdArray)

    }
}
