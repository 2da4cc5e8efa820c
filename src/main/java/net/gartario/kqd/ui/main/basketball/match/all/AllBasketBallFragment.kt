/*
 * Shows a pull-to-refresh list of basketball matches with pinned section headers and keeps its
 * rows current from app-wide LiveData. A pull-down, the daily check in onResume, login and
 * home-refresh events, and a 30-second timer all ask the view model for the page list, passing
 * CacheManager.getLastSign(). The result arrives through resultListLiveData or
 * App.appViewModel.basketBallMatchList. handleArticleData then sorts it with compareCellInfo,
 * paresData filters and groups it, and the result replaces the adapter's list. Push observers for
 * scores, schedule state, focus and collect each find the row whose id matches the event and
 * redraw only that row, or all rows where the event asks for it. The adapter is built lazily with
 * viewLifecycleOwner, so it must first be touched only once the view exists, as createObserve and
 * initView do.
 */
package net.gartario.kqd.ui.main.basketball.match.all

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.basket.BasketLiveHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evbevia.lib_base.ext.createEmptyViewDefault
import com.evbevia.lib_base.ext.setRefreshColors
import com.evbevia.lib_base.widgets.decoration.PinnedHeaderItemDecoration
import com.youth.banner.listener.OnBannerListener
import kotlinx.coroutines.delay
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.data.bean.CollectData
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.data.bean.LoginSignBean
import net.gartario.kqd.data.bean.UserInfoDataBean
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.databinding.IncludeSwiperefreshRecyclerviewBinding
import net.gartario.kqd.ui.main.basketball.detail.MatchBasketBallDetailActivity
import net.gartario.kqd.ui.main.basketball.match.adapter.BasketBallMatchLiveAdapter
import net.gartario.kqd.ui.main.basketball.match.bean.BasketBallCellInfo
import net.gartario.kqd.ui.main.match.all.adapter.DiffMatchLiveoCallback
import net.gartario.kqd.utils.DataCache
import net.gartario.kqd.utils.MatchBannerInfoUtils
import net.gartario.kqd.webscoket.bean.basket.BasketLiveScoreBean
import matchevent.FootballInfoBean
import matchbean.MatchStateBean
import focusevent.FocusBean
import pinnedheader.OnHeaderClickListener
import util.DateUtils
import java.util.Collections

