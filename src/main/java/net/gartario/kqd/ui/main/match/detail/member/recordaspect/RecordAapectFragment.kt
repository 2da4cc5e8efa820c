/*
 * Shows a match's feature data as a list of expandable groups, or a locked empty view when the
 * viewer may not see it. A refresh, whether by pull, lazy load or login change, asks the view
 * model for the data, and the three LiveData observers route the answer either to resolveData,
 * which builds the rows, or to onRequestMemberInfo, which picks between list and empty view.
 * initView must create the adapter before any answer arrives, because both paths use it with a
 * non-null assertion. The flags value is pushed to MatchDetailActivity to set its collapsing
 * toolbar whenever content or the locked state is decided.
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
import util.FileIoUtils

import json.JsonUtils

import match.MatchInfo

import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.FragmentMemberZbBinding
import net.gartario.kqd.ui.examples.MemberExamplesActivity
import net.gartario.kqd.ui.main.match.detail.MatchDetailActivity
import net.gartario.kqd.ui.main.match.detail.adapter.RecordAapectGroupAdapter
import net.gartario.kqd.ui.main.match.detail.member.discrete.discretechg.bean.MatchCompanyBean

import org.json.JSONException
import org.json.JSONObject

class RecordAapectFragment : BaseFragment<RecordAapectModel, FragmentMemberZbBinding>(R.layout.fragment_member_zb),
    OnItemChildClickListener, View.OnClickListener {
    /**
     * Created once in initView and kept with the fragment, so a recreated view gets the same
     * adapter attached again.
     */
    private var liveGroupAdapter: RecordAapectGroupAdapter? = null

    /**
     * Read from arguments with a default of 0; only -1 turns refreshing off.
     */
    private var matchId = 0

    private var resultObject: JSONObject? = null
    /**
     * Each tag here becomes one adapter row in resolveData.
     */
    private val arrayList: List<String> = listOf("赛事特征")

    var keyMap = HashMap<String, String>()
    private val mapView: MutableMap<String, RBasePage<*>> =
        HashMap()
    private var bRequest = true
    override fun createObserve() {
        super.createObserve()
        // The answer is serialized back to a JSON string so that the network path and the bundled
        // example file share resolveData.
        mViewModel.recordInfo.observe(this) {
            mBinding.swipeRefreshLayout.isRefreshing = false
            if (it != null) {
                resolveData(JsonUtils.toJsonString(it))
            }
        }
        // Mode 0 takes the same branch as mode 1 in onRequestMemberInfo.
        mViewModel.recordErrInfo.observe(this) {
            mBinding.swipeRefreshLayout.isRefreshing = false
            if (it != null) {
                onRequestMemberInfo(0)
            }
        }
        // Mode 3 falls to the else branch, which only shows the refresh layout.
        mViewModel.recordSuperInfo.observe(this) {
            mBinding.swipeRefreshLayout.isRefreshing = false
            if (it != null) {
                onRequestMemberInfo(3)
            }
        }
        App.appViewModel.loginState.observe(this) {
            if (mPauseFragment) return@observe
            lazyLoadData()
        }
    }

    override fun initView() {
        matchId = requireArguments().getInt(MATCH_ID, 0)

        // On a recreated view the existing adapter is attached again and the setup block below is
        // skipped.
        if (liveGroupAdapter != null) {
            mBinding.recyclerView.attachList(liveGroupAdapter!!)
        }
        if (liveGroupAdapter == null) {
            mBinding.recyclerView.isFocusable = false
            liveGroupAdapter = if (requireContext() is MemberExamplesActivity) {
                RecordAapectGroupAdapter()
            } else {
                RecordAapectGroupAdapter()
            }
            mBinding.recyclerView.adapter = liveGroupAdapter
            val manager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            mBinding.recyclerView.layoutManager = manager
            mBinding.recyclerView.setBackgroundResource(R.color.white)

            // created but never attached to the adapter
            ItemDragListener()

            // Only taps on the group title reach onItemChildClick.
            liveGroupAdapter!!.addChildClickViewIds(R.id.tv_center)
            liveGroupAdapter!!.setOnItemChildClickListener(this)
            // The empty view is what onRequestMemberInfo reveals when the viewer is locked out.
            liveGroupAdapter!!.setEmptyView(R.layout.vip_error_exception)
        }
        initRefresh()
        // Inside the example activity the list is filled from a bundled file instead; a
        // JSONException from a malformed file is caught, leaving the list as it was.
        if (context is MemberExamplesActivity) {
            try {
                val jsonString = FileIoUtils.getJsonFile("example/VipGetFeatureJson.json")
                resolveData(jsonString)
            } catch (e: JSONException) {
            }
        }
    }

    companion object {

        private const val MATCH_ID = "matchId"
        fun newInstance(matchId: Int): RecordAapectFragment {
            val fragment = RecordAapectFragment()
            val bundle = Bundle()
            bundle.putInt(MATCH_ID, matchId)
            fragment.arguments = bundle
            return fragment
        }

        var companyList: List<MatchCompanyBean> = ArrayList()
        var companyId: String = ""


        /**
         * The static helpers below do the same work as the observers in createObserve, for callers
         * holding a fragment reference.
         */
        @JvmStatic
        fun onRefreshRequested(fragment: RecordAapectFragment) = fragment.onRefresh()

        /** The feature answer, as recordInfo delivers it. */
        @JvmStatic
        fun onRecordInfoChanged(fragment: RecordAapectFragment, data: Any?) {
            fragment.mBinding.swipeRefreshLayout.isRefreshing = false
            if (data != null) fragment.resolveData(JsonUtils.toJsonString(data))
        }

        /** A 3000 answer (not a VIP), as recordErrInfo delivers it. */
        @JvmStatic
        fun onErrInfoChanged(fragment: RecordAapectFragment, data: Any?) {
            fragment.mBinding.swipeRefreshLayout.isRefreshing = false
            if (data != null) fragment.onRequestMemberInfo(0)
        }

        /** A 3001 answer, as recordSuperInfo delivers it. */
        @JvmStatic
        fun onSuperInfoChanged(fragment: RecordAapectFragment, data: Any?) {
            fragment.mBinding.swipeRefreshLayout.isRefreshing = false
            if (data != null) fragment.onRequestMemberInfo(3)
        }

        /** A login change reloads the data unless the fragment is paused. */
        @JvmStatic
        fun onVisibleStateChanged(fragment: RecordAapectFragment, state: Int?) {
            // The state argument is not read; only the pause flag decides whether data is
            // reloaded.
            if (!fragment.mPauseFragment) fragment.lazyLoadData()
        }
    }

    /**
     * Empty-looking input ("", "[]" or "null") clears the list and lets onRequestMemberInfo(1)
     * choose the view; anything else must parse as a JSON object, or JSONObject throws
     * JSONException.
     */
    private fun resolveData(data: String) {
        if (TextUtils.isEmpty(data) || "[]" == data || "null" == data) {
            // Sends the current flags value, which is still 2 unless content was shown before.
            updateCollapsingToolbarLayoutFlag()
            liveGroupAdapter!!.setList(null)
            onRequestMemberInfo(1)
        } else {
            // Mode 2 only makes the refresh layout visible again.
            onRequestMemberInfo(2)
            flags = 3
            updateCollapsingToolbarLayoutFlag()

            liveGroupAdapter!!.setList(null)
            val arrayList1: MutableList<String> =
                ArrayList(arrayList)
            val arrayList2: MutableList<String> =
                ArrayList()
            val objArray = JSONObject(data)
            var i = 0
            val size = arrayList1.size
            while (i < size) {
                val tag = arrayList1[i]
                // A "离散分析" tag is kept only when the JSON has a "predict" key; every other tag is
                // always kept.
                if ("离散分析" != tag || objArray.has("predict")) {
                    // For example, tag "赛事特征" with data {"a":1} gives the row "赛事特征##{"a":1}", so
                    // every row carries the whole JSON.
                    arrayList2.add("$tag##$data")
                }
                i++
            }
            liveGroupAdapter!!.setList(arrayList2)
        }
    }

    private fun initRefresh() {
        mBinding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        onRefresh()
    }

    fun onRefresh() {
        // A missing argument gives matchId 0, not -1, so it still sends a request.
        if (matchId == -1) {
            mBinding.swipeRefreshLayout.isEnabled = false
            return
        }
        mBinding.swipeRefreshLayout.isRefreshing = true
        // The callback stops the spinner on errors; success and code answers stop it through the
        // observers.
        mViewModel.fetchFootballVipFeature(matchId) { mBinding.swipeRefreshLayout.isRefreshing = false }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        val checkedViewId = view.id
        // 点击组
        if (checkedViewId == R.id.tv_center) {
            val contentLayout = adapter.getViewByPosition(
                position,
                R.id.ll_content
            ) as LinearLayout

            // The divider takes the content's old visibility, so it shows exactly while the group
            // is collapsed: content VISIBLE sets the line VISIBLE and the content GONE, and the
            // reverse.
            val visibility = contentLayout.visibility
            val line =
                adapter.getViewByPosition(position, R.id.line)
            line?.visibility = visibility

            contentLayout.visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE

            // The _l arrow marks an expanded group and the _r arrow a collapsed one.
            val drawable = if (contentLayout.visibility == View.VISIBLE) {
                R.mipmap.icon_member_arrow_l
            } else {
                R.mipmap.icon_member_arrow_r
            }
            (view as TextView).setCompoundDrawablesWithIntrinsicBounds(
                0, 0, drawable, 0
            )
        }
    }

    /**
     * All three drag callbacks do nothing.
     */
    class ItemDragListener : OnItemDragListener {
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

        override fun onItemDragEnd(
            viewHolder: RecyclerView.ViewHolder,
            pos: Int
        ) {
        }
    }

    /**
     * Starts at 2 and becomes 3 once content or the unlocked view is shown; the value is handed to
     * MatchDetailActivity.
     */
    private var flags = 2
    fun updateCollapsingToolbarLayoutFlag() {
        // Outside MatchDetailActivity this does nothing.
        if (requireContext() is MatchDetailActivity) {
            (requireActivity() as MatchDetailActivity).setCollapsingToolbarLayoutFlag(flags)
        }
    }

    /**
     * Modes 0 and 1 decide between the locked empty view and the list; any other mode only shows
     * the refresh layout.
     */
    fun onRequestMemberInfo(i: Int) {
        bRequest = false
        when (i) {
            1, 0 -> {
                // u stays 1 (locked) unless the user has a nonzero is_vip or the match state
                // parses to a negative number.
                var u = 1
                val user = UserManager.user
                if (user != null) {
                    if (user.is_vip != 0) {
                        u = 0
                    }
                }
                if (u != 0) {
                    // Needs MatchInfo to hold a detail bean already, and a non-numeric match_state
                    // makes parseInt throw NumberFormatException.
                    val liveDetailBean = MatchInfo.newInstance().liveDetailBean
                    val matchState = liveDetailBean!!.match_state
                    if (!TextUtils.isEmpty(matchState)) {
                        val i1 = Integer.parseInt(matchState!!)
                        if (i1 < 0) {
                            u = 0
                        }
                    }
                }
                // For example, a non-VIP user with match_state "2" keeps u at 1, so the list is
                // hidden and the empty layout shown; with "-1", u becomes 0, the list shows and
                // flags becomes 3.
                mBinding.swipeRefreshLayout.visibility =
                    if (u != 0) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                if (u != 0) {
                    val emptyLayout = liveGroupAdapter!!.emptyLayout
                    emptyLayout!!.visibility = View.VISIBLE
                } else {
                    flags = 3
                    updateCollapsingToolbarLayoutFlag()
                }
            }
            else -> {
                mBinding.swipeRefreshLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns the same layout passed to the base constructor.
     */
    fun setFragmentLayoutRes(): Int {
        return R.layout.fragment_member_zb
    }

    override fun onClick(v: View) {}

}
