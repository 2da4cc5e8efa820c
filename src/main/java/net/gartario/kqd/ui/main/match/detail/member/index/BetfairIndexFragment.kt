/*
 * Shows the Betfair index groups for one match. A lazy load, a swipe to refresh or the app refresh
 * event calls onRefresh, which asks the view model to fetch data. Success comes back through
 * indexBallInfo into resolveData, and an error through indexErrInfo into onRequestMemberInfo(0).
 * Both paths set flags and push it to the host MatchDetailActivity's collapsing toolbar.
 */
package net.gartario.kqd.ui.main.match.detail.member.index

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

import match.MatchInfo

import json.JsonUtils

import org.json.JSONObject

import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.FragmentMemberZbBinding
import net.gartario.kqd.ui.main.match.detail.MatchDetailActivity
import net.gartario.kqd.ui.main.match.detail.adapter.BfIndexGroupAdapter

class BetfairIndexFragment : BaseFragment<BetfairIndexModel, FragmentMemberZbBinding>(R.layout.fragment_member_zb), View.OnClickListener {
    /**
     * The order of this list fixes the order of the groups on screen, whatever the key order of
     * the JSON.
     */
    private val arrayList: List<String> = listOf("百家平均", "成交数据", "模拟专家流通", "买卖单汇总")
    /**
     * Maps each label to the JSON key whose value fills that group.
     */
    var keyMap:HashMap<String, String> = object :HashMap<String, String>() {
        init {
            put("百家平均", "hundredAvg")
            put("成交数据", "betFa")
            put("模拟专家流通", "bankerProfitAndLoss")
            put("买卖单汇总", "buyAndSellList")
        }
    }
    /**
     * Toolbar mode sent to the activity: 2 when there is no data, 3 when groups are shown or an
     * error arrives for a match that is still on.
     */
    private var flags = 2
    private var matchId:Int = 0
    private var liveGroupAdapter:BfIndexGroupAdapter? = null

    //是否是请求资料
    private var bRequest = true

    private fun onRequestMemberInfo(requestStatus: Int) {
        bRequest = false
        when (requestStatus) {
            0,1 -> {
                UserManager.getUser()
                // Throws if the match detail bean is not loaded yet, and toInt below throws on a
                // non-numeric state.
                val pan = MatchInfo.newInstance().liveDetailBean!!
                val match_state = pan.match_state
                // An empty state or a non-negative one clears the list and shows the empty view. A
                // negative one only changes the toolbar: "-1" with status 0 gives flags 3.
                val bEnd = if(!TextUtils.isEmpty(match_state)) match_state!!.toInt() >= 0 else true
                if(bEnd) {
                    //清空列表
                    liveGroupAdapter!!.apply {
                        setList(null)
                        emptyLayout!!.visibility = View.VISIBLE
                    }
                } else {
                    flags = if(requestStatus == 0) 3 else 2
                    updateCollapsingToolbarLayoutFlag()
                }
            }
            else -> {
                // Status 2 comes from resolveData when it has data, and here it only makes sure
                // the list is visible.
                mBinding.swipeRefreshLayout.visibility = View.VISIBLE//显示
            }
        }
    }

    //解析数据
    private fun resolveData(str:String) {
        // An empty string, "[]" and "null" all count as no data.
        if (TextUtils.isEmpty(str) || "[]" == str || "null" == str) {
            flags = 2
            updateCollapsingToolbarLayoutFlag()
            onRequestMemberInfo(1)
        } else {
            onRequestMemberInfo(2)
            flags = 3
            updateCollapsingToolbarLayoutFlag()
            liveGroupAdapter!!.setList(null)
            val titles: MutableList<String> = ArrayList()
            //解析数据，
            val previousObj = JSONObject(str)

            for(title in arrayList) {
                if(previousObj.has(keyMap[title])) {
                    // Each entry is "label##value". getString returns nested objects or arrays as
                    // JSON text, so {"betFa":{…},"hundredAvg":[…]} gives the hundredAvg entry
                    // first, then the betFa entry.
                    titles.add(title + "##" + previousObj.getString(keyMap[title]))
                }
            }
            liveGroupAdapter!!.setList(titles)
        }
    }


    override fun createObserve() {
        super.createObserve()
        //请求成功
        mViewModel.indexBallInfo.observe(this, Observer { onIndexBallInfoChanged(this, it) })
        //请求错误
        mViewModel.indexErrInfo.observe(this, Observer { onIndexDataChanged(this, it) })
        // The shared refresh event reloads this page through onPauseStateChanged.
        App.appViewModel.refreshEvent.observe(this, Observer { onPauseStateChanged(this, it) })
    }

