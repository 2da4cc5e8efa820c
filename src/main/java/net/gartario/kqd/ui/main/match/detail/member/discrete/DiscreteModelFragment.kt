/*
 * Shows a match's grouped odds data in a swipe-to-refresh list and keeps the list of companies
 * used to filter it. A refresh asks the view model for the odds of matchId limited to companyId,
 * and for the company list. It can come from a pull gesture, from lazy loading, or from the
 * app-wide refresh event while the fragment is not paused. Odds results go through resolveData,
 * which builds one "title##json" row per group for the adapter. Errors and empty results go
 * through onRequestMemberInfo, which chooses between showing the empty view and hiding the list.
 * initView must run before any result arrives, because every result handler dereferences the
 * adapter with !!.
 */
package net.gartario.kqd.ui.main.match.detail.member.discrete

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import bean.CompanyOdds
import com.evbevia.lib_base.ext.attachList
import sports.odds.MatchOdds
import net.gartario.kqd.R
import androidx.annotation.Keep
import ext.toJsonString
import match.MatchInfo
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.FragmentMemberZbBinding
import net.gartario.kqd.ui.main.match.detail.MatchDetailActivity
import net.gartario.kqd.ui.main.match.detail.adapter.DiscreateGroupAdapter
import net.gartario.kqd.ui.main.match.detail.member.discrete.discretechg.bean.MatchCompanyBean
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.reflect.TypeToken
import json.JsonUtils

/**
 * 离散模型页面
 */
class DiscreteModelFragment : BaseFragment<DiscreteModel, FragmentMemberZbBinding>(R.layout.fragment_member_zb), View.OnClickListener {
    /**
     * Created once in initView and kept across view recreation; resolveData and
     * onRequestMemberInfo use it with !!.
     */
    private var liveGroupAdapter: DiscreateGroupAdapter? = null
    /**
     * Read from the fragment arguments in initView, where it defaults to 0. onRefresh skips both
     * requests when it is -1.
     */
    private var matchId = 0;
    /**
     * Comma-separated ids of the selected companies, for example "1,3". It stays empty until a
     * filter event arrives and is sent with every odds request.
     */
    private var companyId = ""
    private var bRequest = true
    /**
     * Value passed to the activity's collapsing toolbar: 3 after a successful result or a hidden
     * error state, and 2 for empty data.
     */
    private var flags = 2
    // 分组标题
    private val arrayList: List<String> = arrayOf("离散指数", "趋势动向", "指数分析").toList()
    // 分组标题对应的键
    var keyMap = @Keep object : HashMap<String, String>() {
        init {
            put("离散指数", "hundredAvg")
            put("趋势动向", "betFa")
            put("指数分析", "predict")
        }
    }

    /**
     * Only works while the fragment is attached to a MatchDetailActivity. requireActivity throws
     * when the fragment is detached, and the cast fails for any other host.
     */
    fun updateCollapsingToolbarLayoutFlag() {
        val activity = requireActivity() as MatchDetailActivity
        activity.setCollapsingToolbarLayoutFlag(flags)
    }

    override fun onClick(v: View?) {
    }

