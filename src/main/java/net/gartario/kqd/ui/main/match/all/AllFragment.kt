/*
 * Shows a live football match list that follows app-wide state and inserts one feed ad. The shared
 * match list flows from App.appViewModel.footballMatchList into handleArticleData, which sorts a
 * copy, and then into paresData. paresData filters by the stored filter tab and hidden leagues,
 * adds a section header, and places the first loaded ad. Live score, match state and follow events
 * then patch single rows in place instead of rebuilding the list. onRefresh, a 30-second polling
 * loop and onResume, when the date string has changed, all request a fresh page. The swipe spinner
 * started in onRefresh is cleared by handleArticleData or requestError.
 */
package net.gartario.kqd.ui.main.match.all

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evbevia.lib_base.ext.createEmptyViewDefault
import com.evbevia.lib_base.ext.setRefreshColors
import com.evbevia.lib_base.widgets.decoration.PinnedHeaderItemDecoration
import com.youth.banner.listener.OnBannerListener
import com.blankj.utilcode.util.GsonUtils.fromJson
import json.JsonUtils
import kotlinx.coroutines.delay
import matchbean.MatchStateBean
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.data.bean.CollectData
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.data.bean.LoginSignBean
import net.gartario.kqd.data.bean.User
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.databinding.IncludeSwiperefreshRecyclerviewBinding
import net.gartario.kqd.ui.main.match.all.adapter.DiffMatchLiveoCallback
import net.gartario.kqd.ui.main.match.detail.MatchDetailActivity
import net.gartario.kqd.utils.DataCache
import net.gartario.kqd.utils.MatchBannerInfoUtils
import net.gartario.kqd.webscoket.bean.LiveScoreBean
import org.json.JSONArray
import pinnedheader.OnHeaderClickListener
import starter.AppStarter
import util.DateUtils

/**
 * Binds a SwipeRefreshLayout plus RecyclerView layout; the list is rebuilt through
 * mAdapter.setList and patched through mAdapter.data.
 */
