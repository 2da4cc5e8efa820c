/*
 * Loads a match's trade answer and shows it as collapsible groups, one row per group found in the
 * answer. A lazy load, a swipe-to-refresh or the app-wide refresh event calls onRefresh. onRefresh
 * asks the view model for the answer, or reads a bundled example file when matchId is -1 inside
 * MemberExamplesActivity. The tradeBallInfo observer serialises the answer and passes it to
 * resolveData, which builds the rows and updates the empty layout and the activity's toolbar flag.
 * Errors arrive through tradeErrInfo and show the empty layout.
 */
package net.gartario.kqd.ui.main.match.detail.member.trade

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbevia.lib_base.ext.attachList
import json.JsonUtils
import match.MatchInfo
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.FragmentMemberZbBinding
import net.gartario.kqd.ui.examples.MemberExamplesActivity
import net.gartario.kqd.ui.main.match.detail.MatchDetailActivity
import net.gartario.kqd.ui.main.match.detail.adapter.TransGroupAdapter
import util.FileIoUtils
import org.json.JSONException
import org.json.JSONObject

class TransAnalysisFragment :
    BaseFragment<TransAnalysisModel, FragmentMemberZbBinding>(R.layout.fragment_member_zb) {

    /**
     * Group names in display order; resolveData walks this list, so rows come out in this order.
     */
    private val arrayList: List<String> = listOf(
        "必发投入分析", "必发大额交易分析", "官网支持度分析", "官网攘球支持度分析",
        "必发大校球（2.5球）投入分析", "必发大校球（2.5球）大额交易分析"
    )

    /**
     * Maps a group name to the key its data has in the answer; only two groups have an entry.
     */
    var keyMap = object : HashMap<String, String>() {
        init {
            this["官网支持度分析"] = "Win"
            this["官网攘球支持度分析"] = "LetWin"
        }
    }

    private var liveGroupAdapter: TransGroupAdapter? = null
    private var matchId = 0
    private var bRequest = true

    override fun createObserve() {
        super.createObserve()
        // Stops the spinner and turns a non-null answer back into a JSON string for resolveData; a
        // null answer leaves the list unchanged.
        mViewModel.tradeBallInfo.observe(this, {
            mBinding.swipeRefreshLayout.isRefreshing = false
            if (it != null) {
                resolveData(JsonUtils.toJson(it))
            }
        })

        mViewModel.tradeErrInfo.observe(this, {
            mBinding.swipeRefreshLayout.isRefreshing = false
            if (it != null) {
                // Code 0 marks an error and shows the empty layout.
                onRequestMemberInfo(0)
            }
        })

        App.appViewModel.refreshEvent.observe(this, Observer<Int> {
            // While the fragment is paused, refresh events are dropped rather than queued.
            if (mPauseFragment) {
                return@Observer
            }
            lazyLoadData()
        })
    }

    override fun initView() {
        // Defaults to 0 when the argument is missing; -1 selects the example file in onRefresh.
        matchId = requireArguments().getInt(MATCH_ID, 0)
        val binding = mBinding
        // The adapter lives in a field, so a recreated view reuses it with the new RecyclerView
        // instead of building another.
        if (liveGroupAdapter != null) {
            binding.recyclerView.attachList(liveGroupAdapter!!)
            binding.swipeRefreshLayout.visibility = View.VISIBLE
            binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        }
        if (liveGroupAdapter == null) {
            binding.recyclerView.isFocusable = false
            liveGroupAdapter = TransGroupAdapter()
            binding.recyclerView.adapter = liveGroupAdapter
            val recyclerViewLayoutManage =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            binding.recyclerView.layoutManager = recyclerViewLayoutManage
            binding.recyclerView.setBackgroundResource(R.color.white)
            liveGroupAdapter?.addChildClickViewIds(R.id.tv_group_title)
            // 点击分组标题展开或收起该组内容
            liveGroupAdapter?.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.tv_group_title) {
                    // Clicking a title flips its group's header layout, and the line view takes
                    // the header's previous visibility. For example, a visible header becomes
                    // GONE, the line becomes VISIBLE and the title shows icon_shrink.
                    val headerLayout = adapter.getViewByPosition(
                        position, R.id.header_layout
                    ) as LinearLayout
                    val visibility = headerLayout.visibility
                    val lineView = adapter.getViewByPosition(position, R.id.lineView)
                    lineView?.visibility = visibility
                    val showViewVisibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    headerLayout.visibility = showViewVisibility
                    val rightDrawable = if (showViewVisibility == View.VISIBLE) R.drawable.icon_expand else
                        R.drawable.icon_shrink
                    (view as TextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, rightDrawable, 0)
                }
            }

            // The empty view starts hidden; onRequestMemberInfo shows it for codes 0 and 1.
            liveGroupAdapter?.setEmptyView(R.layout.exception_empty_layout_no_state)
            val emptyLayout = liveGroupAdapter!!.emptyLayout!!
            emptyLayout.visibility = View.GONE
            binding.swipeRefreshLayout.visibility = View.VISIBLE
            binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        }
    }


    override fun lazyLoadData() {
        super.lazyLoadData()
        onRefresh()
    }


    fun onRefresh() {
        mBinding.swipeRefreshLayout.isRefreshing = true
        // The callback clears the spinner when the fetch finishes; data itself comes back through
        // tradeBallInfo.
        if (matchId != -1) mViewModel.fetchFootballVipTrade(matchId) { mBinding.swipeRefreshLayout.isRefreshing = false }
        else {
            if (context is MemberExamplesActivity) {
                try {
                    val result = FileIoUtils.getJsonFile("example/VipGetTrade.json")
                    resolveData(result)
                } catch (e: JSONException) {
                }
            }
        }
    }

    /**
     * 根据请求结果显示空布局或列表
     *
     * @param getMatch : 0 异常 1 空数据  2 正确
     */
    fun onRequestMemberInfo(getMatch: Int) {
        bRequest = false
        if (getMatch == 0 || getMatch == 1) {
            // liveDetailBean must be non-null here, or the !! throws.
            UserManager.getUser()
            val bean = MatchInfo.newInstance().liveDetailBean!!
            val match_state = bean.match_state
            if (!TextUtils.isEmpty(match_state)) {
                match_state!!.toInt()
            }

            val emptyLayout = liveGroupAdapter!!.emptyLayout!!
            emptyLayout.visibility = View.VISIBLE

        } else {
            mBinding.swipeRefreshLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Passed to MatchDetailActivity's collapsing toolbar: 2 when there is no data, 3 when rows are
     * shown.
     */
    private var flags = 2
    fun updateCollapsingToolbarLayoutFlag() {
        if (requireContext() is MatchDetailActivity) {
            (requireActivity() as MatchDetailActivity).setCollapsingToolbarLayoutFlag(flags)
        }

    }


    private fun resolveData(result: String?) {
        // An empty string, "[]" or "null" counts as no data: the list is cleared, flag 2 is
        // applied and the empty layout is shown.
        if (TextUtils.isEmpty(result) || "[]" == result || "null" == result) {
            flags = 2
            updateCollapsingToolbarLayoutFlag()
            liveGroupAdapter!!.setList(null)
            onRequestMemberInfo(1)
            return
        }
        onRequestMemberInfo(2)
        flags = 3
        updateCollapsingToolbarLayoutFlag()

        // Clears old rows before the new list is built.
        liveGroupAdapter!!.setList(null)
        val clone = ArrayList(arrayList)
        val groupItems: MutableList<String> = ArrayList()
        val times: MutableList<String> = ArrayList()
        // The result must be a JSON object; anything else throws JSONException out of this method.
        val jsonObject = JSONObject(result!!)
        val size = clone.size
        for (i in 0 until size) {
            val groupName = clone[i]
            val childDraw = keyMap[groupName]
            // Only groups whose mapped key exists in the answer get a row. For example,
            // {"Win":{"op_time":"12:30"}} yields the single row
            // 官网支持度分析##{"op_time":"12:30"}##12:30.
            if (jsonObject.has(childDraw)) {
                val trackList = jsonObject.getString(childDraw)
                val trackObj = JSONObject(trackList)
                if (trackObj.has("op_time")) {
                    val trackTime = trackObj.getString("op_time")
                    times.add(trackTime)
                    // Rows pack name, raw JSON and optional time, separated by "##"; without
                    // op_time the row has only two parts.
                    groupItems.add("$groupName##$trackList##$trackTime")
                } else {
                    groupItems.add("$groupName##$trackList")
                }
            }
        }


        liveGroupAdapter?.setList(groupItems)
    }

    companion object {
        private const val MATCH_ID = "matchId"
        /**
         * Stores matchId in the arguments bundle so that initView can read it back after the
         * fragment is recreated.
         */
        fun newInstance(matchId: Int): TransAnalysisFragment {
            val fragment = TransAnalysisFragment()
            val bundle = Bundle()
            bundle.putInt(MATCH_ID, matchId)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun onRefreshRequested(fragment: TransAnalysisFragment) = fragment.onRefresh()

        /** The trade answer, as tradeBallInfo delivers it. */
        @JvmStatic
        fun onTradeDataChanged(fragment: TransAnalysisFragment, data: Any?) {
            // Does the same work as the tradeBallInfo observer for data supplied directly.
            fragment.mBinding.swipeRefreshLayout.isRefreshing = false
            if (data != null) fragment.resolveData(JsonUtils.toJson(data))
        }
    }

}