    override fun createObserve() {
        super.createObserve()
        // 离散赔率 回调
        mViewModel.discreteInfo.observe(this) {
            mBinding.swipeRefreshLayout.isRefreshing = false
            if (it != null) {
                // Serialises the result back to JSON text so resolveData can test for empty text
                // and look at raw keys.
                resolveData(it.toJsonString())
            }
        }
        // 离散赔率 非成功的回调
        mViewModel.discreteErrInfo.observe(this) {
            mBinding.swipeRefreshLayout.isRefreshing = false

            if (it != null) {
                // Any non-null error is handled as state 0, meaning the request failed.
                onRequestMemberInfo(0)
            }
        }
        // 公司列表 回调
        mViewModel.companyInfo.observe(this) {
            if (it != null) {
                // 公司的列表的json返回
                val list: MutableList<MatchCompanyBean> = ArrayList()
                try {
                    // Parses the company response element by element. A JSONException from any
                    // element skips the assignment below, so companyList keeps its previous
                    // contents.
                    val jsonArray = JSONArray(it.toJsonString())
                    val length = jsonArray.length()
                    for (i in 0 until length) {
                        val obj = jsonArray.getJSONObject(i)
                        val o: Any = JsonUtils.fromJson(obj.toString(), CompanyOdds::class.java)
                        val option: CompanyOdds = o as CompanyOdds
                        val bean = MatchCompanyBean()
                        bean.companyId = option.company_id
                        bean.companyName = option.company_name
                        // Every company starts selected; onSetFilterWithUpdate narrows the
                        // selection later.
                        bean.isSelect = true
                        list.add(bean)
                    }
                    companyList = list  // 刷新 公司列表
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        // 公司筛选变化
        App.appViewModel.companyFilterEvent.observe(this) {
            onSetFilterWithUpdate(it)
        }
        // 重新加载数据
        App.appViewModel.refreshEvent.observe(this) {
            // Only a fragment that is not paused reloads on the app-wide refresh event.
            if (!mPauseFragment) {
                lazyLoadData()
            }
        }
    }

    /**
     * 执行请求的结果
     * @param state 0：请求出错；1：数据为空；2：数据成功。
     */
    private fun onRequestMemberInfo(state: Int) {
        bRequest = false
        // For errors and empty data, non-VIP or logged-out users get the list hidden, except for
        // matches whose state is a negative number. Example: a non-VIP user with match_state "-1"
        // keeps the list visible and sees the empty view.
        if (state == 0 || state == 1) {
            val user = UserManager.getUser()
            var isFirst = false
            if (user == null || user.is_vip == 0) {
                isFirst = true
            }
            if (isFirst) {
                val liveDetailBean = MatchInfo.newInstance().getLiveDetailBean()
                // Throws if MatchInfo holds no live detail. toInt below also throws if match_state
                // is not numeric.
                val match_state = liveDetailBean!!.match_state
                if (!TextUtils.isEmpty(match_state)) {
                    if (match_state!!.toInt() < 0) {
                        isFirst = false
                    }
                }
            }
            mBinding.swipeRefreshLayout.visibility = if (isFirst) View.GONE else View.VISIBLE
            if (!isFirst) {
                liveGroupAdapter!!.emptyLayout!!.visibility = View.VISIBLE
            } else {
                // An error sets flag 3 and empty data sets flag 2, but only on the path where the
                // list is hidden.
                flags = if (state == 0) {
                    3
                } else {
                    2
                }
                updateCollapsingToolbarLayoutFlag()
            }
        } else {
            mBinding.swipeRefreshLayout.visibility = View.VISIBLE
        }
    }

    /**
     * 按选中的公司列表重新请求离散赔率
     * @param companyId String 选中公司列表的json字符串
     */
    @Suppress("UNCHECKED_CAST")
    private fun onSetFilterWithUpdate(companyId: String) {
        // 公司列表的 json字符串转对象
        val gson = JsonUtils.fromJson<List<MatchCompanyBean>>(companyId, object : TypeToken<List<MatchCompanyBean>>() {}.type)
        // Entries in the selection whose ids are not in companyList are ignored.
        val selectCompanyList: List<MatchCompanyBean> = gson as List<MatchCompanyBean>
        val sb = StringBuffer("")
        this.companyId = ""
        // 选置公司id（以逗号分隔）
        for (i in companyList.indices) {
            val matchCompanyBean = companyList[i]
            matchCompanyBean.isSelect = false
            for (j in selectCompanyList.indices) {
                if (selectCompanyList[j].companyId == matchCompanyBean.companyId){
                    matchCompanyBean.isSelect = true
                    sb.append(matchCompanyBean.companyId).append(",")
                    break
                }
            }
        }
        // Removes the trailing comma. When nothing matches, companyId becomes "" and the request
        // is still sent.
        if (sb.isNotEmpty()) {
            sb.deleteCharAt(sb.length - 1)
        }
        this.companyId = sb.toString()  // 选中的公司id列表

        mViewModel.fetchFootballVipDiscrete(matchId, this.companyId) { mBinding.swipeRefreshLayout.isRefreshing = false }
    }

    private fun resolveData(json: String) {
        // Empty text, "[]" and "null" all count as "no data", which clears the list before the
        // empty-state handling.
        if (TextUtils.isEmpty(json) || "[]" == json || "null" == json) {
            flags = 2
            updateCollapsingToolbarLayoutFlag()
            liveGroupAdapter!!.setList(null)
            onRequestMemberInfo(1) // VIP数据为空
            return
        }
        // 成功的
        onRequestMemberInfo(2)
        flags = 3
        updateCollapsingToolbarLayoutFlag()

        liveGroupAdapter!!.setList(null)
        val option = JsonUtils.fromJson(json, MatchOdds::class.java) as MatchOdds
        // Adds matchId and companyId to the parsed odds, so every row's JSON carries the current
        // request parameters.
        option.matchId = matchId.toString()
        option.companyId = companyId
        val optionJson: String = JsonUtils.toJsonString(option)
        val stringList: MutableList<String> = ArrayList()
        // 每个分组标题与数据json以"##"拼接后传给adapter
        val jsonObject = JSONObject(json)

        // Every row carries the same full JSON and differs only in its title. Example: a response
        // without a "predict" key gives two rows, "离散指数##{...}" and "趋势动向##{...}".
        for (str in arrayList) {
            if ("指数分析" == str) {
                if (!jsonObject.has("predict")) {
                    continue  // 缺 指数分析
                }
            }
            stringList.add(str + "##" + optionJson)
        }
        liveGroupAdapter!!.setList(stringList)
    }

    override fun initView() {
        matchId = requireArguments().getInt(MATCH_ID, 0)
        // When the view is recreated, the existing adapter is attached to the new RecyclerView.
        if (liveGroupAdapter != null) {
            mBinding.recyclerView.attachList(liveGroupAdapter!!)
        }
        // On first creation this sets up a vertical list with the empty view hidden until
        // onRequestMemberInfo shows it.
        if (liveGroupAdapter == null) {
            mBinding.recyclerView.isFocusable = false
            liveGroupAdapter = DiscreateGroupAdapter()
            mBinding.recyclerView.adapter = liveGroupAdapter
            mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            mBinding.recyclerView.setBackgroundResource(R.color.white)
            liveGroupAdapter!!.setEmptyView(R.layout.layout_vip_empty)
            liveGroupAdapter!!.emptyLayout!!.visibility = View.GONE
            // NOTE 无作用
            layoutInflater.inflate(R.layout.layout_view_below, mBinding.recyclerView, false)
        }
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            onRefresh()
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        onRefresh()
    }

    /**
     * 刷新当前的"离散赔率"
     */
    fun onRefresh() {
        // The spinner starts here. The request callbacks and the result observers stop it.
        mBinding.swipeRefreshLayout.isRefreshing = true
        if (matchId != -1){
            mViewModel.fetchFootballVipDiscrete(matchId, companyId) { mBinding.swipeRefreshLayout.isRefreshing = false } // 请求离散赔率
            // Each refresh reloads the company list, which marks every company as selected again,
            // while companyId keeps the last filter.
            mViewModel.fetchFootballVipCompany()   // 请求公司列表
        }
    }

    companion object {

        /**
         * The id is stored in the arguments bundle, so it survives fragment recreation and is read
         * back in initView.
         */
        fun newInstance(id: Int): DiscreteModelFragment {
            val fragment = DiscreteModelFragment()
            val bundle = Bundle()
            bundle.putInt(MATCH_ID, id)
            fragment.arguments = bundle
            return fragment
        }
        
        private const val MATCH_ID = "matchId"
        /**
         * Held in the companion object, so all instances of this fragment share it and it outlives
         * any one of them.
         */
        var companyList: MutableList<MatchCompanyBean> = mutableListOf()

        /**
         * Static entry point, so Java code can trigger a refresh on a given instance.
         */
        @JvmStatic
        fun onRefreshRequested(fragment: DiscreteModelFragment) = fragment.onRefresh()
    }
}
