/*
 * Shows four basketball match-list pages in a ViewPager2 under a tab strip, with a second filter
 * tab row that groups the current page's matches by league and stores which leagues are left
 * unselected. Picking a filter tab sends control through allData, which reads the current page's
 * list, groups it into category lists and hands one of them to onSure, which writes to
 * CacheManager and App.appViewModel.unselectedMatchIds. Changing page updates the parent
 * MatchCenterViewModel, the header buttons, the follow-count badge and the filter row, restored
 * from CacheManager by updateFilterTab. The filter button and the reset button read the same page
 * data and cache keys.
 */
package net.gartario.kqd.ui.main.basketball

import android.animation.ObjectAnimator
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.listener.OnTabSelectListener
import com.evbevia.lib_base.BaseApp
import com.google.gson.reflect.TypeToken
import java.util.TreeMap
import json.JsonUtils
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.databinding.FragmentMatchBinding
import net.gartario.kqd.ui.main.basketball.match.all.AllBasketBallFragment
import net.gartario.kqd.ui.main.basketball.match.filter.FilterBasketBallActivity
import net.gartario.kqd.ui.main.basketball.match.follow.FollowBasketBallFragment
import net.gartario.kqd.ui.main.basketball.match.result.ResultBasketBallFragment
import net.gartario.kqd.ui.main.basketball.match.result.ResultBasketBallViewModel
import net.gartario.kqd.ui.main.basketball.match.schedule.ScheduleBasketBallFragment
import net.gartario.kqd.ui.main.basketball.match.schedule.ScheduleBasketBallViewModel
import net.gartario.kqd.ui.main.match.MatchCenterViewModel
import net.gartario.kqd.ui.main.match.MatchViewModel
import net.gartario.kqd.ui.main.match.all.FootballCellInfoBean
import net.gartario.kqd.ui.main.match.filte.bean.FilterLeagueData
import net.gartario.kqd.ui.main.basketball.match.follow.histroy.HistoryBasketBallFocusActivity
import net.gartario.kqd.ui.setting.SettingActivity
import net.gartario.kqd.utils.DataCache

class MatchBasketBallFragment : BaseFragment<MatchViewModel, FragmentMatchBinding>(R.layout.fragment_match) {
    /**
     * Order must match mFragmentList, since tab n shows page n; the adapter's item count is this
     * list's size, four.
     */
    private val mTitleList: ArrayList<String> = arrayListOf("全部", "赛程", "赛果", "关注")

    /**
     * The selected index here is passed to allData as position and stored by onSure as the filter
     * tab index for the page.
     */
    private val filtrtitles = arrayOf("全部", "一级", "NBA")
    /**
     * Index n holds the page for tab n; filled once in init.
     */
    private val mFragmentList = arrayListOf<Fragment>()
    private lateinit var mFragmentStateAdapter: FragmentStateAdapter

    /**
     * Last page index reported by onPageSelected; updateFilterTab and updateFocus read this, while
     * the click handlers and allData read tabLayout.currentTab instead.
     */
    private var pageSelect = 0

    /**
     * Runs at construction, before any view or child fragment manager exists, so these instances
     * are only attached once the adapter asks for them.
     */
    init {
        // 返回一个Fragment对象
        mFragmentList.add(AllBasketBallFragment.newInstance())
        // 返回一个Fragment对象
        mFragmentList.add(ScheduleBasketBallFragment.newInstance())
        // 返回一个Fragment对象
        mFragmentList.add(ResultBasketBallFragment.newInstance())
        mFragmentList.add(FollowBasketBallFragment.newInstance())
    }

    /**
     * FragmentStateAdapter tags each attached page "f" plus its item id, and the default item id
     * is the position, so this finds the live page after recreation and otherwise falls back to
     * the instance built in init.
     */
    private fun pageFragment(position: Int): Fragment =
        childFragmentManager.findFragmentByTag("f$position") ?: mFragmentList[position]

