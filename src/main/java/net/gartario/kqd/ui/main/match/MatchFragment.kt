/*
 * Hosts five match pages in a ViewPager2 bound to a custom tab layout, plus a two-item filter tab
 * bar and buttons for filtering, resetting, history and settings. Page changes update pageSelect,
 * the shared selected-tab value in MatchCenterViewModel, the button visibility, the follow badge
 * and the filter bar. Picking a filter tab groups the current page's matches by league in allData.
 * onSure then saves that choice in CacheManager and publishes unselected league ids through
 * App.appViewModel.filterLeagueIds, whose observer refreshes the filter bar. The static companion
 * functions route outside events into these same listeners, mostly by simulating button clicks.
 */
package net.gartario.kqd.ui.main.match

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
import com.evbevia.lib_base.BaseApp
import java.util.TreeMap
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.reflect.TypeToken
import json.JsonUtils
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.databinding.FragmentMatchBinding
import net.gartario.kqd.ui.main.match.all.AllFragment
import net.gartario.kqd.ui.main.match.all.FootballCellInfoBean
import net.gartario.kqd.ui.main.match.filte.FilterActivity
import net.gartario.kqd.ui.main.match.filte.bean.FilterLeagueData
import net.gartario.kqd.ui.main.match.follow.FollowFragment
import net.gartario.kqd.ui.main.match.follow.histroy.HistoryFocusActivity
import net.gartario.kqd.ui.main.match.race.TrendFragment
import net.gartario.kqd.ui.main.match.result.ResultFragment
import net.gartario.kqd.ui.main.match.result.ResultViewModel
import net.gartario.kqd.ui.main.match.schedule.ScheduleFragment
import net.gartario.kqd.ui.main.match.schedule.ScheduleViewModel
import net.gartario.kqd.ui.setting.SettingActivity
import net.gartario.kqd.utils.DataCache

class MatchFragment : BaseFragment<MatchViewModel, FragmentMatchBinding>(R.layout.fragment_match) {

    companion object {
        fun newInstance(): MatchFragment = MatchFragment()

        /*
         * Entry points of the dispatcher listeners (app.ui.matchlisteners, ObserverDispatcher).
         */
        @JvmStatic
        fun onFilterClick(binding: FragmentMatchBinding, fragment: MatchFragment, view: View) {
            // Triggers the click listener installed in initView, so this entry point takes exactly
            // the same path as a tap on the filter button.
            binding.filterBtn.performClick()
        }

        @JvmStatic
        fun onResetFilterClick(binding: FragmentMatchBinding, fragment: MatchFragment, view: View) {
            // Replays the refresh button's listener, which resets the stored home filter and
            // clears filterLeagueIds.
            binding.refreshBtn.performClick()
        }

        @JvmStatic
        fun onHistoryClick(fragment: MatchFragment, view: View) = HistoryFocusActivity.launch(fragment.requireContext())

        @JvmStatic
        fun onSettingsClick(fragment: MatchFragment, view: View) = SettingActivity.launch(fragment.requireContext())

        @JvmStatic
        fun onFocusChanged(fragment: MatchFragment, count: Int?) {
            // The passed count only gates the call; updateFocus reads the number from focusNumData
            // itself.
            count?.let { fragment.updateFocus() }
        }

        /**
         * The tab argument is ignored; the filter screen opens for whichever main tab is current.
         */
        @JvmStatic
        fun onAutoFilterRequested(fragment: MatchFragment, tab: Int?) = fragment.mBinding.filterBtn.performClick()

        /**
         * ids is ignored; the filter bar is restored from the value cached for the page held in
         * pageSelect.
         */
        @JvmStatic
        fun onMatchDataChanged(fragment: MatchFragment, ids: Any?) = fragment.updateFilterTab()
    }

    /**
     * Titles of the five pager pages. Their order must match mFragmentList and the position checks
     * (3 and 4 in onPageSelected, 4 in updateFocus), and their count is the adapter's item count.
     */
    private val mTitleList = arrayListOf(
        "全部",
        "赛程",
        "赛果",
        "走势",
        "关注"
    )

    /**
     * Labels of the secondary filter tab bar; the index of the tapped label is the tabPosition
     * passed to allData, so only 0 and 1 reach it from this bar.
     */
    private val filtrtitles: Array<String> = arrayOf("全部", "一级")

