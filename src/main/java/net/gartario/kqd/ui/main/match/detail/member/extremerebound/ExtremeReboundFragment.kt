/*
 * Shows a match's extreme rebound record as a list of collapsible groups. newInstance stores the
 * match id in the arguments, initView reads it back and sets up the group adapter once, and
 * lazyLoadData starts the first fetch through onRefresh. The view model's three LiveData streams
 * each stop the refresh spinner and route onward. recordInfo goes to resolveData, recordErrInfo
 * goes to the "no member" state, and recordSuperInfo goes to state 3. resolveData either fills the
 * list and lets the host's collapsing toolbar scroll away, or shows the empty layout. When hosted
 * in MemberExamplesActivity, a bundled example JSON is also loaded as a preview.
 */
package net.gartario.kqd.ui.main.match.detail.member.extremerebound

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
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
import net.gartario.kqd.ui.main.match.detail.adapter.ExtremeReboundGroupAdapter
import net.gartario.kqd.ui.main.match.detail.member.discrete.discretechg.bean.MatchCompanyBean
import net.gartario.kqd.ui.main.match.detail.member.recordaspect.ExtremeReboundModel

import org.json.JSONException
import org.json.JSONObject

class ExtremeReboundFragment :
    BaseFragment<ExtremeReboundModel, FragmentMemberZbBinding>(R.layout.fragment_member_zb),
    OnItemChildClickListener, View.OnClickListener {

    /**
     * Titles of the groups shown; each becomes one entry in the adapter list.
     */
    private val arrayList: List<String> = listOf("极限战绩")
    var keyMap = HashMap<String, String>()
    private var liveGroupAdapter: ExtremeReboundGroupAdapter? = null
    private val mapView = HashMap<String, RBasePage<*>>()
    private var matchId = 0
    private var bRequest = true
    private var resultObject: JSONObject? = null


    fun setFragmentLayoutRes() = R.layout.fragment_member_zb

        fun setFragmentContainerResId() = 0

    override fun createObserve() {
        super.createObserve()
        // Observing with the fragment as owner ties delivery to its lifecycle. The data is turned
        // back into a JSON string because resolveData parses text.
        mViewModel.recordInfo.observe(this) {
            mBinding.swipeRefreshLayout.isRefreshing = false
            if (it != null) {
                resolveData(JsonUtils.toJson(it))
            }
        }
        mViewModel.recordErrInfo.observe(this) { handleRecordError(this, it) }
        mViewModel.recordSuperInfo.observe(this) {
            mBinding.swipeRefreshLayout.isRefreshing = false
            if (it != null) {
                // State 3 falls into the non-empty branch of onRequestMemberInfo, so it only makes
                // the refresh layout visible.
                onRequestMemberInfo(3)
            }
        }
    }

    override fun initView() {
        matchId = requireArguments().getInt(MATCH_ID, 0)
        // An adapter kept from an earlier view is handed to attachList rather than rebuilt; only
        // the first creation configures layout manager, click ids and empty view.
        if (liveGroupAdapter != null) {
            mBinding.recyclerView.attachList(liveGroupAdapter!!)
        }
        if (liveGroupAdapter == null) {
            mBinding.recyclerView.isFocusable = false
            liveGroupAdapter = if (requireContext() is MemberExamplesActivity) {
                ExtremeReboundGroupAdapter()
            } else {
                ExtremeReboundGroupAdapter()
            }
            mBinding.recyclerView.adapter = liveGroupAdapter
            mBinding.recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            mBinding.recyclerView.setBackgroundResource(R.color.white)
            // the drag listener is created but never attached
            ItemDragListener()
            // Registering ll_head_view makes header taps reach onItemChildClick; the empty view
            // set here is what onRequestMemberInfo later makes visible.
            liveGroupAdapter!!.addChildClickViewIds(R.id.ll_head_view)
            liveGroupAdapter!!.setOnItemChildClickListener(this)
            liveGroupAdapter!!.setEmptyView(R.layout.item_empty_live)
        }
        initRefresh()
        //预览
        if (context is MemberExamplesActivity) {
            // The preview reads example/VipGetRebound.json through the same resolveData path; a
            // JSONException leaves the list unchanged.
            try {
                val body = FileIoUtils.getJsonFile("example/VipGetRebound.json")
                resolveData(body)
            } catch (e: JSONException) {

            }
        }
    }

        public override fun lazyLoadData() {
        super.lazyLoadData()
        onRefresh()
    }


    /**
     * Toggles a group open or closed. The title view takes the group's old visibility, so
     * collapsing a visible group shows the title, and expanding a gone group hides it. The tapped
     * header must be a TextView, since the arrow icon is set as its right compound drawable.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val headViewId = R.id.ll_head_view
        if (view.id == headViewId) {
            val llExpand = adapter.getViewByPosition(position, R.id.llExpand) as LinearLayout
            val vOilInfoTitle = adapter.getViewByPosition(position, R.id.vOilInfoTitle)
            val visible = llExpand.visibility
            vOilInfoTitle?.visibility = visible


            val iconId: Int
            if (visible == View.VISIBLE) {
                llExpand.visibility = View.GONE
                iconId = R.mipmap.ic_open_gray
            } else {
                llExpand.visibility = View.VISIBLE
                iconId = R.mipmap.ic_pack_up
            }

            (view as TextView)
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, iconId, 0)
        }
    }

    private fun resolveData(body: String?) {
        // Empty text and the literal strings "[]" and "null" count as no data. Otherwise body must
        // parse as a JSON object.
        if (!TextUtils.isEmpty(body)  && "[]" != body && "null" != body) {
            onRequestMemberInfo(2)
            // flags must be set before updateCollapsingToolbarLayoutFlag so the host gets the
            // scrolling flags; the empty branch pushes whatever flags already holds.
            flags = AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
            updateCollapsingToolbarLayoutFlag()

            // Clearing first avoids stale groups staying when the new list is shorter.
            liveGroupAdapter!!.setList(null)
            val mData = ArrayList(arrayList)
            val listData = ArrayList<String>()
            val json = JSONObject(body)
            for (i in mData.indices) {
                val title = mData[i]
                //过滤
                if ("离散分析" == title && !json.has("predict")) continue
                // Each entry packs the title and the whole raw JSON, separated by "##", so the
                // group adapter gets both from one string.
                listData.add("$title##$body")
            }

            liveGroupAdapter!!.setList(listData)
        } else {
            updateCollapsingToolbarLayoutFlag()
            onRequestMemberInfo(1)
        }

    }

    fun onRefresh() {
        // A match id of -1 turns pull-to-refresh off instead of fetching.
        if (matchId != -1) {
            val showSwipeRefreshLayout = mBinding.swipeRefreshLayout
            showSwipeRefreshLayout.isRefreshing = true
            mViewModel.fetchFootballVipRebound(matchId)
        } else {
            mBinding.swipeRefreshLayout.isEnabled = false
        }
    }

    //0:无会员    1:无数据   2:有权限，有数据
    private var flags = AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
    /**
     * States 0 and 1 show the adapter's empty layout, any other state only shows the refresh
     * layout. The empty layout exists only after initView has set it, so this must not run
     * earlier.
     */
    fun onRequestMemberInfo(state: Int) {
        bRequest = false
        when (state) {
            0, 1 -> {
                UserManager.getUser()
                mBinding.swipeRefreshLayout.visibility = View.VISIBLE
                val emptyLayout = liveGroupAdapter!!.emptyLayout
                emptyLayout!!.visibility = View.VISIBLE
            }
            else -> {
                mBinding.swipeRefreshLayout.visibility = View.VISIBLE
            }
        }
    }

    fun updateCollapsingToolbarLayoutFlag() {
        // Only MatchDetailActivity receives the flags; other hosts are left untouched.
        if (requireContext() is MatchDetailActivity) {
            (requireActivity() as MatchDetailActivity).setCollapsingToolbarLayoutFlag(flags)
        }
    }

    private fun initRefresh() {
        mBinding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
    }

    override fun onClick(v: View) {

    }

    companion object {
        private const val MATCH_ID = "matchId"
        var companyList: MutableList<MatchCompanyBean> = ArrayList()
        var companyId: String = ""
        /**
         * The id goes into the arguments so it survives fragment recreation and is read back in
         * initView.
         */
        fun newInstance(matchId: Int): ExtremeReboundFragment {
            val fragment = ExtremeReboundFragment()
            val args = Bundle()
            args.putInt(MATCH_ID, matchId)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun onRefreshRequested(fragment: ExtremeReboundFragment) = fragment.onRefresh()

        /** A 3000 answer (not a VIP), as recordErrInfo delivers it. */
        @JvmStatic
        fun handleRecordError(fragment: ExtremeReboundFragment, data: Any?) {
            // The spinner stops even when data is null, but the "no member" state is only shown
            // for non-null data.
            fragment.mBinding.swipeRefreshLayout.isRefreshing = false
            if (data != null) fragment.onRequestMemberInfo(0)
        }
    }
}
