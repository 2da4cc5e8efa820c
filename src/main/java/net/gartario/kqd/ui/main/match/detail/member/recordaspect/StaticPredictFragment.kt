/*
 * Shows a match's static prediction as a list of collapsible groups with pull-to-refresh. On first
 * load or on a pull, it asks the view model for data by match id. Observers on the model's three
 * LiveData fields then act on the answer: data goes to resolveData, which fills the adapter and
 * adjusts the app bar scroll flags, and the other two answers become state codes for
 * onRequestMemberInfo. Inside MemberExamplesActivity, a bundled example JSON is parsed as soon as
 * the view is set up. Tapping a group name opens or closes that group and swaps its arrow icon.
 */
package net.gartario.kqd.ui.main.match.detail.member.recordaspect

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.evbevia.lib_base.ext.attachList
import com.google.android.material.appbar.AppBarLayout
import util.FileIoUtils
import json.JsonUtils
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.FragmentMemberZbBinding
import net.gartario.kqd.ui.examples.MemberExamplesActivity
import net.gartario.kqd.ui.main.match.detail.MatchDetailActivity
import net.gartario.kqd.ui.main.match.detail.adapter.StaticPredictGroupAdapter
import net.gartario.kqd.ui.main.match.detail.member.discrete.discretechg.bean.MatchCompanyBean
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