class AllBasketBallFragment :
    BaseFragment<AllBasketBallViewModel, IncludeSwiperefreshRecyclerviewBinding>(
        R.layout.include_swiperefresh_recyclerview
    ) {
    private var isLoadingPre = false
    private var mPageNo = 0
    private var isLoadingNext = false
    private var mHandLoad = true
    private var defaultSelect = 0
    /**
     * Holds the string DateUtils.getStringData(0) returned at the last load made by onResume; a
     * different string there triggers a reload.
     */
    private var mSaveDateTime = ""
    /**
     * Built on first access, so viewLifecycleOwner must already be available at that point; before
     * the view is created or after it is destroyed, that getter throws.
     */
    private val mAdapter: BasketBallMatchLiveAdapter by lazy {
        BasketBallMatchLiveAdapter(
            viewLifecycleOwner,
            OnBannerListener { _: Any?, _: Int ->
                MatchBannerInfoUtils.instance
            },2131427538
        )
    }
    companion object {
        /**
         * Plain factory with no arguments or bundle.
         */
        fun newInstance(): AllBasketBallFragment {
            return AllBasketBallFragment()
        }

        /*
         * Entry points of the dispatcher listeners (CallbackDispatcher, CollectUrlClickListener,
         * ListenerDispatcher, r_2): they reach the same handlers as this fragment's own listeners.
         */
        @JvmStatic
        fun onItemClick(fragment: AllBasketBallFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Forwards to the listener installed in initView; before that listener exists, the
            // safe call makes this do nothing.
            fragment.mAdapter.getOnItemClickListener()?.onItemClick(adapter, view, position)
        }

        @JvmStatic
        fun handleItemChildClick(fragment: AllBasketBallFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Same forwarding for child-view clicks, reaching the collect/hot toggle set in
            // initView.
            fragment.mAdapter.getOnItemChildClickListener()?.onItemChildClick(adapter, view, position)
        }

        /**
         * Runs the same path as a pull-down: it shows the spinner and refetches the list.
         */
        @JvmStatic
        fun onPullRefresh(fragment: AllBasketBallFragment) = fragment.onRefresh()

        /** The order of handleArticleData: compareState descending, two state-3 rows by match_time. */
        @JvmStatic
        fun compareCellInfo(o1: BasketBallCellInfo, o2: BasketBallCellInfo): Int =
            if (o2.compareState == 3 && o1.compareState == 3) {
                // Both match_time values must be non-null numeric strings here, or this throws.
                // For example, 1000 against 1200 gives -200, so the earlier time sorts first.
                o1.match_time!!.toInt() - o2.match_time!!.toInt()
            } else {
                // Otherwise a higher compareState sorts first. For example, o1 = 3 and o2 = 1 give
                // 1 - 3 = -2, so o1 comes first. Equal states give 0, and Collections.sort is
                // stable, so such rows keep their input order.
                o2.compareState - o1.compareState
            }
    }

    /**
     * 吸顶头部点击监听
     */
    class NoOpHeaderClickListener : OnHeaderClickListener {
        /**
         * Passed to the pinned-header decoration in initView, so taps and long presses on a pinned
         * header do nothing.
         */
        override fun onHeaderClick(v: View?, section: Int, summarize: Int) {
            // 空实现，不执行任何操作
        }

        override fun onHeaderLongClick(v: View?, section: Int, summarize: Int) {
            // 空实现，不执行任何操作
        }
    }
    /**
     *收藏回调
     */
    private val watchCollect = Observer<CollectData> {
        // Scans the rows in order and stops at the first whose id matches the event. Rows with a
        // null id are skipped, and only that one row is redrawn.
        for (index in mAdapter.data.indices) {
            val entityTwo = mAdapter.data[index] as LiveBattleSectionEntity
            if (entityTwo.`object` is BasketBallCellInfo) {
                val info = entityTwo.`object` as BasketBallCellInfo
                if (info.id != null && info.id!!.toInt() == it.id) {
                    // force 1 marks the row as collected and 0 as not collected; the click handler
                    // in initView reads the same field to choose its request.
                    info.force = if (it.collect) 1 else 0
                    mAdapter.notifyItemChanged(index)
                    break
                }
            }
        }
    }
    /**
     * 列表数据刷新
     */
    private val watchArticleDataRefresh = Observer<Any> {
        // Ignores the emitted value and re-reads the current basketBallMatchList, so both of its
        // triggers lay out the last held list. A null list leaves the screen as it is.
        val resultList = App.appViewModel.basketBallMatchList.value

        if (resultList != null) handleArticleData(resultList)
    }
    /**
     * 即时/列表
     */
    private val liveListData = Observer<BasketLiveScoreBean> {
        // A null push is ignored.
        if (it == null) {
            return@Observer
        }
        for (position in mAdapter.data.indices) {
            val entityTwo = mAdapter.data[position] as LiveBattleSectionEntity
            if (entityTwo.`object` is BasketBallCellInfo) {
                val info = entityTwo.`object` as BasketBallCellInfo
                // Matches on id directly, without the toInt conversion the other observers use.
                if (info.id == it.id) {
                    // The pushed points go to the side given by if_home before the row redraws.
                    if (it.if_home == 1) {
                        // A missing or non-numeric score counts as 0. The value
                        // BasketLiveHelper.addScore returns for the push and that score is stored
                        // back as a string.
                        info.home_score = BasketLiveHelper.addScore(it, info.home_score?.toIntOrNull() ?: 0).toString()
                    } else {
                        info.away_score = BasketLiveHelper.addScore(it, info.away_score?.toIntOrNull() ?: 0).toString()
                    }
                    //刷新
                    mAdapter.notifyItemChanged(mAdapter.headerLayoutCount + position,
                        802)
                    // Both calls add headerLayoutCount to the data index to get the adapter
                    // position. Payloads 802 and 801 ask the adapter for partial rebinds of that
                    // row instead of a full one.
                    mAdapter.notifyItemChanged(mAdapter.headerLayoutCount + position,
                        801
                    )
                    break
                }
            }
        }

    }
    /**
     * 赛事信息刷新
     */
    private val leagueListData = Observer<FootballInfoBean?> { event: FootballInfoBean? ->
        if (event == null) {
            return@Observer
        }
        for (position in mAdapter.data.indices) {
            val entityTwo = mAdapter.data[position] as LiveBattleSectionEntity
            if (entityTwo.`object` is BasketBallCellInfo) {
                val info = entityTwo.`object` as BasketBallCellInfo
                if (info.id!!.toInt() == event.id) {
                    break
                }
            }
        }
    }
    /**
     * 赛程变化
     */
    private val changeScheduleData = Observer<MatchStateBean?> { event: MatchStateBean? ->
        if (event == null) {
            return@Observer
        }
        // A full-update event redraws every row. Otherwise only the first row whose id equals
        // schedule_id is redrawn, and rows with a null id are skipped.
        if (event.isbAllUpdate()) {
            mAdapter.notifyDataSetChanged()
        } else {
            for (position in mAdapter.data.indices) {
                val entityTwo = mAdapter.data[position] as LiveBattleSectionEntity
                if (entityTwo.`object` is BasketBallCellInfo) {
                    val info = entityTwo.`object` as BasketBallCellInfo
                    if (info.id != null && info.id!!.toInt() == event.schedule_id) {
                        //刷新
                        mAdapter.notifyItemChanged(position)
                        break
                    }
                }
            }
        }


    }
    /**
     *关注返回
     */
    private val focusScheduleData = Observer<FocusBean?> {
        if (it == null) {
            return@Observer
        }
        for (position in mAdapter.data.indices) {
            val entityTwo = mAdapter.data[position] as LiveBattleSectionEntity
            if (entityTwo.`object` is BasketBallCellInfo) {
                val info = entityTwo.`object` as BasketBallCellInfo
                // Unlike the other scans, this one calls id!! with no null check, so a row with a
                // null id reached before the match throws. On a match it only redraws with payload
                // 804 and leaves force unchanged.
                if (info.id!!.toInt() == it.id) {
                    //刷新关注状态
                    mAdapter.notifyItemChanged(position, 804)
                    break
                }
            }
        }
    }

    /**
     * 上一页数据
     */
    private val loadPreviousPageData = Observer<List<*>> {
        isLoadingPre = true
        mHandLoad = true
    }

    /**
     * 加载下一页数据
     */
    private val loadNextPageData = Observer<List<*>> {
        isLoadingNext = true
        mHandLoad = true
    }

    /**
     * 加载页面数据
     */
    private val articleListLiveData = Observer<List<BasketBallCellInfo>?> {
        // A null list is ignored; a non-null one takes the same path as the app-wide list.
        if (it != null) {
            handleArticleData(it)
        }
    }
    /**
     * 登录成功通知
     */
    private val loginSuccess = Observer<LoginSignBean> {
        // A successful login reloads the first page so the rows can reflect the signed-in user.
        onRefresh()
    }
    /**
     * 全局操作通知
     */
    private val watchRefresh = Observer<Boolean> {
        // Any home-refresh emission reloads, whatever the Boolean's value.
        onRefresh()
    }
    /**
     * 观察用户信息更改
     */
    private val observableCrash = Observer<UserInfoDataBean> {
        //用户信息改变
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 通用刷新
     */
    private val mObservableObject = Observer<Any> {
        // Any emission redraws every row from the data already held.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * notifyDataSetChanged is used on purpose by the userInfo, commonRefresh and full-update
     * observers, so the lint warning is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun createObserve() {
        super.createObserve()

        // Most observers are bound to viewLifecycleOwner and stop with the view. matchStateChange,
        // matchFocus and homeRefresh use the fragment itself as owner, so they stay registered
        // while the fragment lives. LiveData ignores a repeated observe of the same observer with
        // the same owner.
        App.appViewModel.apply {
            /**
             * 刷新
             */
            basketBallMatchList.observe(viewLifecycleOwner,watchArticleDataRefresh)
            // A filter change (the leagues left out) lays the held list out again.
            unselectedMatchIds.observe(viewLifecycleOwner,watchArticleDataRefresh)

            /**
             * 赛程刷新
             */
            matchStateChange.observe(this@AllBasketBallFragment,changeScheduleData)

           /**
             * 关注通知
             * */
           matchFocus.observe(this@AllBasketBallFragment,focusScheduleData)

            /**
             * 收藏通知
             * */
            matchCollect.observe(viewLifecycleOwner,watchCollect)

            /**
             * 首页通知刷新
             * */
            homeRefresh.observe(this@AllBasketBallFragment,watchRefresh)

            /**
             * 登录信息同步
             * */
            userInfo.observe(viewLifecycleOwner,observableCrash)

            /**
             * 登录成功通知
             */
            loginSign.observe(viewLifecycleOwner,loginSuccess)

            /**
             * 下一页数据
             */
            nextPageList.observe(viewLifecycleOwner, this@AllBasketBallFragment.loadNextPageData)

            /**
             * 上一页数据
             */
            previousPageList.observe(viewLifecycleOwner, this@AllBasketBallFragment.loadPreviousPageData)

            /**
             * 联赛变化
             * */
            leagueInfoChange.observe(viewLifecycleOwner, this@AllBasketBallFragment.leagueListData)

            /**
             * 通用刷新
             */
            commonRefresh.observe(viewLifecycleOwner,mObservableObject)
        }

        // This is the fragment's own fetch result; it reaches handleArticleData through
        // articleListLiveData.
        mViewModel.resultListLiveData.observe(viewLifecycleOwner, articleListLiveData)

        // Live score pushes are applied row by row in liveListData rather than reloading the list.
        App.appViewModel.basketLiveScore.observe(viewLifecycleOwner, liveListData)
    }

    override fun initView() {
        //配置RecyclerView列表
        mBinding.recyclerView.apply {
            addItemDecoration(
                PinnedHeaderItemDecoration(PinnedHeaderItemDecoration.Builder()
                    .apply {
                        dividerId = 2131165289
                        enableDivider = true
                        // Headers get a divider and a listener that ignores clicks.
                        headerClickListener = NoOpHeaderClickListener()
                    }))

            layoutManager = LinearLayoutManager(context)

            mAdapter.apply {
                // The diff callback is set before the adapter is attached at the end of this
                // block.
                setDiffCallback(DiffMatchLiveoCallback())

                //添加列表点击事件
                setOnItemClickListener { adapter, _, position ->
                    //点击事件
                    val info = mAdapter.getItem(position).getObject() as BasketBallCellInfo
                    // position is the data index passed by BaseQuickAdapter. The row must hold a
                    // BasketBallCellInfo with a non-null id, or the cast or !! throws.
                    MatchBasketBallDetailActivity.launch(requireContext(), info.id!!)
                }
                // Only these two views report child clicks, and both fall into the same branch
                // below.
                addChildClickViewIds(R.id.iv_collect,R.id.iv_hot)
                //添加收藏图标点击
                setOnItemChildClickListener { adapter, view, position ->
                    when (view.id) {
                        R.id.iv_hot,
                        R.id.iv_collect -> {
                            //赛事收藏
                            val info = mAdapter.getItem(position).getObject() as BasketBallCellInfo
                            // A collected row (force 1) sends 2 and any other state sends 1. For
                            // example, force 0 sends 1, and the callback then sets force to 1.
                            val forces = if (info.force == 1) 2 else 1
                            val match_id = info.id!!
                            // Local state changes only inside this callback, so the row keeps its
                            // old state until fetchFootballMatchFocus invokes it.
                            mViewModel.fetchFootballMatchFocus(match_id.toInt(), forces, 1) {
                                // Maps the request back onto force: 2 gives 0 and 1 gives 1.
                                info.force = if (forces == 2) 0 else 1
                                // Publishing CollectData lets every watchCollect observer update
                                // its own matching row, including this fragment's.
                                App.appViewModel.matchCollect.value = CollectData(
                                    match_id.toInt(),
                                    collect = info.force == 1
                                )
                                mAdapter.notifyItemChanged(position)
                            }
                        }
                        else -> {}
                    }
                }
            }

            // Attached only after the decoration, layout manager, diff callback and listeners are
            // in place.
            adapter = mAdapter
        }

        mBinding.swipeRefreshLayout.apply {
            setRefreshColors()
            setOnRefreshListener {
                onRefresh()
            }
        }

        // launchWhenResumed suspends the loop while the view is paused and cancels it when the
        // view lifecycle ends. The first poll comes 30 seconds after resume, not at once, and the
        // second argument true marks these as timed requests.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            repeat(Int.MAX_VALUE) {
                delay(30000)
                val created = CacheManager.getLastSign()
                mViewModel.fetchSquarePageList(created, true)//每30秒请求1次
            }
        }

    }

    /**
     * 组装列表分组数据
     * @param list 比赛列表
     */
    private fun paresData(list: List<BasketBallCellInfo>?): List<LiveBattleSectionEntity>? {
        // The saved basketball filter tab picks which matches are kept: 0 keeps all, 1 keeps super
        // leagues, 2 keeps the league whose id is "1", 3 keeps lottery_type bit 4, and 4 keeps bit
        // 2; -1 (no tab stored yet) keeps all, like 0.
        val TypeID = CacheManager.getFilterTab("FILTERBASKETBALLMATCH")
        // Rows are appended only from the branches below, so a match that passes several checks is
        // still added once.
        val inData: MutableList<LiveBattleSectionEntity> = ArrayList()
        // A null input gives null, not an empty list.
        if (null == list) {
            return null
        }
        list.forEach {
            // Every incoming match gets the show-day flag, even those the filter then drops.
            it.setbShowDay(true)
            val leagueBean = it.league_id?.let { it1 ->
                DataCache.instance.getBasketLeagueById(it1)
            }

            // A match with no league_id, or whose league DataCache doesn't know, is dropped on
            // every tab. A tab value above 4 keeps nothing.
            if (null != leagueBean) {
                if ("1" == leagueBean.is_super && TypeID == 1) {
                    inData.add(LiveBattleSectionEntity(false, it, 4002))
                } else if ("1" == leagueBean.id && TypeID == 2) {
                    inData.add(LiveBattleSectionEntity(false, it, 4002))
                } else if ((it.lottery_type and 2) == 2 && TypeID == 4) {
                    inData.add(LiveBattleSectionEntity(false, it, 4002))
                } else if ((it.lottery_type and 4) == 4 && TypeID == 3) {
                    inData.add(LiveBattleSectionEntity(false, it, 4002))
                } else if (TypeID <= 0) {
                    inData.add(LiveBattleSectionEntity(false, it, 4002))
                }
            }
        }
        // 获取设置信息
        val leagues = CacheManager.getHomeFilterData(TypeID, 2)
        if (leagues != null) {
            val iterator = inData.iterator()

            // Removal goes through the iterator so the list can shrink during the walk without a
            // ConcurrentModificationException.
            while (iterator.hasNext()) {
                val sectionEntity = iterator.next()
                val basketBall = sectionEntity.`object` as BasketBallCellInfo // 明确转换
                if (leagues.contains(basketBall.league_id)) {
                    iterator.remove() // 直接删除元素
                }
            }

        }

        //set 即将开赛
        var index = 0
        var hasComing = false
        // Only the first row with match_state "-1" gets a header inserted before it, and the loop
        // breaks at once because the list has shifted. For example, [A(1), B(-1), C(-1)] becomes
        // [A, header, B, C].
        for (i in inData.indices) {
            val info = inData[i].getObject() as BasketBallCellInfo
            if ("-1" == info.match_state) {
                inData.add(i, LiveBattleSectionEntity(true, ""))
                index = i
                hasComing = true
                break
            }
        }

        val mWorldBanner = emptyList<Any>()
        if (mWorldBanner.isNotEmpty()) {
            if (index < 2&&hasComing) {
                when {
                    inData.size<3-> {
                        inData.add(LiveBattleSectionEntity(false, mWorldBanner, 4001))
                    }
                    hasComing-> {
                        inData.add(3, LiveBattleSectionEntity(false, mWorldBanner, 4001))
                    }
                    else-> {
                        inData.add(2, LiveBattleSectionEntity(false, mWorldBanner, 4001))
                    }
                }
            } else {
                if (inData.size<3){
                    inData.add( LiveBattleSectionEntity(false, mWorldBanner, 4001))
                }else{
                    inData.add(2, LiveBattleSectionEntity(false, mWorldBanner, 4001))
                }
            }
        }

        return inData
    }



    /**
     * 首屏数据刷新、混合情况
     */
    private fun handleArticleData(data: List<BasketBallCellInfo>) {
        // Sorting a copy keeps the caller's list, often a LiveData value, in its original order.
        val rawList = data.toMutableList()
        Collections.sort(rawList) { o1, o2 -> compareCellInfo(o1, o2) }
        val pageData = paresData(rawList)
        // An empty result clears the rows and shows the default empty view.
        if (null != pageData && pageData.isEmpty()) {
            mAdapter.setList(null)
            mAdapter.setEmptyView(mAdapter.recyclerView.createEmptyViewDefault())
        } else {
            mAdapter.setList(pageData)
        }
        // Every delivered list ends the spinner and re-enables the pull-down, whichever path
        // delivered it.
        mBinding.swipeRefreshLayout.isEnabled = true // 启用下拉刷新
        mBinding.swipeRefreshLayout.isRefreshing = false // 停止下拉刷新
    }

    /**
     *首屏刷新
     */
    private fun onRefresh() {
        // The spinner started here is stopped by handleArticleData on success or by requestError
        // on failure.
        mBinding.swipeRefreshLayout.isRefreshing = true //启用刷新
        val created = CacheManager.getLastSign()
        mViewModel.fetchSquarePageList(created)
    }

    fun onSetPostionMatch(){
        // 遍历列表，查找比赛状态不小于0的第一场比赛的索引
        val data = mAdapter.data
        // Only rows of item type 4002 or 5003 are tested. Headers and rows whose match_state is
        // missing or non-numeric never count as a match.
        val firstIndex = data.indexOfFirst { sectionEntity ->
            (sectionEntity.itemType == 4002 || sectionEntity.itemType == 5003) &&
                    (sectionEntity.`object` as BasketBallCellInfo).match_state?.toIntOrNull()?.let { it >= 0 } == true
        }
        // 找到的比赛不是第一项时，定位到其前一项；否则定位到第一项
        val targetIndex = when (firstIndex) {
            in 1..Int.MAX_VALUE -> firstIndex - 1  // 找到且不是第一项，则选择前一项
            // For example, a first match at index 5 scrolls to 4. A match at index 0 and no match
            // at all both scroll to 0.
            0 -> 0  // 找到的是第一项，则选择第一项
            else -> 0  // 没有找到，则选择第一项
        }
        // 给出一些边距，例如25dp
        val marginDp = 25

        // 将dp转换为像素
        val marginPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            marginDp.toFloat(),
            requireContext().resources.displayMetrics
        ).toInt()

        // 获取LinearLayoutManager
        val layoutManager = mBinding.recyclerView.layoutManager as LinearLayoutManager

        // 使用带有偏移量的scrollToPositionWithOffset方法
        layoutManager.scrollToPositionWithOffset(targetIndex, marginPx)
    }

    /**
     * The first resume, and a resume on a later day, load the list again.
     */
    override fun onResume() {
        super.onResume()
        // Compared with mSaveDateTime; a different value reloads and becomes the new stored value.
        val today = DateUtils.getStringData(0)
        if (mSaveDateTime != today) {
            mSaveDateTime = today
            onRefresh()
        }
    }

    override fun requestError(msg: String?) {
       super.requestError(msg)
        // A failed request must stop the spinner itself, because handleArticleData is not reached.
        mBinding.swipeRefreshLayout.isRefreshing = false // 停止刷新

    }
}