    override fun initView() {
        // The match id comes from the arguments that newInstance stores, and is 0 if none were
        // set.
        matchId = requireArguments().getInt(MATCH_ID, 0)

        if (liveGroupAdapter == null) {
            mBinding.recyclerView.isFocusable = false//焦点设置为false
            liveGroupAdapter = BfIndexGroupAdapter(childFragmentManager, viewLifecycleOwner)
            mBinding.recyclerView.adapter = liveGroupAdapter
            mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            mBinding.recyclerView.setBackgroundResource(R.color.white)
            liveGroupAdapter!!.apply {
                addChildClickViewIds(R.id.tv_isMore_bifaGroup)
                setOnItemChildClickListener(DiscreteChildClickListener)
                // The loading layout is the empty view, hidden at first and shown only by
                // onRequestMemberInfo for a match whose state is empty or non-negative.
                setEmptyView(R.layout.layout_loading_3)
                emptyLayout!!.visibility = View.GONE
            }
        }

        mBinding.swipeRefreshLayout.visibility = View.VISIBLE
        //下拉刷新监听
        mBinding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
    }


    override fun lazyLoadData() {
        super.lazyLoadData()
        onRefresh()
    }


    fun onRefresh() {
        // The spinner starts here and is stopped by whichever observer answers first.
        mBinding.swipeRefreshLayout.isRefreshing = true
        // The fetch is skipped only for -1, and the spinner is still turned on.
        if(matchId != -1) {
            mViewModel.fetchFootballVipBetFa(matchId)
        }
    }

    //改变折叠属性
    fun updateCollapsingToolbarLayoutFlag() {
        // Throws if the fragment is detached or hosted by any other activity.
        val mActivity = requireActivity() as MatchDetailActivity
        mActivity.setCollapsingToolbarLayoutFlag(flags)
    }

    //这里歪个楼，处理列表点击事件相关
    object DiscreteChildClickListener: OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            when (view.id) {
                R.id.tv_isMore_bifaGroup -> {//我右侧按钮隐藏显示
                    var ll_content = adapter.getViewByPosition(position, R.id.ll_content) as LinearLayout
                    val visib = ll_content.visibility
                    // view_top takes the content's old visibility, so the top divider shows while
                    // the content is collapsed.
                    adapter.getViewByPosition(position, R.id.view_top)?.visibility = visib
                    val setVisiable = if(visib == View.VISIBLE) View.GONE else View.VISIBLE
                    ll_content.visibility = setVisiable
                    // icon_one marks an expanded group and icon_one_up a collapsed one.
                    val d = if(setVisiable == View.VISIBLE) R.drawable.icon_one else R.drawable.icon_one_up
                    (view as TextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, d, 0)
                }
            }
        }
    }
    override fun onClick(v: View?) {

    }

    companion object {
        private const val MATCH_ID = "matchId"
        fun newInstance(matchId: Int):BetfairIndexFragment {
            val fragment = BetfairIndexFragment()
            val bundle = Bundle()
            bundle.putInt(MATCH_ID, matchId)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun refreshOnRetry(fragment: BetfairIndexFragment) = fragment.onRefresh()

        /** The Betfair answer, as indexBallInfo delivers it. */
        @JvmStatic
        fun onIndexBallInfoChanged(fragment: BetfairIndexFragment, data: Any?) {
            fragment.mBinding.swipeRefreshLayout.isRefreshing = false
            // The answer is turned back into JSON text so resolveData can parse it. Null data only
            // stops the spinner.
            if (data != null) fragment.resolveData(JsonUtils.toJson(data))
        }

        /** A 3000 answer (not a VIP), as indexErrInfo delivers it. */
        @JvmStatic
        fun onIndexDataChanged(fragment: BetfairIndexFragment, data: Any?) {
            fragment.mBinding.swipeRefreshLayout.isRefreshing = false
            // Any non-null error is treated as status 0.
            if (data != null) fragment.onRequestMemberInfo(0)
        }

        /** The refresh event reloads the data unless the fragment is paused. */
        @JvmStatic
        fun onPauseStateChanged(fragment: BetfairIndexFragment, event: Int?) {
            // mPauseFragment comes from BaseFragment, and lazyLoadData ends in onRefresh.
            if (!fragment.mPauseFragment) fragment.lazyLoadData()
        }
    }
}
