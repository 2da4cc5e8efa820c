/*
 * Shows a match's warning analysis as a list of collapsible rows. When there is nothing to show,
 * it chooses between a member prompt and an empty view. onRefresh asks FenbeNoWarningModel for the
 * data, and its two LiveData outputs come back through the companion helpers, which stop the
 * spinner and pass the answer to resolveData or onRequestMemberInfo. Both of those set the field
 * flags and push it to the host MatchDetailActivity, which changes how the collapsing toolbar
 * scrolls. initView must run before any answer arrives, because both methods dereference the
 * adapter with !!.
 */
package net.gartario.kqd.ui.main.match.detail.member.fenbeno

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.evbevia.lib_base.ext.attachList
import com.google.android.material.appbar.AppBarLayout
import match.MatchInfo
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.FragmentMemberZbBinding
import net.gartario.kqd.ui.main.match.detail.MatchDetailActivity
import net.gartario.kqd.ui.main.match.detail.adapter.FenbeNoGroupAdapter
import org.json.JSONObject
import ext.toJsonString
import java.util.ArrayList
import java.util.HashMap

class FenbeNoWarningFragment : BaseFragment<FenbeNoWarningModel, FragmentMemberZbBinding>(R.layout.fragment_member_zb),
    OnItemChildClickListener, View.OnClickListener {
    /**
     * Row labels in display order. A label becomes a row only when keyMap maps it to a key that is
     * present in the JSON answer.
     */
    private val arrayList: MutableList<String> = mutableListOf("假球概率预测", "历史假球分析")
    /**
     * Maps a label to its JSON key. Only the second label has an entry, so the first label never
     * gets a mapped key.
     */
    var keyMap: HashMap<String, String> = object : HashMap<String, String>() {
        init {
            put("历史假球分析", "History")
        }
    }
    private val mapView = HashMap<String, RBasePage<*>>()
    private var bRequest = true
    /**
     * Scroll flags last sent to the host activity. resolveData and onRequestMemberInfo reset them
     * before each updateCollapsingToolbarLayoutFlag call.
     */
    private var flags = AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
    /**
     * Kept across view recreation so that initView can reattach the same adapter instead of
     * building a new one.
     */
    private var liveGroupAdapter: FenbeNoGroupAdapter? = null
    private var matchId = 0
    private var resultObject: JSONObject? = null

    companion object {
        private const val MATCH_ID = "matchId"
        /**
         * Stores the match id in the arguments, and initView reads it back with 0 as the default.
         */
        fun newInstance(matchId: Int): FenbeNoWarningFragment {
            val fragment = FenbeNoWarningFragment()
            val bundle = Bundle()
            bundle.putInt(MATCH_ID, matchId)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun onSwipeRefresh(fragment: FenbeNoWarningFragment) = fragment.onRefresh()

        /** The warning answer, as fenbeNoInfo delivers it. */
        @JvmStatic
        fun onFenbeNoDataChanged(fragment: FenbeNoWarningFragment, data: Any?) {
            // Stops the spinner for any answer. Non-null data is turned into a JSON string so that
            // resolveData can parse it as an object.
            fragment.mBinding.swipeRefreshLayout.isRefreshing = false
            if (data != null) fragment.resolveData(data.toJsonString())
        }

        /** A 3000 answer (not a VIP), as falseErrInfo delivers it. */
        @JvmStatic
        fun onWarningDataChanged(fragment: FenbeNoWarningFragment, data: Any?) {
            fragment.mBinding.swipeRefreshLayout.isRefreshing = false
            // Any non-null 3000 answer is handled as state 0 of onRequestMemberInfo, and its
            // content is never read.
            if (data != null) fragment.onRequestMemberInfo(0)
        }

        /** The refresh event reloads the data unless the fragment is paused. */
        @JvmStatic
        fun reloadIfResumed(fragment: FenbeNoWarningFragment, event: Int?) {
            // The event's value is ignored. A paused fragment skips the reload, so a hidden page
            // makes no request.
            if (!fragment.mPauseFragment) fragment.lazyLoadData()
        }
    }

    override fun initView() {
        matchId = requireArguments().getInt(MATCH_ID, 0)
        mBinding.apply {
            // On a recreated view the existing adapter is attached to the new RecyclerView, and
            // the setup below runs only the first time.
            if (liveGroupAdapter != null) {
                recyclerView.attachList(liveGroupAdapter!!)
            }
            if (liveGroupAdapter == null) {
                recyclerView.isFocusable = false
                liveGroupAdapter = FenbeNoGroupAdapter()
                recyclerView.adapter = liveGroupAdapter
                val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                recyclerView.layoutManager = layoutManager
                recyclerView.setBackgroundResource(R.color.white)
                liveGroupAdapter!!.addChildClickViewIds(R.id.item_recommend_title_cl)
                liveGroupAdapter!!.setOnItemChildClickListener(this@FenbeNoWarningFragment)
                // The empty view starts hidden. Only onRequestMemberInfo makes it visible, when
                // the member prompt is not due.
                liveGroupAdapter!!.setEmptyView(R.layout.view_member_empty)
                liveGroupAdapter!!.emptyLayout!!.visibility=View.GONE
            }

            swipeRefreshLayout.setOnRefreshListener {
                onRefresh()
            }
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        onRefresh()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id ==  R.id.item_recommend_title_cl) {
            // 打开或者关闭
            val info: LinearLayout = adapter.getViewByPosition(position, R.id.ll_recommend_root) as LinearLayout
            // The old visibility of the detail block decides everything below. A visible block is
            // collapsed and gets the up arrow, a hidden one is expanded and gets the down arrow,
            // and the arrow image takes on the old visibility.
            val visibility = info.visibility
            // 箭头
            val imageView = adapter.getViewByPosition(
                position, R.id.id_iv_arrows
            )
            imageView?.visibility = visibility
            // 具体的推荐信息
            info.visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
            // Assumes the clicked title view is a TextView.
            val textView = (view as TextView)
            if (visibility == View.VISIBLE) {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.icon_jt_up, 0
                )
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.icon_jt_down, 0
                )
            }
        }
    }

    override fun createObserve() {
        super.createObserve()

        // Both observers use the fragment as lifecycle owner, so updates stop when it is
        // destroyed.
        mViewModel.fenbeNoInfo.observe(this, Observer { onFenbeNoDataChanged(this, it) })
        mViewModel.falseErrInfo.observe(this, Observer { onWarningDataChanged(this, it) })
        // 页面暂停时不刷新
        App.appViewModel.refreshEvent.observe(this, Observer<Int> { reloadIfResumed(this, it) })
    }

    private fun resolveData(resultList: String?){
        // Treats an empty string, "[]" or "null" as no data: the toolbar only collapses, the list
        // is cleared, and state 1 decides between the member prompt and the empty view.
        if (TextUtils.isEmpty(resultList) || "[]" == resultList || "null" == resultList) {
            flags = AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            updateCollapsingToolbarLayoutFlag()
            liveGroupAdapter!!.setList(null)
            onRequestMemberInfo(1)
            return
        }

        onRequestMemberInfo(2)
        // With data, the toolbar may scroll away as well as collapse, and state 2 keeps the
        // refresh layout visible.
        flags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        updateCollapsingToolbarLayoutFlag()

        // 初始化
        liveGroupAdapter!!.setList(null)

            // 遍历数据
            val lists = ArrayList<String>()
            // 加载数据
            val jsonObject = JSONObject(resultList)
            for (i in arrayList.indices) {
                val key:String = arrayList[i]
                // Each row is encoded as "label##value". For example, a History value "x" gives
                // the row "历史假球分析##x".
                if (jsonObject.has(keyMap[key])) lists.add("$key##" + jsonObject.getString(keyMap[key]))
            }

            // 更新adapter，同步数据
            liveGroupAdapter!!.setList(lists)
    }

    override fun onClick(view: View) {

    }

    /**
     * 刷新
     */
    fun onRefresh() {
        // The spinner is stopped either by the companion helpers when an answer arrives or by
        // errorCall on other errors.
        mBinding.swipeRefreshLayout.isRefreshing = true

        // Skips the request only for -1, so the default argument 0 still triggers a request.
        if (matchId != -1) {
            mViewModel.fetchFootballVipWarning(matchId) { mBinding.swipeRefreshLayout.isRefreshing = false }
        }
    }

    /**
     * The states are 0 for a 3000 answer, 1 for an empty answer and 2 for data. The parameter
     * shadows the field, hence this.flags below.
     */
    fun onRequestMemberInfo(flags: Int) {
        bRequest = false

        if (flags == 0 || flags == 1) { // 如果是0或者是1就显示会员会员
            // 已是会员则不显示
            var isShow = true
            val user = UserManager.getUser()
            // Any non-zero is_vip counts as a member, and a missing user counts as a non-member.
            if (user != null && user.is_vip != 0) isShow = false
            if (isShow) {
                // 比赛状态小于0时不显示
                val matchInfo = MatchInfo.newInstance()
                val bLiveDetailBean = matchInfo.liveDetailBean!!
                val match_state = bLiveDetailBean.match_state
                if (!TextUtils.isEmpty(match_state)) {
                    // A match_state below 0, such as "-1", also suppresses the prompt. An empty or
                    // null state leaves the prompt due.
                    if (match_state!!.toInt() < 0) isShow = false
                }
            }
            // When the prompt is due, the whole refresh layout is hidden. Otherwise it stays
            // visible and the adapter's empty view is shown inside it.
            mBinding.swipeRefreshLayout.visibility = if (isShow) View.GONE else View.VISIBLE
            // 显示会员场次布局
            if (!isShow) {
                val liveDetailRecommendEmptyHeader = (liveGroupAdapter!!.emptyLayout)!!
                liveDetailRecommendEmptyHeader.visibility = View.VISIBLE
            } else {
                // State 0 lets the toolbar scroll away, while state 1 only lets it collapse.
                this.flags = if (flags == 0) AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED else AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                updateCollapsingToolbarLayoutFlag()
            }
        } else {
            // State 2 makes the list visible again after an earlier prompt hid it.
            mBinding.swipeRefreshLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Requires the host to be MatchDetailActivity, because any other host makes the cast throw.
     */
    fun updateCollapsingToolbarLayoutFlag() {
        (requireActivity() as MatchDetailActivity).setCollapsingToolbarLayoutFlag(flags)
    }
}
