/*
 * Shows the member team value page of a match: a player value list above two TeamCommonFragment
 * pages, one for all matches and one for the same competition. Loading runs from lazyLoadData
 * through onRefresh to the view model fetch. The answer returns through teamValueInfo into
 * resolveData, which parses it, fills the list, hands the current page its part and toggles the
 * empty-state views. The host activity's collapsing toolbar flag follows the outcome.
 */
package net.gartario.kqd.ui.main.match.detail.member.value

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.listener.OnTabSelectListener
import ext.fromHtml
import ext.toJson
import json.JsonUtils
import match.MatchInfo
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.LiveZqHyQdsjBinding
import net.gartario.kqd.ui.main.match.detail.MatchDetailActivity
import net.gartario.kqd.ui.main.match.detail.member.value.common.TeamCommonFragment
import org.json.JSONException
import bean.MatchValueBean

class TeamValueFragment : BaseFragment<TeamValueModel, LiveZqHyQdsjBinding>(R.layout.live_zq_hy_qdsj) {

    companion object {
        private const val MATCH_ID = "matchId"
        fun newInstance(matchId: Int): TeamValueFragment {
            return TeamValueFragment().apply {
                arguments = Bundle().apply {
                    putInt(MATCH_ID, matchId)
                }
            }
        }

        /**
         * Lets outside callers start a fetch, the same as a pull-to-refresh.
         */
        @JvmStatic
        fun refreshOnInit(fragment: TeamValueFragment) = fragment.onRefresh()

        /** The team value answer, as teamValueInfo delivers it. */
        @JvmStatic
        fun onTeamValueChanged(fragment: TeamValueFragment, data: Any?) {
            // Null data is ignored; otherwise the value goes as JSON text into resolveData, the
            // same path the teamValueInfo observer takes.
            if (data != null) fragment.resolveData(data.toJson())
        }
    }

    /**
     * Read from the arguments in initView; a missing argument leaves 0, which onRefresh still
     * fetches, since it skips only -1.
     */
    private var matchId = 0
    private var playerValueBean: MatchValueBean? = null
    private var bRequest = true

    /**
     * 顶部父容器flags
     */
    private var flags = 2

    override fun initView() {
        matchId = requireArguments().getInt(MATCH_ID, 0)
        // Two pages, one per tab title below; getValueBase gives position 0 the all-matches part
        // and 1 the same-competition part.
        baseFragmentList.add(TeamCommonFragment())
        baseFragmentList.add(TeamCommonFragment())
        val list = arrayOf("全部", "同赛事")
        mFragmentStateAdapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment = baseFragmentList[position]
            override fun getItemCount(): Int = list.size
        }

