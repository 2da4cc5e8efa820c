/*
 * Shows the forecast groups of one match in a pull-to-refresh list and switches between that list
 * and an empty layout. A refresh asks the view model for the forecast of matchId. The answer
 * arrives through forecastBallInfo and is turned back into JSON; resolveData then splits it into
 * one "label##value" string per play type for ForecastGroupAdapter, while forecastErrInfo shows
 * the empty layout instead. Each result also sets flags and passes it to the host
 * MatchDetailActivity for its collapsing toolbar. The adapter lives as long as the fragment, so a
 * recreated view reattaches it instead of building a new one.
 */
package net.gartario.kqd.ui.main.match.detail.member.forecast

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbevia.lib_base.ext.attachList
import json.JsonUtils
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.FragmentMemberZbBinding
import net.gartario.kqd.ui.main.match.detail.MatchDetailActivity
import net.gartario.kqd.ui.main.match.detail.adapter.ForecastGroupAdapter
import org.json.JSONObject

/**
 * @description 赛事详情 - 预测
 */

class ForecastAgencyFragment : BaseFragment<ForecastAgencyModel, FragmentMemberZbBinding>(
    R.layout.fragment_member_zb
), View.OnClickListener {

    /**
     * Read from the arguments in initView. It is 0 until then, and stays 0 when the fragment was
     * not built through newInstance.
     */
    private var matchId = 0
    private var liveGroupAdapter: ForecastGroupAdapter? = null

    /**
     * Labels in the order the groups are shown. resolveData walks this list, so this order, not
     * the JSON field order, decides the row order.
     */
    private val arrayList: MutableList<String> = mutableListOf(
        "胜/负",
        "比分",
        "双方球队是否进球",
        "半场",
        "其他")

    /**
     * Maps each label to the JSON field that holds its group's data.
     */
    var keyMap: HashMap<String, String> = object : HashMap<String, String>() {
        init {
            put("胜/负", "WinAndDefeat")
            put("比分", "Score")
            put("大校球", "BigBall")
            put("双方球队是否进球", "CanGoal")
            put("半场", "HalfWinAndDefeat")
            put("其他", "OtherType")
        }
    }

    /**
     * Set to 2 when there is no data and 3 when there is, then passed to the activity's toolbar.
     * Starts at 2.
     */
    private var flags = 2
    private var bRequest = true

    private fun resolveData(key: String) {
        val hashMap: ArrayList<String>
        val zhuShouDataList = ArrayList<String>()
        // An empty string, an empty array or the literal text null counts as no data. In that case
        // the list is cleared and the empty layout is shown.
        if (TextUtils.isEmpty(key) || "[]" == key || "null" == key) {
            flags = 2
            updateCollapsingToolbarLayoutFlag()
            liveGroupAdapter!!.setList(null)
            onRequestMemberInfo(1)
            return
        }

        onRequestMemberInfo(2)
        flags = 3
        updateCollapsingToolbarLayoutFlag()

        //根据源数据 返回需要的玩法规则
        var arrayList = ArrayList<String>(this.arrayList)

        //填写数据结构
        liveGroupAdapter!!.setList(null)
        hashMap = ArrayList()
        // Past the check above, the text must be a JSON object, or the constructor throws.
        // Example: {"Score":"x","WinAndDefeat":"y"} yields ["胜/负##y", "比分##x"].
        val jsonObject = JSONObject(key)
        var i = 0
        val len = arrayList.size
        while (i < len) {
            val key = arrayList[i]
            val value = keyMap[key]
            if (jsonObject.has(value)) {
                hashMap.add(key + "##" + jsonObject.getString(value))
            }
            i++
        }

        //开始渲染数据
        liveGroupAdapter!!.setList(hashMap)
    }


    override fun createObserve() {
        super.createObserve()
        // resolveData works on the JSON text of the result. A null result only stops the spinner.
        mViewModel.forecastBallInfo.observe(this, Observer {
            mBinding.swipeRefreshLayout.isRefreshing = false
            if (null != it) resolveData(JsonUtils.toJson(it))
        })
        mViewModel.forecastErrInfo.observe(this, Observer { onForecastErrorInfo(this, it) })

        // A global refresh event reloads this page unless the fragment is paused.
        App.appViewModel.refreshEvent.observe(this, Observer {
            if (mPauseFragment) return@Observer
            lazyLoadData()
        })
    }

    override fun initView() {
        matchId = requireArguments().getInt(MATCH_ID, 0)

        mBinding.apply {
            // The adapter is created only once; a rebuilt view gets it attached again.
            if (liveGroupAdapter != null) {
                // The rebuilt SwipeRefreshLayout also needs its refresh listener set again.
                recyclerView.attachList(liveGroupAdapter!!)
                swipeRefreshLayout.setOnRefreshListener { onRefresh() }
            }
            if (liveGroupAdapter == null) {
                // 创建 Adapter 对象

                recyclerView.apply {
                    isFocusable = false
                    liveGroupAdapter = ForecastGroupAdapter()
                    adapter = liveGroupAdapter

                    val linearlayoutmanager = LinearLayoutManager(requireContext())
                    linearlayoutmanager.orientation = LinearLayoutManager.VERTICAL
                    layoutManager = linearlayoutmanager

                    setBackgroundResource(R.color.white)

                    liveGroupAdapter!!.addChildClickViewIds(R.id.tvTitle)
                    //具体子项点击事件监听：展开或收起内容
                    liveGroupAdapter!!.setOnItemChildClickListener { quickAdapter, view, i ->
                        if (view.id == R.id.tvTitle) {
                            val llContent = quickAdapter.getViewByPosition(i, R.id.llContent) as LinearLayout
                            val llEmpty: View? = quickAdapter.getViewByPosition(i, R.id.empty_layout)
                            val visibility = llContent.visibility
                            llEmpty?.visibility = visibility
                            llContent.visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
                            val leftDrawable = if (llContent.visibility == View.VISIBLE)
                                R.drawable.direction_up
                            else
                                R.drawable.direction_down
                            with(view as TextView) {
                                setCompoundDrawablesWithIntrinsicBounds(0, 0, leftDrawable, 0)
                            }
                        }
                    }

                }

                //设置空布局
                liveGroupAdapter!!.setEmptyView(R.layout.layout_liveforecast_noroom)
                val emptyLayout = liveGroupAdapter!!.emptyLayout!!
                // Stays hidden until onRequestMemberInfo is called with 0 or 1.
                emptyLayout.visibility = View.GONE

                swipeRefreshLayout.setOnRefreshListener { onRefresh() }
            }
        }
    }

    override fun onClick(v: View) {

    }

    /**
     * 刷新列表数据
     */
    fun onRefresh() {
        // The spinner is shown even when matchId is -1 and no request is made. The callback passed
        // to the view model turns it off.
        mBinding.swipeRefreshLayout.isRefreshing = true
        if ((matchId != -1)) mViewModel.fetchFootballVipForecast(matchId) { mBinding.swipeRefreshLayout.isRefreshing = false }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        onRefresh()
    }

    /**
     * 根据请求结果切换列表与空布局的显示
     *
     * @param view 0、1 : 显示空布局， 其他 : 只显示刷新布局
     */
    fun onRequestMemberInfo(view: Int) {
        bRequest = false
        // Both branches make the swipe layout visible. Only 0 and 1 also show the adapter's empty
        // layout.
        when (view) {
            0, 1 -> {
                val userInfo = UserManager.user
                mBinding.swipeRefreshLayout.visibility = View.VISIBLE
                val emptyLayout = liveGroupAdapter!!.emptyLayout!!
                emptyLayout.visibility = View.VISIBLE
            }
            else -> mBinding.swipeRefreshLayout.visibility = View.VISIBLE
        }
    }

    // 更新 AppBarLayout 的顶栏伸缩功能
    fun updateCollapsingToolbarLayoutFlag() {
        // The host activity must be a MatchDetailActivity, or the cast throws.
        val activity = requireActivity() as MatchDetailActivity
        activity.setCollapsingToolbarLayoutFlag(flags)
    }

    companion object {
        private const val MATCH_ID = "matchId"

        /**
         * The id is stored under MATCH_ID and read back in initView.
         */
        fun newInstance(matchId: Int): ForecastAgencyFragment {
            val f = ForecastAgencyFragment()
            val bundle = Bundle()
            bundle.putInt(MATCH_ID, matchId)
            f.arguments = bundle
            return f
        }

        @JvmStatic
        fun onRefreshRequested(fragment: ForecastAgencyFragment) = fragment.onRefresh()

        /** A 3000 answer (not a VIP), as forecastErrInfo delivers it. */
        @JvmStatic
        fun onForecastErrorInfo(fragment: ForecastAgencyFragment, data: Any?) {
            // Stops the spinner. Any non-null error payload switches the page to the empty layout.
            fragment.mBinding.swipeRefreshLayout.isRefreshing = false
            if (data != null) fragment.onRequestMemberInfo(0)
        }
    }
}