    override fun initView() {
        // Bound to childFragmentManager and this fragment's lifecycle, so the pages are nested
        // children of this fragment.
        mFragmentStateAdapter =
            object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount(): Int {
                    return mTitleList.size
                }

                override fun createFragment(position: Int): Fragment {
                    // Returns the instances built in init, not new ones; pages restored after
                    // recreation are found by pageFragment(n).
                    return mFragmentList[position]
                }
            }
        mBinding.viewPager.adapter = mFragmentStateAdapter
        // Keeping every page alive keeps the child fragments attached.
        // ViewModelProvider(pageFragment(n)) then reads the child's own view model store and gets
        // back the instance that child already holds with its data.
        mBinding.viewPager.offscreenPageLimit = mFragmentList.size
        mBinding.viewPager.registerOnPageChangeCallback(mPageChangeCallback)
        // Binding the tab strip to the pager keeps tabLayout.currentTab equal to the visible page,
        // which the filter code depends on.
        mBinding.tabLayout.setViewPager(mBinding.viewPager, mTitleList.toTypedArray())
        with(mBinding.filterTabLayout) {
            setTabData(filtrtitles)
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    allData(position)
                }

                // Tapping the already selected filter tab does nothing, so the grouping is not
                // recomputed.
                override fun onTabReselect(position: Int) {
                }
            })
        }
        mBinding.historyButton.setOnClickListener {
            HistoryBasketBallFocusActivity.launch(requireContext())
        }

        mBinding.filterButton.setOnClickListener {
            // Picks the data that the filter screen receives for the visible page; page 3 takes
            // the else branch.
            val data = when (mBinding.tabLayout.currentTab) {
                0 -> {
                    // Page 0 sends basketballFilterData here, while allData reads
                    // basketballMatchData for the same page.
                    App.appViewModel.basketballFilterData.value
                }
                1 -> {
                    // With the child page as owner, the provider returns the view model that page
                    // already stored under this class; if none exists, a new one is made and its
                    // LiveData value is null.
                    with(ViewModelProvider(
                        pageFragment(1),
                        ViewModelProvider.NewInstanceFactory()
                    ).get(ScheduleBasketBallViewModel::class.java)) {
                        featureListLiveData.value
                    }
                }
                2 -> {
                    with(ViewModelProvider(
                        pageFragment(2),
                        ViewModelProvider.NewInstanceFactory()
                    ).get(ResultBasketBallViewModel::class.java)) {
                        resultListLiveData.value
                    }
                }
                else -> {
                    Toast.makeText(BaseApp.instance, "筛选错误", 1).show()
                    "筛选错误"
                }
            }
            // The key names which stored filter the activity edits; onSure and updateFilterTab use
            // the same three keys for pages 0 to 2.
            val typepage = when (mBinding.tabLayout.currentTab) {
                0 -> {
                    "FILTERBASKETBALLMATCH"
                }
                1 -> {
                    "FILTERBASKETBALLSCHEDULE"

                }
                2 -> {
                    "FILTERBASKETBALLRESULT"

                }
                4 -> {
                    "FILTERBASKETBALLFOCUSE"
                }
                else -> {
                    Toast.makeText(BaseApp.instance, "筛选错误", 1).show()
                    "筛选错误"
                }
            }
            FilterBasketBallActivity.launch(
                requireContext(),
                typepage,
                JsonUtils.toJson(data)
            )
        }
        mBinding.settingButton.setOnClickListener {
            SettingActivity.launch(requireContext())
        }
        mBinding.resetButton.setOnClickListener {
            // Spins the reset button two full turns counterclockwise over 500 ms at constant
            // speed.
            val focus = ObjectAnimator.ofFloat(it, "rotation", 0F, -720F)
            focus.duration = 500
            focus.interpolator = LinearInterpolator()
            focus.start()
            // Always resets page 0, whatever tab is showing.
            with(pageFragment(0) as AllBasketBallFragment) {
                // The previous filter index for page 0 is read before it is overwritten with 0,
                // then passed to saveHomeFilterData together with an empty id list.
                val oldfilteridList =CacheManager.getFilterTab("FILTERBASKETBALLMATCH")
                CacheManager.setFilterTab(
                    "FILTERBASKETBALLMATCH",
                    0
                )
                CacheManager.saveHomeFilterData(oldfilteridList, emptyList(), 2)
                // An empty list means no match is excluded; the observer in createObserve then
                // calls updateFilterTab, which shows filter tab 0.
                App.appViewModel.unselectedMatchIds.value =
                    ArrayList<String>()
                // Called after the cache holds the reset values, so page 0 reloads from them.
                onSetPostionMatch()
            }
        }

    }

    /**
     * Builds league groups from the visible page's matches and stores the group chosen by
     * position. Positions map to lists as 0 all leagues, 1 list2, 2 list6, 3 list5, 4 list3.
     */
    private fun allData(position: Int) {
        val any = when (mBinding.tabLayout.currentTab) {
            0 -> {
                App.appViewModel.basketballMatchData.value
            }
            1 -> {
                with(ViewModelProvider(
                    pageFragment(1),
                    ViewModelProvider.NewInstanceFactory()
                ).get(ScheduleBasketBallViewModel::class.java)) {
                    featureListLiveData.value
                }
            }
            2 -> {
                with(ViewModelProvider(
                    pageFragment(2),
                    ViewModelProvider.NewInstanceFactory()
                ).get(ResultBasketBallViewModel::class.java)) {
                    resultListLiveData.value
                }
            }
            else -> {
                Toast.makeText(BaseApp.instance, "筛选错误", 1).show()
                "筛选错误"
            }
        } ?: return
        // The round trip through JSON turns whatever element type the source list holds into
        // FootballCellInfoBean by matching field names.
        val filterData = JsonUtils.toJson(any)
        val list: List<FootballCellInfoBean> =
            JsonUtils.fromJson(filterData, object : TypeToken<List<FootballCellInfoBean>>() {}.type)
        // Sorted map from index key to leagues; "!" (code 33) sorts before "#" (code 35), which
        // sorts before digits and letters, so hot leagues come first when flattened.
        val filterLists: TreeMap<String, ArrayList<FilterLeagueData>> = TreeMap()
        // list2 gets leagues whose is_super is "1", list6 the league whose id is "1", and list4,
        // list3 and list5 the leagues of matches with lottery_type bit 0x1, 0x2 and 0x4.
        val list2: ArrayList<FilterLeagueData> = arrayListOf()
        val list3: ArrayList<FilterLeagueData> = arrayListOf()
        val list4: ArrayList<FilterLeagueData> = arrayListOf()

        val list5: ArrayList<FilterLeagueData> = arrayListOf()
        val list6: ArrayList<FilterLeagueData> = arrayListOf()


        for (item in list){
            // Matches with no league id are skipped, and so are matches whose league DataCache
            // does not return, so they join no group.
            val leagueId = item.league_id ?: continue
            val filterLeagueData = DataCache.holder.getInstance().getBasketLeagueById(leagueId)
            if (filterLeagueData != null) {
                if ("1" == filterLeagueData.is_super) {
                    // Each category list holds at most one entry per league_id: a linear search
                    // adds the match id to an existing entry, else a new entry is made. Three
                    // matches of the same league give one entry with three match ids.
                    var isadd = false
                    for (item2 in list2) {
                        if (item2.league_id == item.league_id) {
                            item2.matchids.add(item.id)
                            isadd = true
                            break
                        }
                    }
                    if (!isadd) {
                        val filterLeagueData2 = FilterLeagueData()
                        filterLeagueData2.league_id = item.league_id
                        filterLeagueData2.league_name = filterLeagueData.name_cn_short
                        filterLeagueData2.matchids.add(item.id)
                        list2.add(filterLeagueData2)
                    }
                }
                // This compares the league's own id, so at most one league can land in list6.
                if ("1" == filterLeagueData.id) {
                    var isadd = false
                    for (item2 in list6) {
                        if (item2.league_id == item.league_id) {
                            item2.matchids.add(item.id)
                            isadd = true
                            break
                        }
                    }
                    if (!isadd) {
                        val filterLeagueData2 = FilterLeagueData()
                        filterLeagueData2.league_id = item.league_id
                        filterLeagueData2.league_name = filterLeagueData.name_cn_short
                        filterLeagueData2.matchids.add(item.id)
                        list6.add(filterLeagueData2)
                    }
                }

                // The lottery bits are tested on their own, so a match with lottery_type 5 (binary
                // 101) is added to list4 and list5 but not list3.
                if (item.lottery_type.and(0x1) == 1) {
                    var isadd = false
                    for (item2 in list4) {
                        if (item2.league_id == item.league_id) {
                            item2.matchids.add(item.id)
                            isadd = true
                            break
                        }
                    }
                    if (!isadd) {
                        val filterLeagueData2 = FilterLeagueData()
                        filterLeagueData2.league_id = item.league_id
                        filterLeagueData2.league_name = filterLeagueData.name_cn_short
                        filterLeagueData2.matchids.add(item.id)
                        list4.add(filterLeagueData2)
                    }
                }
                if (item.lottery_type.and(0x2) == 0x2) {
                    var isadd = false
                    for (item2 in list3) {
                        if (item2.league_id == item.league_id) {
                            item2.matchids.add(item.id)
                            isadd = true
                            break
                        }
                    }
                    if (!isadd) {
                        val filterLeagueData2 = FilterLeagueData()
                        filterLeagueData2.league_id = item.league_id
                        filterLeagueData2.league_name = filterLeagueData.name_cn_short
                        filterLeagueData2.matchids.add(item.id)
                        list3.add(filterLeagueData2)
                    }
                }
                if (item.lottery_type.and(0x4) == 0x4) {
                    var isadd = false
                    for (item2 in list5) {
                        if (item2.league_id == item.league_id) {
                            item2.matchids.add(item.id)
                            isadd = true
                            break
                        }
                    }
                    if (!isadd) {
                        val filterLeagueData2 = FilterLeagueData()
                        filterLeagueData2.league_id = item.league_id
                        filterLeagueData2.league_name = filterLeagueData.name_cn_short
                        filterLeagueData2.matchids.add(item.id)
                        list5.add(filterLeagueData2)
                    }
                }
                // Hot leagues are keyed "!", leagues with an empty first letter "#", all others by
                // letter_first.
                val key =
                    if ("1" == filterLeagueData.is_hot) "!" else if (TextUtils.isEmpty(filterLeagueData.letter_first)) "#" else filterLeagueData.letter_first
                val mutableList = filterLists[key]
                if (mutableList != null) {
                    var isadd = false
                    for (item2 in mutableList) {
                        if (item2.league_id == item.league_id) {
                            item2.matchids.add(item.id)
                            isadd = true
                            break
                        }
                    }
                    if (!isadd) {
                        val filterLeagueData2 = FilterLeagueData()
                        filterLeagueData2.league_id = item.league_id
                        filterLeagueData2.league_name = filterLeagueData.name_cn_short
                        filterLeagueData2.matchids.add(item.id)
                        mutableList.add(filterLeagueData2)
                    }
                } else {
                    val filterLeagueData2 = ArrayList<FilterLeagueData>()

                    val block = FilterLeagueData()
                    block.league_id = item.league_id
                    block.league_name = filterLeagueData.name_cn_short
                    block.matchids.add(item.id)
                    filterLeagueData2.add(block)
                    filterLists[key] = filterLeagueData2
                }
            }
        }
        // Flattens the groups in key order, so hot leagues come first, then "#", then the rest by
        // first letter; within a key, leagues keep the order in which their first match appeared.
        val mutableList: ArrayList<FilterLeagueData> = arrayListOf()
        filterLists.keys.forEach { key ->
            val mutableList1 = filterLists[key]!!
            mutableList.addAll(mutableList1)
        }
        // Only the entries of the list matching position get isSelect set; entries in the other
        // lists are left as created.
        val mutableList1 = when (position) {
            1 -> {
                list2
            }
            2 -> {
                list6
            }
            3 -> {
                list5

            }
            4 -> {
                list3
            }
            else -> mutableList
        }
        for (aaa in mutableList1) {
            aaa.isSelect = true
        }
        onSure(
            position, when (position) {
                0 -> mutableList
                1 -> list2
                2 -> list6
                3 -> list5
                4 -> list3
                else -> null
            }
        )
    }
    /**
     * With the default true it collects league_id values of selected entries, with false their
     * match ids; a null list throws from the non-null assertion.
     */
    private fun getFilterResult(
        list: List<FilterLeagueData>?,
        onlyMatchID: Boolean = true,
    ): List<String> {
        val idList: ArrayList<String> = arrayListOf()
        for (item in list!!) {
            if (item.isSelect) {
                if (onlyMatchID) {
                    idList.add(item.league_id)
                } else {
                    idList.addAll(item.matchids)
                }
            }
        }
        return idList
    }
    /**
     * Mirror of getFilterResult for entries whose isSelect is false.
     */
    private fun getUnFilterSelectResult(
        list: List<FilterLeagueData>?,
        onlyMatchID: Boolean = true,
    ): List<String> {
        val idList: ArrayList<String> = arrayListOf()
        for (item in list!!) {
            if (!item.isSelect) {
                if (onlyMatchID) {
                    idList.add(item.league_id)
                } else {
                    idList.addAll(item.matchids)
                }
            }
        }
        return idList
    }
    /**
     * Stores the chosen filter for the visible page; on page 3 it returns before writing anything.
     */
    private fun onSure(filterId: Int, list: List<FilterLeagueData>?) {
        val filterName=when (mBinding.tabLayout.currentTab) {
            0 -> {
                "FILTERBASKETBALLMATCH"
            }
            1 -> {
                "FILTERBASKETBALLSCHEDULE"

            }
            2 -> {
                "FILTERBASKETBALLRESULT"
            }
            else ->{
                return
            }
        }
        getFilterResult(list).isEmpty()

        // This index is what updateFilterTab later reads back to restore the selected filter tab.
        CacheManager.setFilterTab(
            filterName,
            filterId
        )
        val unSelectResult = getUnFilterSelectResult(list)
        // Page 0 saves through saveHomeFilterData along with the filter index; pages 1 and 2 save
        // under their own key.
        if ("FILTERBASKETBALLMATCH" == filterName){
            CacheManager.saveHomeFilterData(filterId, unSelectResult, 2)
        }else{
            CacheManager.saveOtherFilterData(filterName, unSelectResult)
        }
        // Setting this LiveData triggers the observer in createObserve, which calls
        // updateFilterTab.
        App.appViewModel.unselectedMatchIds.value = unSelectResult
    }
    private val mPageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The parent view model is activity scoped, so other fragments of the activity see
                // the selected page.
                parentViewModel.selectMatchTab.value = position

                // The history button shows only on the follow page, and the filter button hides
                // there.
                mBinding.historyButton.visibility = if (position == 3) View.VISIBLE else View.GONE
                mBinding.filterButton.visibility =
                    if (position == 3 || position == 4) View.GONE else View.VISIBLE
                // Must be set before updateFocus and updateFilterTab, since both decide by
                // pageSelect.
                pageSelect = position
                updateFocus()
                updateFilterTab()
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback registered in initView so the pager no longer calls into this
        // fragment.
        mBinding.viewPager.unregisterOnPageChangeCallback(mPageChangeCallback)
    }

    /**
     * Created on first use and scoped to the activity, so every fragment asking the activity for
     * MatchCenterViewModel gets this same instance.
     */
    private val parentViewModel: MatchCenterViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(MatchCenterViewModel::class.java)
    }

    /**
     * Shows the filter row for pages 0 to 2 with the tab stored for that page; a stored -1 means
     * no filter index is saved, and the row is hidden.
     */
    private fun updateFilterTab() {
        val filterName=when (pageSelect) {
            0 -> {
                "FILTERBASKETBALLMATCH"
            }
            1 -> {
                "FILTERBASKETBALLSCHEDULE"
            }
            2 -> {
                "FILTERBASKETBALLRESULT"
            }
            else ->{
                mBinding.filterTabLayout.visibility = View.GONE
                return
            }
        }
        val filterId = CacheManager.getFilterTab(filterName)
        mBinding.filterTabLayout.visibility = if (filterId != -1) View.VISIBLE else View.GONE
        if (filterId != -1) {
            // An index the tab row cannot select throws; it is logged with the index and the row
            // stays visible.
            try {
                mBinding.filterTabLayout.currentTab = filterId
            } catch (e: Exception) {
                Log.e(mSimpleName, filterId.toString())
            }
        }
    }

    /**
     * Does nothing while the follow count has no value.
     */
    private fun updateFocus() {

        App.appViewModel.basketballFocusCount.value?.let { toFocus ->
            val tempFocusNum = if (toFocus > 0) toFocus else 0
            mBinding.tabLayout.setMsgCount(tempFocusNum)
            mBinding.tabLayout.setMsgMargin(4, 30f)
            // The badge is hidden when the count is 0 or while the follow page itself is open.
            if (tempFocusNum == 0 || pageSelect == 3) {
                mBinding.tabLayout.hideMsg()
            }
        }
    }

    override fun createObserve() {
        super.createObserve()
        with(App) {
            // Observed with the fragment itself as owner, while the two observers below use
            // viewLifecycleOwner.
            appViewModel.basketballFocusCount.observe(this@MatchBasketBallFragment) {
                with(mBinding) {
                    it?.let { updateFocus() }
                }
            }
            // Any new value refreshes the filter row from the cached index for the current page.
            appViewModel.unselectedMatchIds.observe(viewLifecycleOwner) {
                updateFilterTab()
            }
        }
        with(mViewModel) {
            // A new value opens the filter screen by running the same handler as a tap on the
            // filter button.
            showFilterLiveData.observe(viewLifecycleOwner){
                mBinding.filterButton.performClick()
            }
        }
    }

    companion object {
        fun newInstance(): MatchBasketBallFragment {
            return MatchBasketBallFragment()
        }

        /** Entry point of ObserverDispatcher: the excluded league ids changed. */
        @JvmStatic
        fun onMatchDataChanged(fragment: MatchBasketBallFragment, ids: Any?) = fragment.updateFilterTab()
    }

}