        mBinding.run {
            // 初始化nodeAdapter
            initRecycleView()
            // Hidden until onRequestMemberInfo decides whether it or the state container is shown.
            srlRefresh.visibility = View.GONE
            viewPager.adapter = mFragmentStateAdapter
            viewPager.registerOnPageChangeCallback(mPageChangeCallback)
            viewPager.offscreenPageLimit = baseFragmentList.size
            tabView.setTabData(list)
            tabView.setOnTabSelectListener(TabSelectListener(this))
            tabView.currentTab = 0
            llYpDataSummary.visibility = View.GONE
            srlRefresh.setOnRefreshListener { onRefresh() }
        }

    }

    class TabSelectListener(private val binding: LiveZqHyQdsjBinding) : OnTabSelectListener {
        override fun onTabSelect(position: Int) {
            binding.viewPager.currentItem = position
        }

        override fun onTabReselect(position: Int) {}
    }

    override fun createObserve() {
        super.createObserve()
        // The answer is turned back into JSON text so resolveData can treat blank, [] and null
        // answers alike.
        mViewModel.teamValueInfo.observe(this) {
            if (it != null) {
                resolveData(it.toJson())
            }
        }
        // A failed fetch is handled as state 0 in onRequestMemberInfo.
        mViewModel.teamErrInfo.observe(this) {
            if (it != null) {
                onRequestMemberInfo(0)
            }
        }
        // Tied to the view lifecycle; a user change reloads the data, but only while the fragment
        // is not paused.
        App.appViewModel.userInfo.observe(viewLifecycleOwner) {
            if (!mPauseFragment) {
                lazyLoadData()
            }
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        onRefresh()
    }

    /**
     * 处理选项卡数据列表
     * 0:全部
     * 1:同赛事
     */
    private fun getValueBase(position: Int) =
        playerValueBean?.let {
            // Picks the part of the parsed answer for the tab; any other position gives null, and
            // so does a missing answer.
            val base = when (position) {
                0 -> { it.all }
                1 -> { it.league }
                else -> null
            }
            // Posted, so the resize runs after the current pass; it is posted on every call that
            // finds an answer, even when the chosen part is null.
            mBinding.viewPager.post {
                // ViewPager高度设为306dp
                val lp = mBinding.viewPager.layoutParams
                // Unit 1 is density-independent pixels, so at density 3 this gives 918 pixels.
                lp.height = TypedValue.applyDimension(1, 306.0f, requireContext().getResources().getDisplayMetrics()).toInt()
                mBinding.viewPager.layoutParams = lp
            }
            base
        }

    fun onRefresh() {
        if (matchId != -1)
            mViewModel.fetchFootballVipPlayerValue(matchId)
    }

    private lateinit var mFragmentStateAdapter: FragmentStateAdapter

    /**
     * Adapter
     */
    private var nodeAdapter: PlayerValueAdapter? = null

    private val  baseFragmentList = mutableListOf<Fragment>()

    /**
     * Tab切换监听器
     */
    private val mPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Every page is a TeamCommonFragment, so the cast holds; each swipe or tab tap hands
            // the newly shown page its data.
            val fg = baseFragmentList[position] as TeamCommonFragment
            fg.baseValueBean = getValueBase(position)
        }
    }

    /**
     * 初始化recycleView
     */
    private fun initRecycleView() {
        mBinding.recyclerContainer.run {
            layoutManager = LinearLayoutManager(this@TeamValueFragment.context)
            // The adapter is created and attached once; later calls only replace the layout
            // manager.
            if (nodeAdapter == null) {
                nodeAdapter = PlayerValueAdapter()
                adapter = nodeAdapter
            }
        }
    }

    @Throws(JSONException::class)
    private fun resolveData(s: String?) {
        // Blank, [] and null text all count as an empty answer: toolbar flag 2 and the empty state
        // of onRequestMemberInfo(1).
        if (TextUtils.isEmpty(s) || "[]" == s || "null" == s) {
            //异常处理
            flags = 2
            updateCollapsingToolbarLayoutFlag()
            onRequestMemberInfo(1)
        } else {
            //正常数据
            onRequestMemberInfo(2)
            // State 2 has just shown the refresh layout and hidden the state container; flag 3
            // then goes to the activity.
            flags = 3
            updateCollapsingToolbarLayoutFlag()
            // The parsed bean is kept so later tab changes can read it through getValueBase.
            playerValueBean = JsonUtils.fromJson(s, MatchValueBean::class.java)
            playerValueBean?.run {
                if (winRatePredict != null) {
                    // The prediction block appears only when winRatePredict is set; updateResult
                    // builds its coloured HTML text.
                    mBinding.llWinRatePredict.visibility = View.VISIBLE
                    mBinding.tvInfoSummary.text = updateResult().fromHtml(0)
                    mBinding.tvTipsNumPercentage.text = String.format("模型准确率：%s", winRatePredict!!.rightPer)
                } else {
                    mBinding.llWinRatePredict.visibility = View.GONE
                }
                // 刷新视图
                val position = mBinding.viewPager.currentItem
                // The page callback fires only on a page change, so new data is pushed to the
                // current page here.
                val fg = baseFragmentList[position] as TeamCommonFragment
                fg.baseValueBean = getValueBase(position)
                // 赋值
                nodeAdapter!!.setList(price)
            }
        }
    }

    /**
     * 判断是否摊开信息区
     */
    private fun onRequestMemberInfo(state: Int) {
        // 设置状态
        bRequest = false
        when (state) {
            0, 1 -> {
                // States 0 (fetch error) and 1 (empty answer) share this branch; bValue is false
                // only when is_vip equals 0.
                val bValue = UserManager.getUser()?.is_vip != 0
                val bRefresh =
                    if (bValue) {
                        // MatchInfo must already hold liveDetailBean; the match counts when
                        // match_state is empty or parses to 0 or more, so "-1" gives false.
                        val liveDetailBean = MatchInfo.newInstance().liveDetailBean!!
                        val matchState = liveDetailBean.match_state
                        if (!TextUtils.isEmpty(matchState))
                            matchState!!.toInt() >= 0
                        else true
                    } else false
                // 开赛才现实
                val b = bRefresh && bValue
                mBinding.srlRefresh.visibility = if (b) View.GONE else View.VISIBLE
                mBinding.llStateContainer.root.visibility = if (b) View.VISIBLE else View.GONE
                // When both hold, only the state container shows and the flag is 3 after an error,
                // 2 after an empty answer; otherwise the refresh layout and state container are
                // both shown.
                if (b) {
                    flags =
                        if (state == 0) 3 else 2
                    updateCollapsingToolbarLayoutFlag()
                } else mBinding.llStateContainer.root.visibility = View.VISIBLE
            }
            else -> {
                mBinding.srlRefresh.visibility = View.VISIBLE
                mBinding.llStateContainer.root.visibility = View.GONE
            }
        }
    }

    /**
     * 更新Flags
     */
    fun updateCollapsingToolbarLayoutFlag() {
        // The host must be a MatchDetailActivity and the fragment attached, or this throws.
        val activity = requireActivity() as MatchDetailActivity
        activity.setCollapsingToolbarLayoutFlag(flags)
    }

    private fun updateResult(): String {
        val buffer = StringBuffer()
        playerValueBean!!.let {
            if (it.winRatePredict == null) return buffer.toString()
            val winResult = playerValueBean!!.winRatePredict!!.first
            // Each result is wrapped in a font element whose colour getColor picks, for example
            // #E65353 for 胜.
            val winRes = "<font color=\"${getColor(winResult)}\">%s</font>"
            buffer.append(String.format(winRes, winResult))
            val winResultSub = playerValueBean!!.winRatePredict!!.second
            // The second result is added only when non-empty, after four non-breaking spaces.
            if (!TextUtils.isEmpty(winResultSub)) {
                buffer.append("&nbsp;&nbsp;&nbsp;&nbsp;")
                val result = "<font color=\"${getColor(winResultSub)}\">%s</font>"
                buffer.append(String.format(result, winResultSub))
            }
        }
        return buffer.toString()
    }

    /**
     * Any other or null result falls back to black.
     */
    private fun getColor(winResult: String?) =
        when (winResult) {
            "胜" -> "#E65353"
            "平" -> "#007AFF"
            "负" -> "#6FC382"
            else -> "#000000"
        }
}