class AllFragment :
    BaseFragment<AllViewModel, IncludeSwiperefreshRecyclerviewBinding>(R.layout.include_swiperefresh_recyclerview) {
    private var mPageNo = 0
    /**
     * Date string stored at each fetch; onResume compares it with the current one so returning to
     * the screen on the same day does not refetch.
     */
    private var mSaveDateTime: String = ""
    private var defaultSelect = 0 // 默认选中

    private var mHandLoad = true
    /**
     * While true, the scroll listener skips loadPreData; it is set by loadPreData and by the
     * resultListLiveData observer.
     */
    private var isLoadingPre = false
    private var isLoadingNext = false

    /**
     * 列表定位
     */
    private var mCurrentOffsetIndex: Int = 0

    /**
     * 是否正在请求广告
     */
    private var mBLoadAdSlot = false
    /**
     * Ads that have finished loading (express ads only after a successful render). Only index 0 is
     * ever placed by paresData, and while it is non-empty loadFeedAd requests nothing.
     */
    private val mFeedAdList: MutableList<TTFeedAd> = ArrayList()
    /**
     * Assigned by initListeners right before every ad request, so it is initialised before
     * loadFeedAd hands it to the SDK.
     */
    private lateinit var mFeedAdListener: TTAdNative.FeedAdListener

    /**
     * Lazy because viewLifecycleOwner exists only once the view is created; the first access
     * happens in initView.
     */
    private val mAdapter: MatchLiveAdapter by lazy {
        MatchLiveAdapter(
            viewLifecycleOwner,
            OnBannerListener<Any> { _, _ -> MatchBannerInfoUtils.instance },
            R.layout.item_header
        )
    }


    companion object {
        fun newInstance(): AllFragment {
            return AllFragment()
        }

        /*
         * Entry points of the dispatcher listeners (CallbackDispatcher, CollectUrlClickListener,
         * ListenerDispatcher): the same handlers as the list's own listeners.
         */
        @JvmStatic
        fun onItemClick(fragment: AllFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Forwards to the click listener installed in initView; the safe call makes this a
            // no-op when none is set.
            fragment.mAdapter.getOnItemClickListener()?.onItemClick(adapter, view, position)
        }

        @JvmStatic
        fun handleItemChildClick(fragment: AllFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            fragment.mAdapter.getOnItemChildClickListener()?.onItemChildClick(adapter, view, position)
        }

        /**
         * Runs the same refresh as a pull-to-refresh gesture, without the ad retry.
         */
        @JvmStatic
        fun onFeedRefresh(fragment: AllFragment) = fragment.onRefresh()
    }


    /**
     * Mediation is on, and SDK debug mode follows AppStarter.isDebug for this context.
     */
    private fun buildConfig(context: Context): TTAdConfig {
        return TTAdConfig.Builder()
            .appId("YOUR_PANGLE_APP_ID") //
            .appName(resources.getString(R.string.app_name)) //
            .useMediation(true).debug(AppStarter.isDebug(context)).build()
    }


    private fun handleArticleData(list: List<FootballCellInfoBean>) {
        // Sorts a copy, so the list held by the LiveData keeps its order. Higher compareState
        // comes first, and two rows both in state 3 are ordered by earlier matchStartTime; for
        // example states 1, 3, 2 become 3, 2, 1.
        val listNew = list.toMutableList()
            listNew.sortWith { a: FootballCellInfoBean, b: FootballCellInfoBean ->
                if (b.compareState == 3 && a.compareState == 3) {
                    a.matchStartTime - b.matchStartTime
                } else b.compareState.compareTo(a.compareState)
            }
            val finalList = paresData(listNew)
            // paresData returns null only for a null input, so with this non-null argument the
            // empty and filled branches are the ones reached.
            if (finalList == null) {
                mAdapter.setList(null)
            } else if (finalList.isEmpty()) {
                mAdapter.setList(null)
                // An empty result after filtering shows the default empty view rather than a blank
                // list.
                mAdapter.setEmptyView(mAdapter.recyclerView.createEmptyViewDefault())
            } else {
                mAdapter.setList(finalList)
            }
            // Ends the refresh started by onRefresh and re-enables the pull gesture.
            mBinding.swipeRefreshLayout.isEnabled = true
            mBinding.swipeRefreshLayout.isRefreshing = false
    }

    override fun initView() {
        mBinding.apply {
            // Pinned section headers with a white divider; header clicks and long clicks are
            // deliberately ignored.
            val builder = PinnedHeaderItemDecoration.Builder()
            builder.dividerId = R.drawable.shape_divider_white
            builder.enableDivider = true
            builder.headerClickListener = object : OnHeaderClickListener {
                override fun onHeaderLongClick(view: View?, id: Int, position: Int) {}
                override fun onHeaderClick(view: View?, id: Int, position: Int) {}
            }
            recyclerView.addItemDecoration(PinnedHeaderItemDecoration(builder))
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager =
                        recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItemPosition =
                        layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition =
                        layoutManager.findLastVisibleItemPosition()
                    val total = layoutManager.itemCount
                    // Within five rows of either end the matching loader is asked for more; for
                    // example, with 40 items a last visible position of 35 counts as near the
                    // bottom.
                    if (firstVisibleItemPosition <= 5) {
                        // 接近顶部时加载前面的数据
                        if (!isLoadingPre) {
                            loadPreData()
                        }
                    }
                    if (lastVisibleItemPosition >= total - 5) {
                        // 接近底部时加载后面的数据
                        if (!isLoadingNext) {
                            loadNextData()
                        }
                    }
                }
            })
            mAdapter.apply {
                setDiffCallback(DiffMatchLiveoCallback())
                // Header and ad rows carry no FootballCellInfoBean, so the safe cast returns early
                // for them and only match rows open the detail screen.
                setOnItemClickListener { _, _, position ->
                    val item = mAdapter.getItem(position) as LiveBattleSectionEntity
                    val obj = item.`object` as? FootballCellInfoBean ?: return@setOnItemClickListener
                    val matchId = obj.id!!
                    MatchDetailActivity.launch(requireContext(), matchId)
                }
                addChildClickViewIds(R.id.iv_collect, R.id.iv_attach)
                setOnItemChildClickListener { _, view, position ->
                    if (view.id == R.id.iv_collect || view.id == R.id.iv_attach) {
                        val item = mAdapter.getItem(position) as LiveBattleSectionEntity
                        val obj = item.`object` as FootballCellInfoBean
                        // Type 2 is sent when the match is currently followed (is_attach 1) and
                        // type 1 otherwise, so each tap toggles the follow state.
                        val type = if (obj.is_attach == 1) 2 else 1

                        val matchId = obj.id!!
                        // On success the callback flips is_attach and publishes CollectData, which
                        // other observers, including onCollectChanged here, react to.
                        mViewModel.fetchFootballMatchFocus(
                            matchId.toInt(),
                            type,
                            1
                        ) { footMatchFocus: Any? ->
                            obj.is_attach = if (type == 2) 0 else 1
                            // 设置关注状态
                            App.appViewModel.collectData.value = CollectData(
                                id = obj.id!!.toInt(),
                                collect = obj.is_attach == 1
                            )
                            // A list response is converted element by element through JSON into
                            // FootballScheduleEventBean and inserted before the last existing
                            // event, or at 0 when there are none; with 4 events the new ones go in
                            // at index 3.
                            if (footMatchFocus is List<*>) {
                                val listNew: MutableList<FootballScheduleEventBean> = ArrayList()
                                val json = JsonUtils.toJson(footMatchFocus)
                                val array =
                                    JSONArray(json)
                                for (i in 0 until array.length()) {
                                    listNew.add(
                                        fromJson(
                                            array.getJSONObject(i)
                                                .toString(),
                                            FootballScheduleEventBean::class.java
                                        )
                                    )
                                }
                                val events = obj.footballScheduleEvent!!
                                events.addAll(
                                    if (events.size != 0) events.size - 1 else 0,
                                    listNew
                                )
                            }
                            // Redraws the row at the position captured when it was tapped.
                            mAdapter.notifyItemChanged(position)
                        }
                    }
                }
            }
            recyclerView.adapter = mAdapter
            swipeRefreshLayout.apply {
                setRefreshColors()
                setOnRefreshListener {
                    // A refresh also retries the ad when none is held, for example after an
                    // earlier load error or a dislike cleared it.
                    if (mFeedAdList.size == 0) {
                        loadFeedAd()
                    }
                    onRefresh()
                }
            }
            // Starts the first ad request together with view setup; paresData places the ad once
            // it has loaded.
            loadFeedAd()
            // Polls every 30 s. launchWhenResumed suspends the loop while the fragment is below
            // RESUMED, and the loop is cancelled with the view lifecycle; each poll also updates
            // mSaveDateTime so onResume does not fetch again.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                // 轮询
                for (index in 0 until Int.MAX_VALUE) {
                    delay(30000L)
                    val lastSign = CacheManager.lastSign
                    mSaveDateTime = DateUtils.getStringData(0)
                    mViewModel.fetchSquarePageList(lastSign, true)
                }
            }
        }
    }

    /**
     * 按筛选条件过滤比赛，并插入完场分组头和广告
     */
    private fun paresData(list: List<FootballCellInfoBean>?): List<LiveBattleSectionEntity>? {
        // No stored tab (-1) shows every match, as tab 0 does.
        val type = CacheManager.getFilterTab("FILTERMATCH").coerceAtLeast(0)
        // Rows built here are either match entries (item type 5000), the section header, or ad
        // entries (5002).
        val finalList: MutableList<LiveBattleSectionEntity> = ArrayList()
        // A null input yields null, which handleArticleData handles by clearing the list.
        if (list == null) {
            return null
        }

        // Tab 0 keeps every match, tab 1 keeps matches whose league has is_super "1", and tabs 2,
        // 4 and 3 keep rows with lottery_type bit 1, 2 or 4 set. Matches with no league_id or with
        // a league unknown to DataCache are dropped on every tab. For example, lottery_type 5
        // passes tabs 2 and 3 but not tab 4.
        for (item in list) {
            val leagueId = item.league_id ?: continue
            val league = DataCache.instance.getLeagueById(
                leagueId
            ) ?: continue
            if ("1" == league.is_super && type == 1) {
                finalList.add(
                    LiveBattleSectionEntity(
                        false, item, 5000
                    )
                )
            } else if ((item.lottery_type and 1) == 1 && type == 2) {
                finalList.add(
                    LiveBattleSectionEntity(
                        false, item, 5000
                    )
                )
            } else if ((item.lottery_type and 2) == 2 && type == 4) {
                finalList.add(
                    LiveBattleSectionEntity(
                        false, item, 5000
                    )
                )
            } else if ((item.lottery_type and 4) == 4 && type == 3) {
                finalList.add(
                    LiveBattleSectionEntity(
                        false, item, 5000
                    )
                )
            } else if (type == 0) {
                finalList.add(
                    LiveBattleSectionEntity(
                        false, item, 5000
                    )
                )
            }
        }
        // 去掉被筛选掉的联赛
        val list_id = CacheManager.getHomeFilterData(type)
        // The walk goes backwards so that removeAt does not shift rows that have not yet been
        // visited.
        if (list_id != null && list_id.size > 0) {
            for (k in finalList.indices.reversed()) {
                val item = finalList[k].`object` as FootballCellInfoBean
                if (list_id.contains(item.league_id)) {
                    finalList.removeAt(k)
                }
            }
        }

        // 在第一条 match_state 为 "-1" 的比赛前插入分组头
        var index = 0
        // Set to 1 once the header is inserted; index keeps the header's position.
        var index1 = 0
        var i = 0
        // The size is read before the insertion, and the loop breaks right after inserting, so
        // shifted rows are never revisited and at most one header is added.
        val size1 = finalList.size
        while (i < size1) {
            val startItem = finalList[i].`object` as FootballCellInfoBean
            if ("-1" == startItem.match_state) {
                index = i
                index1 = 1
                finalList.add(
                    i,
                    LiveBattleSectionEntity(
                        true,
                        ""
                    )
                )
                break
            }
            ++i
        }
        val listExpandEntity: List<Any> = emptyList()
        if (!listExpandEntity.isEmpty()) {
            if (index < 2 && index1 != 0) {
                if (finalList.size < 3) finalList.add(
                    LiveBattleSectionEntity(
                        false, listExpandEntity, 5001
                    )
                ) else if (index1 != 0)
                    finalList.add(
                        3, LiveBattleSectionEntity(
                            false, listExpandEntity, 5001
                        )
                    ) else finalList.add(
                    2, LiveBattleSectionEntity(
                        false, listExpandEntity, 5001
                    )
                )
            } else {
                if (finalList.size < 3) finalList.add(
                    LiveBattleSectionEntity(
                        false, listExpandEntity, 5001
                    )
                ) else finalList.add(
                    2, LiveBattleSectionEntity(
                        false, listExpandEntity, 5001
                    )
                )
            }
        }
        // Only the first held ad is used. An ad already in row 0 is replaced; otherwise the ad
        // goes at index 2, or at size - 1 for one or two rows. So a size of 2 puts it at 1, a size
        // of 1 at 0, and a size of 10 at 2.
        if (!mFeedAdList.isEmpty() && finalList.size > 0) {
            if (finalList[0].itemType == 5002) {
                finalList[0] =
                    LiveBattleSectionEntity(false, mFeedAdList[0], 5002)
            } else {
                val position = if (finalList.size <= 2) finalList.size - 1 else 2
                finalList.add(
                    position,
                    LiveBattleSectionEntity(false, mFeedAdList[0], 5002)
                )
            }
        }
        return finalList
    }

    /**
     * Records the ad, then places it in the list already shown, using the same rule as paresData.
     * When the adapter is still empty, the ad is only kept for the next paresData run.
     */
    fun updateListView(ad: TTFeedAd) {
        mFeedAdList.add(ad)
        if (mAdapter.data.isEmpty()) return
        if (mAdapter.data.size > 0) {
            // Edits the adapter's backing list directly, which is why a full notifyDataSetChanged
            // follows instead of a diff.
            val list = mAdapter.data
            if (list.size > 0) {
                if (list[0].itemType == 5002) {
                    list[0] = LiveBattleSectionEntity(false, ad, 5002)
                } else {
                    val position = if (list.size <= 2) list.size - 1 else 2
                    list.add(
                        position,
                        LiveBattleSectionEntity(false, ad, 5002)
                    )
                }
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 加载feed广告
     */
    private fun loadFeedAd() {
        // At most one request runs at a time, and none is made while an ad is already held.
        if (mBLoadAdSlot || mFeedAdList.isNotEmpty()) return
        mBLoadAdSlot = true

        // The SDK is initialised lazily on the first request, with the mediation config from
        // buildConfig.
        if (!TTAdSdk.isSdkReady()) {
            TTAdSdk.init(requireActivity(), buildConfig(requireContext()))
        }
        // Requests one ad sized to the screen width and 200 dp high in pixels; at a density of 3
        // that height is 600 px.
        val feedAdSlot: AdSlot = AdSlot.Builder()
            .setCodeId("YOUR_FEED_AD_CODE_ID")
            .setImageAcceptedSize(
                requireContext().resources.displayMetrics.widthPixels,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    200.toFloat(),
                    requireContext().resources.displayMetrics
                )
                    .toInt()
            )
            .setAdCount(1)
            .build()
        val adNative = TTAdSdk.getAdManager().createAdNative(requireActivity())
        // The listener is recreated before each request so its callbacks capture the current
        // fragment state.
        initListeners()
        adNative.loadFeedAd(feedAdSlot, mFeedAdListener)
    }

    private fun initListeners() {
        mFeedAdListener = object : TTAdNative.FeedAdListener {
            // Clearing the flag lets a later refresh try again.
            override fun onError(i: Int, message: String) {
                mBLoadAdSlot = false
            }

            // Express ads enter the list only after onRenderSuccess, while other ads are added at
            // once. The in-flight flag is cleared after each ad is set up, not after it finishes
            // rendering.
            override fun onFeedAdLoad(list: List<TTFeedAd?>) {
                if (list.isEmpty()) return
                for (i in list.indices) {
                    val ad = list[i] ?: continue
                    val mediationManager = ad.mediationManager as MediationNativeManager
                    if (mediationManager.isExpress) {
                        ad.setExpressRenderListener(object : MediationExpressRenderListener {
                            override fun onAdClick() {
                                Log.d(mSimpleName, "feed express click")
                            }

                            override fun onAdShow() {
                                Log.d(mSimpleName, "feed express show")
                            }

                            override fun onRenderFail(view: View?, s: String?, i: Int) {
                                Log.d(mSimpleName, "feed express render fail, errCode: $i, errMsg: $s")
                            }

                            override fun onRenderSuccess(
                                view: View?,
                                v: Float,
                                v1: Float,
                                b: Boolean
                            ) {
                                Log.d(mSimpleName, "feed express render success")
                                updateListView(ad)
                            }
                        })
                        ad.setDislikeCallback(requireActivity(),
                            object : TTAdDislike.DislikeInteractionCallback {
                                override fun onCancel() {
                                    Log.d(mSimpleName, "feed dislike render cancel")
                                }

                                override fun onSelected(
                                    i: Int,
                                    s: String,
                                    b: Boolean
                                ) {
                                    // A dislike drops every ad row and the held ads, so the next
                                    // refresh is allowed to request a new ad.
                                    mFeedAdList.clear()
                                    mAdapter.data.removeAll { item -> item.itemType == 5002 }
                                    mAdapter.notifyDataSetChanged()
                                }

                                override fun onShow() {
                                    Log.d(mSimpleName, "feed dislike render show")
                                }
                            })
                        ad.render()
                    } else {
                        updateListView(ad)
                    }
                    mBLoadAdSlot = false
                }
            }
        }
    }

    private fun loadPreData() {
        // Only sets the guard flag, so repeated scroll events near the top call this just once.
        isLoadingPre = true
    }

    private fun loadNextData() {
    }

    /**
     * 滚动到第一场 match_state 不小于0的比赛的前一项
     */
    fun onSetPostionMatch() {
        // Finds the first match row (type 5000) whose match_state parses to an integer of 0 or
        // more. Non-numeric states throw inside the try and are skipped.
        val list = mAdapter.data
        var index = 0
        var i = 0
        val size = list.size
        while (i < size) {
            val item = list[i]
            if (item.itemType == 5000) {
                val itemInfo = item.`object` as FootballCellInfoBean
                val status = itemInfo.match_state
                try {
                    val state = status?.toInt()
                    if (state != null && state >= 0) {
                        index = i
                        break
                    }
                } catch (ignored: Exception) {
                }
            }
            ++i
        }
        // Scrolls to the row before the one found; when it is at 0 or nothing is found, the target
        // is 0. For example, a match at 4 scrolls to 3.
        mCurrentOffsetIndex =
            if (index > 0) { // 最小为0
                index - 1
            } else 0
        val mLinearLayoutManager =
            mBinding.recyclerView.layoutManager as LinearLayoutManager //获取RecyclerView当前的LayoutManager
        // The target row is placed 25 dp below the top edge.
        mLinearLayoutManager.scrollToPositionWithOffset(
            mCurrentOffsetIndex, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                25.toFloat(),
                requireContext().resources.displayMetrics
            )
                .toInt()
        )
    }


    override fun onResume() {
        super.onResume()
        // 日期未变化时不重复刷新
        val s = DateUtils.getStringData(0)
        // A date change since the last fetch, such as returning after midnight, forces a refresh.
        if (mSaveDateTime != s) {
            onRefresh()
        }
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        // 请求异常时停止刷新
        mBinding.swipeRefreshLayout.isRefreshing = false
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserve() {
        super.createObserve()
        App.appViewModel.apply {
            // Every new shared match list is sorted, filtered and shown again.
            this.footballMatchList.observe(viewLifecycleOwner, Observer {
                onListChanged(it)
            })
            // Login and push-token changes both trigger a full refresh.
            this.loginSign.observe(this@AllFragment, Observer {
                onLoginSignChanged(it)
            })
            this.pushTokenSet.observe(this@AllFragment, Observer {
                onRefreshRequested(it)
            })
            this.collectData.observe(viewLifecycleOwner, Observer {
                onCollectChanged(it)
            })

            this.userLiveData.observe(this@AllFragment, Observer {
                onUserChanged(it)
            })

            // Settings and user changes only redraw rows, since binding reads those values.
            this.appSettingConfig.observe(viewLifecycleOwner, Observer {
                onDataChangedNotify(it)
            })
            // Hidden-league changes re-filter the current shared list without a new request.
            this.filterLeagueIds.observe(viewLifecycleOwner, Observer {
                onArticleDataChanged(it)
            })

            this.liveScore.observe(viewLifecycleOwner, Observer {
                onScoreUpdated(it)
            })

            this.matchState.observe(viewLifecycleOwner, Observer {
                onMatchUpdated(it)
            })

        }
        mViewModel.apply {
            // These results only set the loading flags and mHandLoad; the list payload is not read
            // here.
            this.resultListLiveData.observe(viewLifecycleOwner, Observer {
                onPreLoadStarted(it)
            })


            this.featureListLiveData.observe(viewLifecycleOwner, Observer {
                onNextLoadStarted(it)
            })
        }
    }

    private fun onRefreshRequested(it: Boolean?) {
        onRefresh()
    }

    private fun onListChanged(it: List<FootballCellInfoBean>?) {
        if (it != null) {
            handleArticleData(it)
        }
    }

    private fun onNextLoadStarted(it: List<*>?) {
        // Blocks loadNextData calls from the scroll listener from this point on.
        isLoadingNext = true
        mHandLoad = true
    }

    private fun onDataChangedNotify(it: Any?) {
        mAdapter.notifyDataSetChanged()
    }

    private fun onUserChanged(it: User?) {
        mAdapter.notifyDataSetChanged()
    }

    private fun onPreLoadStarted(it: List<*>?) {
        isLoadingPre = true
        mHandLoad = true
    }

    private fun onArticleDataChanged(it: Any?) {
        // Reads the shared list's current value, since the emitted value is only a change signal.
        val list = App.appViewModel.footballMatchList.value
        if (list != null) {
            handleArticleData(list)
        }
    }

    /**
     * Finds the first row whose match id equals schedule_id.
     */
    private fun onScoreUpdated(it: LiveScoreBean?) {
        if (it != null) {
            var index = -1
            val size = mAdapter.data.size
            for (i in 0 until size) {
                val listEntity = mAdapter.data[i].`object`
                if (listEntity is FootballCellInfoBean) {
                    if (listEntity.id != null && listEntity.id!!.toInt() == it.schedule_id) {
                        index = i
                        break
                    }
                }
            }
            if (index != -1) {
                // A goal (kind 1) adds one to the side given by if_home, as on the match detail.
                val cell = mAdapter.data[index].`object` as FootballCellInfoBean
                // For example, a goal with if_home 1 turns a home_score of "2" into "3", and a
                // null or non-numeric score counts as 0, giving "1". Other kinds only redraw the
                // row.
                if (it.kind == 1) {
                    if (it.if_home == 1) cell.home_score = ((cell.home_score?.toIntOrNull() ?: 0) + 1).toString()
                    else cell.away_score = ((cell.away_score?.toIntOrNull() ?: 0) + 1).toString()
                }
                mAdapter.notifyItemChanged(index)
            }
        }
    }


    private fun onMatchUpdated(it: MatchStateBean?) {
        it?.apply {
            // A bulk-update flag redraws every row instead of searching for one match.
            if (isbAllUpdate()) {
                mAdapter.notifyDataSetChanged()
                return
            }
            var index = -1
            val size = mAdapter.data.size
            for (i in 0 until size) {
                val listEntity = mAdapter.data[i].`object`
                if (listEntity is FootballCellInfoBean) {
                    if (listEntity.id != null && listEntity.id!!.toInt() == schedule_id) {
                        index = i
                        break
                    }
                }
            }
            if (index != -1) {
                val cell = mAdapter.data[index].`object` as FootballCellInfoBean
                // Copies state and both start times as strings into the matching row, then redraws
                // only that row.
                cell.match_state = match_state.toString()
                cell.start_time_1 = start_time_1.toString()
                cell.start_time_3 = start_time_3.toString()
                mAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * 改变收藏状态
     */
    private fun onCollectChanged(it: CollectData) {
        val size = mAdapter.data.size
        for (i in 0 until size) {
            val listEntity = mAdapter.data[i].`object`
            if (listEntity is FootballCellInfoBean) {
                if (listEntity.id != null && listEntity.id!!.toInt() == it.id) {
                    listEntity.is_attach = if (it.collect) 1 else 0
                    mAdapter.notifyItemChanged(i)
                    break
                }
            }
        }
    }

    private fun onLoginSignChanged(it: LoginSignBean?) {
        onRefresh()
    }


    //刷新数据
    private fun onRefresh() {
        // Shows the spinner and records the date before fetching; handleArticleData or
        // requestError turns the spinner off again.
        mBinding.swipeRefreshLayout.isRefreshing = true
        mHandLoad = true
        val lastSign = CacheManager.lastSign
        mSaveDateTime = DateUtils.getStringData(0)
        mViewModel.fetchSquarePageList(lastSign)
    }

}