class StaticPredictFragment :
    BaseFragment<StaticPredictModel, FragmentMemberZbBinding>(
    R.layout.fragment_member_zb
), OnItemChildClickListener, View.OnClickListener {

    /**
     * This is read from the arguments in initView and stays 0 until then.
     */
    private var matchId = 0
    private var liveGroupAdapter: StaticPredictGroupAdapter? = null
    private val mapView: MutableMap<String, RBasePage<*>> = HashMap()
    /**
     * Each title here becomes one adapter item in resolveData.
     */
    private val arrayList = listOf("双方基本面数据")
    private var resultObject: JSONObject? = null
    private var bRequest = true
    /**
     * It starts as exit-until-collapsed only, and resolveData adds SCROLL once real data arrives.
     * updateCollapsingToolbarLayoutFlag hands the current value to the host activity.
     */
    private var flags = AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED

    var keyMap: HashMap<String, String> = HashMap()

    companion object {

        private const val MATCH_ID = "matchId"

        // Companion fields are static, so this and companyId are shared by every instance of the
        // fragment.
        var companyList: MutableList<MatchCompanyBean> = ArrayList()

        var companyId = ""

        // The match id goes into the arguments bundle so that it survives recreation. initView
        // reads it back with 0 as the default.
        fun newInstance(matchId: Int): StaticPredictFragment {
            val fragment = StaticPredictFragment()
            val bundle = Bundle()
            bundle.putInt(
                MATCH_ID, matchId
            )
            fragment.arguments = bundle
            return fragment
        }

        // These static helpers repeat the observer bodies from createObserve for a given fragment.
        // Each one clears the refresh spinner before acting on non-null data.
        @JvmStatic
        fun onRefreshRequested(fragment: StaticPredictFragment) = fragment.onRefresh()

        /** The prediction answer, as recordInfo delivers it. */
        @JvmStatic
        fun onRecordInfoChanged(fragment: StaticPredictFragment, data: Any?) {
            fragment.mBinding.swipeRefreshLayout.isRefreshing = false
            if (data != null) fragment.resolveData(JsonUtils.toJson(data))
        }

        /** A 3000 answer (not a VIP), as recordErrInfo delivers it. */
        @JvmStatic
        fun onPredictDataChanged(fragment: StaticPredictFragment, data: Any?) {
            fragment.mBinding.swipeRefreshLayout.isRefreshing = false
            if (data != null) fragment.onRequestMemberInfo(0)
        }

        /** A 3001 answer, as recordSuperInfo delivers it. */
        @JvmStatic
        fun onRecordSuperChanged(fragment: StaticPredictFragment, data: Any?) {
            fragment.mBinding.swipeRefreshLayout.isRefreshing = false
            if (data != null) fragment.onRequestMemberInfo(3)
        }
    }

    fun setFragmentLayoutRes(): Int {
        return R.layout.fragment_member_zb
    }

    override fun initView() {
        matchId = requireArguments().getInt(MATCH_ID, 0)
        // When the view is recreated, the adapter already exists. It is only reattached to the new
        // RecyclerView, and the setup below is skipped.
        if (liveGroupAdapter != null) {
            mBinding.recyclerView.attachList(liveGroupAdapter!!)
        }
        if (liveGroupAdapter == null) {
            mBinding.recyclerView.isFocusable = false
            if (requireContext() is MemberExamplesActivity) {
                liveGroupAdapter = StaticPredictGroupAdapter()
            } else {
                liveGroupAdapter = StaticPredictGroupAdapter()
            }
            mBinding.recyclerView.adapter = liveGroupAdapter
            val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            mBinding.recyclerView.layoutManager = linearLayoutManager
            mBinding.recyclerView.setBackgroundResource(R.color.white)

            val onItemDragListenerPop: OnItemDragListener = object : OnItemDragListener {
                override fun onItemDragStart(
                    viewHolder: RecyclerView.ViewHolder,
                    pos: Int
                ) {
                }

                override fun onItemDragMoving(
                    source: RecyclerView.ViewHolder,
                    from: Int,
                    target: RecyclerView.ViewHolder,
                    to: Int
                ) {
                }

                override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                }
            }

            // Only taps on group_name reach onItemChildClick. The empty view set here is what
            // onRequestMemberInfo reveals for codes 0 and 1.
            liveGroupAdapter!!.addChildClickViewIds(R.id.group_name)
            liveGroupAdapter!!.setOnItemChildClickListener(this)
            liveGroupAdapter!!.setEmptyView(R.layout.include_first)
        }
        initRefresh()
        // Example screens get bundled JSON straight away. A JSONException is swallowed, so the
        // list keeps its empty view.
        if (context is MemberExamplesActivity) {
            try {
                val json = FileIoUtils.getJsonFile("example/VipGetStaticPredict.json")
                resolveData(json)
            } catch (e: JSONException) {
            }
        }
    }

    /**
     * The first load happens when the fragment first becomes visible, through onRefresh.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        onRefresh()
    }

    /**
     * create Observe
     */
    override fun createObserve() {
        super.createObserve()
        // Every observer stops the spinner first, so it never keeps spinning after an answer
        // arrives. Only non-null values change the list or the state.
        mViewModel.recordInfo.observe(this) {
            mBinding.swipeRefreshLayout.isRefreshing = false
            if (it != null) {
                resolveData(JsonUtils.toJson(it))
            }
        }
        mViewModel.recordErrInfo.observe(this) {
            mBinding.swipeRefreshLayout.isRefreshing = false
            if (it != null) {
                onRequestMemberInfo(0)
            }
        }
        mViewModel.recordSuperInfo.observe(this) {
            mBinding.swipeRefreshLayout.isRefreshing = false
            if (it != null) {
                onRequestMemberInfo(3)
            }
        }
    }

    private fun initRefresh() {
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            onRefresh()
        }
    }

    /**
     * A matchId of -1 turns pull-to-refresh off instead of making a request. Otherwise the spinner
     * is shown, and the callback turns it off again.
     */
    fun onRefresh() {
        if (matchId != -1) {
            mBinding.swipeRefreshLayout.isRefreshing = true
            mViewModel.fetchFootballVipStaticPredict(matchId) { mBinding.swipeRefreshLayout.isRefreshing = false }
        } else {
            mBinding.swipeRefreshLayout.isEnabled = false
        }
    }

    @Throws(JSONException::class)
    private fun resolveData(json: String) {
        // Empty text and the literal strings "[]" and "null" count as no data. In that case the
        // current flags are sent to the activity unchanged, and state 1 shows the empty view.
        if (!TextUtils.isEmpty(json) && "[]" != json && "null" != json) {
            onRequestMemberInfo(2)
            flags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            updateCollapsingToolbarLayoutFlag()
            // The list is cleared before it is rebuilt, so items never pile up across refreshes.
            liveGroupAdapter!!.setList(null)
            val titleName: MutableList<String> = ArrayList(arrayList)
            val list: MutableList<String> = ArrayList()
            val jsonObject = JSONObject(json)
            for (s in titleName) {
                // Each item carries its title and the whole JSON joined by "##", so the adapter
                // gets both from one string. For example, title T with json {"a":1} gives
                // T##{"a":1}.
                val s1 = s + "##" + json
                // A title equal to this string is skipped when the JSON has no "predict" key.
                // Every other title is kept.
                if ("离散分析" == s && !jsonObject.has("predict")) {

                } else {
                    list.add(s1)
                }
            }
            liveGroupAdapter!!.setList(list)
        } else {
            updateCollapsingToolbarLayoutFlag()
            onRequestMemberInfo(1)
        }
    }

    fun updateCollapsingToolbarLayoutFlag() {
        // Only a MatchDetailActivity host receives the flags; other hosts are left alone.
        if (requireContext() is MatchDetailActivity) {
            (requireActivity() as MatchDetailActivity).setCollapsingToolbarLayoutFlag(flags)
        }
    }

    /**
     * State codes: 0 comes from recordErrInfo, 1 from empty data, 2 from real data and 3 from
     * recordSuperInfo. Codes 0 and 1 show the adapter's empty view, so initView must have run
     * first or the !! throws. Every code leaves the refresh layout visible.
     */
    fun onRequestMemberInfo(textType: Int) {
        bRequest = false
        if (textType == 0 || textType == 1) {
            val user = UserManager.user
            mBinding.swipeRefreshLayout.visibility = View.VISIBLE
            liveGroupAdapter!!.emptyLayout!!.visibility = View.VISIBLE
        } else {
            mBinding.swipeRefreshLayout.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View) {

    }

    /**
     * Toggles the tapped group's root_layout. titleLine takes root_layout's old visibility, so it
     * shows when the body closes and hides when it opens. For example, a VISIBLE body gives
     * titleLine VISIBLE, body GONE and the sort_down icon; a GONE body gives titleLine GONE, body
     * VISIBLE and sort_up.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.group_name -> {
                // getViewByPosition looks up views only in rows that are currently bound on
                // screen.
                val linearLayout = adapter.getViewByPosition(position, R.id.root_layout) as LinearLayout
                val visibility = linearLayout.visibility
                val linearLayout1 = adapter.getViewByPosition(
                    position,
                    R.id.titleLine
                )
                if (linearLayout1 != null) {
                    linearLayout1.visibility = visibility
                }
                linearLayout.visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
                (view as TextView).setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, if (linearLayout.visibility == View.VISIBLE) R.drawable.sort_up else R.drawable.sort_down, 0
                )
            }
            else -> {
            }
        }
    }

}
