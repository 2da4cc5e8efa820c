/*
 * Shows the same-odds data for one match as a vertical list and switches the screen between list,
 * empty and hidden states based on the user's VIP flag and the match state. Data enters through
 * resolveData, either from the view model's sameOddsInfo observer or from a bundled example JSON
 * file when the host is MemberExamplesActivity. The raw JSON becomes one adapter item per label,
 * each item carrying the same serialized bean. The company list and the selected company id live
 * in the companion object, so every instance shares them; onDestroy resets both. A company filter
 * event selects one company and fetches the same-odds data again for that company.
 */
package net.gartario.kqd.ui.main.match.detail.member.sameodds

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbevia.lib_base.ext.attachList
import net.gartario.kqd.ui.main.match.detail.member.sameodds.SameOddsBean
import com.bytedance.sdk.openadsdk.R
import company.OddsCompanyBean
import ext.toJson
import match.MatchInfo
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.FragmentMemberZbBinding
import net.gartario.kqd.ui.examples.MemberExamplesActivity
import net.gartario.kqd.ui.main.match.detail.MatchDetailActivity
import net.gartario.kqd.ui.main.match.detail.adapter.SameOddsGroupAdapter
import net.gartario.kqd.ui.main.match.detail.member.discrete.discretechg.bean.MatchCompanyBean
import util.FileIoUtils
import json.JsonUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/***
 *
 * 会员功能，同赔信息
 *
 */