    /**
     * Initial page instances indexed by pager position; createFragment overwrites entries, and
     * pageFragment falls back to them when no attached fragment carries the pager tag.
     */
    private val mFragmentList =
        ArrayList<Fragment>().apply {
            add(AllFragment.newInstance())
            add(ScheduleFragment.newInstance())
            add(ResultFragment.newInstance())
            add(TrendFragment.newInstance())
            add(FollowFragment.newInstance())
        }
    private lateinit var mFragmentStateAdapter: FragmentStateAdapter
    /**
     * Scoped to the activity, so other fragments of the same activity see the same selected-tab
     * value; being lazy, requireActivity runs only on the first page selection.
     */
    private val parentViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(MatchCenterViewModel::class.java)
    }
    // 当前选中的页
    private var pageSelect = 0

    // ViewPager切换的监听回调
    private val mPageChangeCallback : ViewPager2.OnPageChangeCallback = object: ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // 选中的页面
            // 同步当前页到父ViewModel
            parentViewModel.selectMatchTab.value = position
            //如果当前页 == 关注页, 显示历史关注按钮
            mBinding.historyBtn.setVisibility(if (position == 4) View.VISIBLE else View.GONE)
            //如果当前页 不是走势和关注页面，显示筛选按钮
            if (position == 3 || position == 4) {
                mBinding.filterBtn.setVisibility(View.GONE)
            } else {
                mBinding.filterBtn.setVisibility(View.VISIBLE)
            }

            // pageSelect must be set before updateFocus and updateFilterTab, since both read it to
            // decide the badge and which cached filter key to show.
            pageSelect = position

            updateFocus()

            updateFilterTab()
        }
    }

    /**
     * Builds league groups from the current main tab's match list, marks the group chosen by
     * tabPosition as selected, and hands that group to onSure.
     */
    private fun allData(tabPosition: Int) {
        // tabPosition：0-全部，1-一级
        val currentTab = mBinding.tabLayout.currentTab

        // Tab 0 reads the app-wide list; tabs 1 and 2 read LiveData from a ViewModel keyed on the
        // page fragment, which is the page's own instance when pageFragment returns the attached
        // fragment. If the data is null the method returns without saving anything.
        val rawData : Any? = when (currentTab) {
            0 -> App.appViewModel.matchListData.value
            1 -> ViewModelProvider(pageFragment(1), ViewModelProvider.NewInstanceFactory())
                    .get(ScheduleViewModel::class.java)
                    .featureListLiveData.value
            2 -> ViewModelProvider(pageFragment(2), ViewModelProvider.NewInstanceFactory())
                    .get(ResultViewModel::class.java)
                    .resultListLiveData.value
            else -> {
                Toast.makeText(BaseApp.instance, "筛选错误", Toast.LENGTH_LONG).show()
                "筛选错误"
            }
        } ?: return

        // The round trip through JSON turns whatever list type the source holds into
        // FootballCellInfoBean items by field name.
        val type = object : TypeToken<List<FootballCellInfoBean>>() {}.type
        val data = JsonUtils.fromJson<List<FootballCellInfoBean>>(JsonUtils.toJson(rawData), type)

        val list = arrayListOf<FilterLeagueData>()
        // TreeMap sorts keys as Strings. "!" (0x21) comes before "#" (0x23), which comes before
        // digits and letters, so hot leagues come first, then leagues without an initial letter,
        // then the rest alphabetically.
        val leagueDataMap = TreeMap<String, ArrayList<FilterLeagueData>>()

        // Each list holds one entry per league. A later match with the same league_id appends its
        // id to that entry's matchids instead of creating a duplicate entry.
        val hotDatas: ArrayList<FilterLeagueData> = ArrayList()
        val football: ArrayList<FilterLeagueData> = ArrayList()
        val footballPosition: ArrayList<FilterLeagueData> = ArrayList()
        val basketballPosition: ArrayList<FilterLeagueData> = ArrayList()

        for (cellinfo in data) {
            // Matches with no league_id, or whose league is not found in DataCache, are left out
            // of every group.
            val leagueId = cellinfo.league_id ?: continue
            val leaguelnfo = DataCache.holder.getInstance().getLeagueById(leagueId) ?: continue

            // is_super is compared as the string "1"; any other value, including null, skips this
            // group.
            if ("1" == leaguelnfo.is_super) {
                // 一级联赛
                var hasId = false
                for (info in hotDatas) {
                    if (info.league_id == cellinfo.league_id) {
                        info.matchids.add(cellinfo.id)
                        hasId = true
                        break
                    }
                }
                if (!hasId) {
                    FilterLeagueData().run {
                        league_id = cellinfo.league_id
                        league_name = leaguelnfo.name_cn_short
                        matchids.add(cellinfo.id)
                        hotDatas.add(this)
                    }
                }
            }

            // lottery_type is a bit set, so one match can join several groups. For example,
            // lottery_type 5 (bits 0x1 and 0x4) is added to footballPosition and football but not
            // to basketballPosition.
            if (cellinfo.lottery_type and 0x0001 == 0x0001) {
                var hasId = false
                for (info in footballPosition) {
                    if (info.league_id == cellinfo.league_id) {
                        info.matchids.add(cellinfo.id)
                        hasId = true
                        break
                    }
                }
                if (!hasId) {
                    FilterLeagueData().run {
                        league_id = cellinfo.league_id
                        league_name = leaguelnfo.name_cn_short
                        matchids.add(cellinfo.id)
                        footballPosition.add(this)
                    }
                }
            }

            if (cellinfo.lottery_type and 0x0002 == 0x0002) {
                var hasId = false
                for (info in basketballPosition) {
                    if (info.league_id == cellinfo.league_id) {
                        info.matchids.add(cellinfo.id)
                        hasId = true
                        break
                    }
                }
                if (!hasId) {
                    FilterLeagueData().run {
                        league_id = cellinfo.league_id
                        league_name = leaguelnfo.name_cn_short
                        matchids.add(cellinfo.id)
                        basketballPosition.add(this)
                    }
                }
            }

            if (cellinfo.lottery_type and 0x0004 == 0x0004) {
                var hasId = false
                for (info in football) {
                    if (info.league_id == cellinfo.league_id) {
                        info.matchids.add(cellinfo.id)
                        hasId = true
                        break
                    }
                }
                if (!hasId) {
                    FilterLeagueData().run {
                        league_id = cellinfo.league_id
                        league_name = leaguelnfo.name_cn_short
                        matchids.add(cellinfo.id)
                        football.add(this)
                    }
                }
            }

            // Each league goes into exactly one bucket: "!" when hot, even if it has a letter;
            // otherwise "#" when letter_first is empty; otherwise its letter_first.
            val key = when {
                "1" == leaguelnfo.is_hot -> "!"
                TextUtils.isEmpty(leaguelnfo.letter_first) -> "#"
                else -> leaguelnfo.letter_first
            }
            val datas = leagueDataMap[key]
            if (datas != null) {
                var hasId = false
                for (info in datas) {
                    if (info.league_id == cellinfo.league_id) {
                        info.matchids.add(cellinfo.id)
                        hasId = true
                        break
                    }
                }
                if (!hasId) {
                    FilterLeagueData().run {
                        league_id = cellinfo.league_id
                        league_name = leaguelnfo.name_cn_short
                        matchids.add(cellinfo.id)
                        datas.add(this)
                    }
                }
            } else {
                FilterLeagueData().run {
                    league_id = cellinfo.league_id
                    league_name = leaguelnfo.name_cn_short
                    matchids.add(cellinfo.id)

                    val data = arrayListOf<FilterLeagueData>()
                    data.add(this)
                    leagueDataMap[key] = data
                }
            }
        }

        // 遍历Map
        for (key in leagueDataMap.keys) {
            val data: ArrayList<FilterLeagueData>? = leagueDataMap[key]
            // Flattens the buckets in key order, so list runs hot leagues, then "#", then by
            // letter; within a bucket, entries keep the order in which their leagues were first
            // seen.
            list.addAll(data!!)
        }

        // For tabPosition 1 to 4 both whens pick the same group, and every entry of it is marked
        // selected. For example, tabPosition 1 marks each super league entry in hotDatas, and
        // tabPosition 0 marks the whole sorted list.
        val selectList = when (tabPosition) {
            1 -> hotDatas
            2 -> footballPosition
            3 -> football
            4 -> basketballPosition
            else -> list
        }

        // 默认选中全部
        selectList.forEach { it.isSelect = true }

        val leagueIdList = when (tabPosition) {
            0 -> list
            1 -> hotDatas
            2 -> footballPosition
            3 -> football
            4 -> basketballPosition
            else -> null
        }

        onSure(tabPosition, leagueIdList)
    }

    /**
     * 确定数据筛选数据
     */
    private fun onSure(tabPosition: Int, leagueIdList: List<FilterLeagueData>?) {  //筛选后的数据

        // Only main tabs 0 to 2 have a filter key; on the other tabs nothing is saved or
        // published.
        val position = mBinding.tabLayout.currentTab
        val key = when (position) {
            0 -> "FILTERMATCH"
            1 -> "FILTERSCHEDULE"
            2 -> "FILTERRESULT"
            else -> return
        }
        getFilterResult(leagueIdList, true).isEmpty()
        // Stores the filter tab index so that updateFilterTab can restore it for this page. The
        // unselected league ids are then saved: the home page stores them together with the tab
        // index, the other pages under their key.
        CacheManager.setFilterTab(key, tabPosition)
        val unids = getUnFilterSelectResult(leagueIdList)
        if (key == "FILTERMATCH") CacheManager.saveHomeFilterData(tabPosition, unids)
        else CacheManager.saveOtherFilterData(key, unids)

        // Publishing the ids notifies observers, including the one in createObserve that calls
        // updateFilterTab.
        App.appViewModel.filterLeagueIds.value = unids
    }

    private fun updateFilterTab() {
        // Uses pageSelect rather than the tab layout because it also runs from onPageSelected;
        // pages 3 and 4 have no filter bar, so it is hidden there.
        val key: String = when (pageSelect) {
            0 -> "FILTERMATCH"
            1 -> "FILTERSCHEDULE"
            2 -> "FILTERRESULT"
            else -> {
                mBinding.filterTabLayout.setVisibility(View.GONE)
                return
            }
        }

        // -1 means no filter tab is stored for this page, so the bar stays hidden.
        val position: Int = CacheManager.getFilterTab(key)
        mBinding.filterTabLayout.setVisibility(if (position != -1) View.VISIBLE else View.GONE)
        if (position != -1) {
            try {
                // Guarded because a stored index may not fit the tab bar; in that case the index
                // is only logged and the bar keeps its current tab.
                mBinding.filterTabLayout.currentTab = position
            } catch (e: Exception) {
                Log.e(mSimpleName, position.toString())
            }
        }
    }

    private fun updateFocus() {
            // Nothing changes until focusNumData holds a value.
            val focusNum = App.appViewModel.focusNumData.value
            if (focusNum == null) return
            // Negative counts are shown as 0; for example, -3 becomes 0, and the badge is then
            // hidden below.
            val count = if (focusNum <= 0) 0 else focusNum
            mBinding.tabLayout.showFocusNum(count)
            mBinding.tabLayout.setFocusMsgMargin(4, 20f)
            // 关注数为0或当前在关注页时隐藏关注标签的小红点
            if (count == 0 || pageSelect == 4) {
                mBinding.tabLayout.hideFocusMsg()
            }
    }

    override fun createObserve() {
        super.createObserve()
        // 关注数变化时刷新关注标签
        App.appViewModel.focusNumData.observe(this) {
            if (it != null) {
                updateFocus()
            }
        }
        // 筛选条件变化时刷新筛选标签
        App.appViewModel.filterLeagueIds.observe(viewLifecycleOwner) {
            updateFilterTab()
        }
        // Any emission opens the filter screen through the filter button's listener.
        mViewModel.showFilterLiveData.observe(viewLifecycleOwner) {
            mBinding.filterBtn.performClick()
        }
    }

    /**
     * Collects entries whose isSelect is false: with hasLeagueId true it returns their league ids,
     * with false it returns all their match ids flattened. For example, one unselected entry with
     * matchids [a, b] yields [a, b] when hasLeagueId is false. filterList must be non-null,
     * because !! throws on null.
     */
    fun getUnFilterSelectResult(filterList: List<FilterLeagueData>?, hasLeagueId: Boolean = true): List<String> {
        val list = ArrayList<String>()
        for (i in filterList!!.indices) {
            if (!filterList[i].isSelect) {
                if (hasLeagueId) {
                    list.add(filterList[i].league_id)
                } else {
                    list.addAll(filterList[i].matchids)
                }
            }
        }
        return list
    }

    /**
     * 获得筛选好的数据
     */
    fun getFilterResult(filterList: List<FilterLeagueData>?, hasLeagueId: Boolean = true): List<String> {
        // Mirror of getUnFilterSelectResult for entries whose isSelect is true, with the same
        // non-null requirement.
        val list = ArrayList<String>()
        for (i in filterList!!.indices) {
            if (filterList[i].isSelect) {
                if (hasLeagueId) {
                    list.add(filterList[i].league_id)
                } else {
                    list.addAll(filterList[i].matchids)
                }
            }
        }
        return list
    }

    /**
     * FragmentStateAdapter tags attached pages "f" plus the item id, which equals the position
     * here because getItemId is not overridden. Before a page is attached, the instance from
     * mFragmentList is returned instead.
     */
    private fun pageFragment(position: Int): Fragment =
        childFragmentManager.findFragmentByTag("f$position") ?: mFragmentList[position]

    /**
     * Needs the view to exist, because the adapter is tied to viewLifecycleOwner.lifecycle.
     */
    override fun initView() {
        // ViewPager适配器初始化
        mFragmentStateAdapter = object: FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            // 创建要显示的Fragment项
            override fun createFragment(position: Int): Fragment {
                // Builds a new instance and keeps it in mFragmentList. getItemCount uses mTitleList,
                // so both lists must keep the same length and order.
                val fragment: Fragment = when (position) {
                    0 -> AllFragment.newInstance()
                    1 -> ScheduleFragment.newInstance()
                    2 -> ResultFragment.newInstance()
                    3 -> TrendFragment.newInstance()
                    else -> FollowFragment.newInstance()
                }
                mFragmentList[position] = fragment
                return fragment
            }

            // 获取Fragment项的个数
            override fun getItemCount(): Int {
                return mTitleList.size
            }
        }

        mBinding.run {
            // 设置viewpager2的适配器
            viewPager.adapter = mFragmentStateAdapter
            // 设置缓存页面数
            viewPager.offscreenPageLimit = mFragmentList.size
            // 给ViewPager2添加监听
            viewPager.registerOnPageChangeCallback(mPageChangeCallback)
            // 和ViewPager2进行绑定
            tabLayout.bindViewPager(viewPager, mTitleList)

            //设置筛选标签数据
            filterTabLayout.setTabData(filtrtitles)
            // Selecting a filter tab rebuilds the league groups at once; reselecting the current
            // tab does nothing.
            filterTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    allData(position)
                }

                override fun onTabReselect(position: Int) {
                }
            })

            // 跳转到历史关注界面
            historyBtn.setOnClickListener {
                HistoryFocusActivity.launch(requireContext())
            }

            // 进入重新筛选界面
            filterBtn.setOnClickListener {
                // Picks the data and cache key for the current main tab and passes both to
                // FilterActivity, with the data serialized as JSON.
                val tabPosition = mBinding.tabLayout.currentTab
                val rawData: Any? = when (tabPosition) {
                    0 -> App.appViewModel.matchListData.value
                    1 -> ViewModelProvider(
                            pageFragment(1),
                            ViewModelProvider.NewInstanceFactory()
                        ).get(ScheduleViewModel::class.java)
                            .featureListLiveData.value
                    2 -> ViewModelProvider(
                            pageFragment(2),
                            ViewModelProvider.NewInstanceFactory()
                        ).get(ResultViewModel::class.java)
                            .resultListLiveData.value

                    else -> {
                        Toast.makeText(BaseApp.instance, "筛选错误", Toast.LENGTH_LONG).show()
                        "筛选错误"
                    }
                }
                val key = when (mBinding.tabLayout.currentTab) {
                    0 -> "FILTERMATCH"
                    1 -> "FILTERSCHEDULE"
                    2 -> "FILTERRESULT"
                    4 -> "FILTERFOCUSE"
                    else -> {
                        Toast.makeText(BaseApp.instance, "筛选错误", Toast.LENGTH_LONG).show()
                        "筛选错误"
                    }
                }
                FilterActivity.launch(requireContext(), key, JsonUtils.toJson(rawData))
            }

            // 刷新按钮点击事件
            refreshBtn.setOnClickListener {
                //旋转动画
                val animator = ObjectAnimator.ofFloat(it, "rotation", 0f, -360f * 2)
                // Two full counterclockwise turns (-720 degrees) in 500 ms at constant speed.
                animator.duration = 500
                animator.interpolator = LinearInterpolator()
                animator.start()

                //刷新全部
                (pageFragment(0) as AllFragment).run {
                    // The previous tab index is read before being reset to 0, so the empty league
                    // list is saved under that old index and clears its stored home filter.
                    // Publishing an empty list then refreshes the observers and the filter bar.
                    val pos = CacheManager.getFilterTab("FILTERMATCH")
                    CacheManager.setFilterTab("FILTERMATCH", 0)
                    CacheManager.saveHomeFilterData(pos, emptyList())
                    App.appViewModel.filterLeagueIds.value = arrayListOf()
                    onSetPostionMatch()
                }
            }

            // 跳转到设置界面
            settingBtn.setOnClickListener {
                SettingActivity.launch(requireContext())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback registered in initView when the fragment is destroyed.
        mBinding.viewPager.unregisterOnPageChangeCallback(mPageChangeCallback)
    }

}