class SameOddsFragment : BaseFragment<SameOddsModel, FragmentMemberZbBinding>(R.layout.fragment_member_zb),
    View.OnClickListener {

    /**
     * Tab labels in display order; resolveData emits one adapter item per entry, so reordering
     * here reorders the list.
     */
    private val arrayList = mutableListOf<String>("同赔制导","射程描点","轨迹测算")

    /**
     * Label-to-key lookup; the second and third labels share the same key "betFa".
     */
    var keyMap: HashMap<String, String> = object : java.util.HashMap<String,String>() {
        init {
            put("同赔制导","hundredAvg")
            put("射程描点","betFa")
            put("轨迹测算","betFa")
        }
    }


    private var bRequest = true
    private var matchId: Int = 0
    private var liveGroupAdapter: SameOddsGroupAdapter? = null
    /**
     * Value handed to the host activity's collapsing toolbar: resolveData sets 2 when there is no
     * data, and the data and member-info paths set 3.
     */
    private var flags = 2

    private var resultObject: JSONObject? = null

    companion object {

        /**
         * Companion state is shared by all fragment instances, so a filter or company list set in
         * one instance is seen by the next until onDestroy clears it.
         */
        var companyList = mutableListOf<MatchCompanyBean>()
        var companyId = ""
        private const val MATCH_ID = "matchId"
        /**
         * The int is stored under the "matchId" key, and initView reads it back with a default of
         * 0, so -1 only arises if a caller passes it.
         */
        fun newInstance(intype: Int): SameOddsFragment {
            val args = Bundle()
            val fragment = SameOddsFragment()
            args.putInt(MATCH_ID, intype)
            fragment.arguments = args
            return fragment
        }


        /**
         * JvmStatic lets Java callers invoke this as a plain static method; it simply delegates to
         * the given fragment's onRefresh.
         */
        @JvmStatic
        fun onRefreshRequested(fragment: SameOddsFragment) = fragment.onRefresh()
    }

    fun setFragmentLayoutRes(): Int {
        return R.layout.fragment_member_zb
    }

    override fun initView() {

        matchId = requireArguments().getInt(
            MATCH_ID,
            0
        )
        // When the view is recreated but the fragment instance survives, the existing adapter is
        // reattached instead of building a new one, which keeps its current rows.
        if (liveGroupAdapter != null) {
            mBinding.recyclerView.attachList(liveGroupAdapter!!)
        }
        if (liveGroupAdapter == null) {

            mBinding.recyclerView.isFocusable = false
            if (requireContext() is MemberExamplesActivity) {
                liveGroupAdapter = SameOddsGroupAdapter()
            } else {
                liveGroupAdapter = SameOddsGroupAdapter()
            }

            mBinding.recyclerView.adapter = liveGroupAdapter
            val linearLayoutManager = LinearLayoutManager(requireContext())
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            mBinding.recyclerView.layoutManager = linearLayoutManager
            mBinding.recyclerView.setBackgroundResource(
                R.color.white
            )
            // The empty view is installed once and hidden at once; onRequestMemberInfo makes it
            // visible only for users who may see the list.
            liveGroupAdapter!!.setEmptyView(
                R.layout.layout_empty_view
            )
            val mEmptyView = liveGroupAdapter!!.emptyLayout
            mEmptyView!!.visibility = View.GONE
        }

        mBinding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }


        // Example mode skips the network and feeds a bundled asset through the same resolveData
        // path; a JSONException from parsing is swallowed, leaving the list as it was.
        if (this.context is MemberExamplesActivity) {
            try {
                val str = FileIoUtils.getJsonFile("example/VipGetSameOddsJson.json")
                resolveData(str)
            } catch (e: JSONException) {
            }
        }




    }

    /**
     * Each lazy load triggers a full refresh, which fetches both the same-odds data and the
     * company list.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        onRefresh()
    }

    override fun onClick(v: View) {

    }

    override fun createObserve() {
        super.createObserve()
        // 同赔信息数据
        mViewModel.sameOddsInfo.observe(this) {
            // Every response stops the refresh spinner before it is handled, including null
            // values, which are otherwise ignored.
            mBinding.swipeRefreshLayout.isRefreshing = false
            if (null != it) {
                resolveData(it.toJson())
            }
        }
        // 同赔信息，数据错误
        mViewModel.sameOddsErrInfo.observe(this) {
            // An error response goes through the member-status check (type 0) rather than simply
            // clearing the list.
            mBinding.swipeRefreshLayout.isRefreshing = false
            if (null != it) {
                onRequestMemberInfo(0)
            }
        }

        // 同赔信息，超级会员提醒
        mViewModel.sameOddsSuperInfo.observe(this) {
            // A super-member notice clears the list and sets flag 3 (type 3).
            mBinding.swipeRefreshLayout.isRefreshing = false
            if (null != it) {
                onRequestMemberInfo(3)
            }
        }
        // Rebuilds the shared company list with every company preselected; it is replaced only if
        // every element parses, so a JSONException midway keeps the old list.
        mViewModel.companyInfo.observe(this) {
            if (null != it) {
                val mList = mutableListOf<MatchCompanyBean>()
                try {
                    val jsonArray = JSONArray(it.toJson())
                    val length = jsonArray.length()
                    for (i in 0 until length) {
                        val obj: OddsCompanyBean = JsonUtils.fromJson(
                            jsonArray.getJSONObject(i).toString(),
                            OddsCompanyBean::class.java
                        )
                        val bean = MatchCompanyBean()
                        bean.companyId = obj.company_id
                        bean.companyName = obj.company_name
                        bean.isSelect = true
                        mList.add(bean)
                    }
                    companyList = mList

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        App.appViewModel.companyFilterEvent.observe(this) {
            onSetFilterWithUpdate(it)
        }

        App.appViewModel.refreshEvent.observe(this) {
            // Global refresh events are ignored while the fragment is paused.
            if (!mPauseFragment) {
                lazyLoadData()
            }
        }


    }

    /**
     * Clearing the companion state here stops the next match screen from inheriting this match's
     * companies or filter.
     */
    override fun onDestroy() {
        super.onDestroy()
        companyList = mutableListOf()
        companyId = ""
    }

    fun onRefresh() {
        // A matchId of -1 disables pull-to-refresh entirely instead of issuing requests.
        if (matchId != -1) {
            mBinding.swipeRefreshLayout.isRefreshing = true
            mViewModel.fetchFootballVipSameOdds(matchId, companyId)
            mViewModel.fetchFootballVipCompany()
        } else {
            mBinding.swipeRefreshLayout.isEnabled = false
        }
    }


    /**
     * 显示提示信息
     *
     * @param type 0、1 按会员状态显示， 2 显示列表， 3 清空列表
     */
    fun onRequestMemberInfo(type: Int) {
        bRequest = false
        // Type 2 has no branch of its own and lands in else, which only makes the list visible;
        // type 1 behaves exactly like type 0. Example: a non-VIP user with match_state "-1" gets
        // the list plus the empty view, while match_state "5" hides the list and sets flag 3.
        when (type) {
            0 -> {
                // progress stays true only for a non-VIP user (is_vip == 0) whose match_state is
                // empty or not negative. In that case the list is hidden instead of showing the
                // empty view.
                var progress = true
                val userBean = UserManager.user
                if (userBean != null && userBean.is_vip != 0) {
                    progress = false
                }
                if (progress) {
                    val matchInfo = MatchInfo.newInstance().liveDetailBean!!
                    val matchState = matchInfo.match_state
                    if (!TextUtils.isEmpty(matchState)) {
                        if (Integer.parseInt(matchState!!) < 0) {
                            progress = false
                        }
                    }
                }
                mBinding.swipeRefreshLayout.visibility =
                    if (progress) View.GONE else View.VISIBLE
                if (progress) {
                    flags = 3
                    updateCollapsingToolbarLayoutFlag()
                } else {
                    val vMemberInfo = liveGroupAdapter!!.emptyLayout
                    vMemberInfo!!.visibility = View.VISIBLE
                }
            }
            1 ->{
                var progress = true
                val userBean = UserManager.user
                if (userBean != null && userBean.is_vip != 0) {
                    progress = false
                }
                if (progress) {
                    val matchInfo = MatchInfo.newInstance().liveDetailBean!!
                    val matchState = matchInfo.match_state
                    if (!TextUtils.isEmpty(matchState)) {
                        if (Integer.parseInt(matchState!!) < 0) {
                            progress = false
                        }
                    }
                }
                mBinding.swipeRefreshLayout.visibility =
                    if (progress) View.GONE else View.VISIBLE
                if (progress) {
                    flags = 3
                    updateCollapsingToolbarLayoutFlag()
                } else {
                    val vMemberInfo = liveGroupAdapter!!.emptyLayout
                    vMemberInfo!!.visibility = View.VISIBLE
                }
            }
            // Type 3 clears the rows without touching the list's visibility.
            3 -> {
                flags = 3
                updateCollapsingToolbarLayoutFlag()
                liveGroupAdapter?.setList(null)
            }
            else -> {
                mBinding.swipeRefreshLayout.visibility = View.VISIBLE
            }
        }
    }

    fun updateCollapsingToolbarLayoutFlag() {
        // The flag is forwarded only when the host is MatchDetailActivity; elsewhere it is
        // silently dropped.
        if (requireContext() is MatchDetailActivity) {
            (requireActivity() as MatchDetailActivity).setCollapsingToolbarLayoutFlag(
                flags
            )
        }
    }


    private fun onSetFilterWithUpdate(companyId: String) {
        // An empty id is ignored, so the current filter and selection stay as they are.
        if (TextUtils.isEmpty(companyId))
            return
        Companion.companyId = ""
        // Clears every selection and then marks only the entries whose id equals the new one, so
        // duplicate ids would all be marked.
        companyList.forEachIndexed { _, bean ->
            bean.isSelect = false
            if (companyId == bean.companyId)
                bean.isSelect = true
        }
        Companion.companyId = companyId
        // Only the same-odds data is fetched again; the company list is kept.
        if (matchId != -1) {
            mViewModel.fetchFootballVipSameOdds(matchId, Companion.companyId)
        }
    }

    private fun resolveData(json: String) {
        // The literal strings "[]" and "null" count as no data, as does an empty string; these
        // lead to flag 2, an empty list and the member-status check (type 1).
        if (TextUtils.isEmpty(json) || json == "[]" || json == "null") {
            flags = 2
            updateCollapsingToolbarLayoutFlag()
            liveGroupAdapter!!.setList(null)
            onRequestMemberInfo(1)
        } else {
            // The list is made visible and cleared before parsing, so stale rows never mix with
            // the new ones.
            onRequestMemberInfo(2)
            flags = 3
            updateCollapsingToolbarLayoutFlag()
            liveGroupAdapter!!.setList(null)
            val bean = JsonUtils.fromJson(
                json,
                SameOddsBean::class.java
            )

            bean.matchId = matchId.toString()
            // The company in the response becomes the shared filter, and the selection in
            // companyList is synced to it below.
            companyId = bean.companyId.toString()
            for (matchCompanyBean in companyList) {
                matchCompanyBean.isSelect = false
                // Every entry is visited, so only the matching company stays selected.
                if (companyId == matchCompanyBean.companyId) {
                    matchCompanyBean.isSelect = true
                }
            }
            val mList = mutableListOf<String>()
            mList.addAll(arrayList)
            val str = JsonUtils.toJson(bean)

            val stringArrayList = ArrayList<String>()
            val js= JSONObject(json)

            // With the three labels, this builds three items of the form "label##<serialized
            // bean>". The adapter receives the bean JSON after the "##" separator, not the raw
            // input.
            for (s in arrayList){
                // “离散分析”只在有 predict 数据时显示
                if ("离散分析" != s || js.has("predict")) {
                    stringArrayList.add("$s##${str}")
                }
            }
            // Replaces the list with the new items after the earlier setList(null) emptied it.
            liveGroupAdapter!!.setList(stringArrayList)
        }

    }

}
