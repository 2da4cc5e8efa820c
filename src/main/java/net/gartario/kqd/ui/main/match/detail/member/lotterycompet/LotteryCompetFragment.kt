/*
 * Shows one match's analysis section. It reads the match id from its arguments, asks
 * LotteryCompetModel for the data, and picks which bound views to show from the reply and the
 * user's VIP state. Loads start from lazyLoadData, a pull on e, or the app-wide refreshEvent, and
 * all of them go through onRefresh. The model's three LiveData feed resolveData with data and
 * onRequestMemberInfo with codes 3000 and 3001. The flags field is the state pushed to a hosting
 * MatchDetailActivity after each decision.
 */
package net.gartario.kqd.ui.main.match.detail.member.lotterycompet

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

import java.util.Arrays

import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.FragmentZqHyJctyBinding
import net.gartario.kqd.ui.examples.MemberExamplesActivity
import net.gartario.kqd.ui.main.match.detail.MatchDetailActivity
import net.gartario.kqd.ui.main.match.detail.adapter.LiveGroupAdapter
import net.gartario.kqd.ui.main.match.detail.member.discrete.discretechg.bean.MatchCompanyBean

import org.json.JSONException
import org.json.JSONObject

import match.MatchInfo
import json.JsonUtils
import util.FileIoUtils

class LotteryCompetFragment : BaseFragment<LotteryCompetModel, FragmentZqHyJctyBinding>(R.layout.fragment_zq_hy_jcty),
    OnItemChildClickListener, View.OnClickListener {

    private var liveGroupAdapter: LiveGroupAdapter? = null
    var keyMap = HashMap<String, String>()
    /**
     * Holds one entry, and initView reads index 0 as the header title.
     */
    private val arrayList: List<String> = Arrays.asList("同奖分析")

    private var bRequest: Boolean = true
    private var resultObject: JSONObject? = null
    private var matchId = 0
    /**
     * Starts at 2 and becomes 3 once data arrives or VIP is required;
     * updateCollapsingToolbarLayoutFlag sends the current value.
     */
    private var flags = 2

    companion object {
        private const val MATCH_ID = "matchId"

        /**
         * These live in the companion, so one list and one id are shared by every instance for the
         * life of the process.
         */
        var companyList: MutableList<MatchCompanyBean> = mutableListOf()
        var companyId: String = ""

        /**
         * The id goes into the arguments Bundle, and initView reads it back; if the key is absent
         * it falls back to 0.
         */
        fun newInstance(matchId: Int): LotteryCompetFragment {
            val fragment = LotteryCompetFragment()
            val bundle = Bundle()
            bundle.putInt(MATCH_ID, matchId)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun onRefreshRequested(fragment: LotteryCompetFragment) = fragment.onRefresh()
    }

    override fun initView() {

        matchId = requireArguments().getInt(MATCH_ID, 0)
// 设置标题和箭头
        val title = mBinding.b.findViewById<TextView>(R.id.title)
        title.text = arrayList[0]
        val tv = mBinding.b.findViewById<TextView>(R.id.find_live_arrow)
        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_find_live_arrow, 0)
        // Each tap flips a between VISIBLE and GONE and swaps the arrow drawable to match; a
        // starts with the open arrow.
        mBinding.b.setOnClickListener {
            if (mBinding.a.visibility == View.VISIBLE) {
                mBinding.a.visibility = View.GONE
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_find_live_arrow_off, 0)
            } else {
                mBinding.a.visibility = View.VISIBLE
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_find_live_arrow, 0)
            }
        }
        // d stays hidden until onRequestMemberInfo decides that VIP is needed.
        mBinding.d.root.visibility = View.GONE
        initRefresh()

        // Under MemberExamplesActivity the refresh indicator is cleared and the bundled example
        // file is read; a JSONException there is ignored.
        if (context is MemberExamplesActivity) {
            try {
                mBinding.e.isRefreshing = false
                val json: String = FileIoUtils.getJsonFile("example/VipGetJcSameJson.json")
            } catch (e: JSONException) {
            }
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        onRefresh()
    }

    fun onRefresh() {
        // With a usable id, the indicator is set and odds type "1" is requested; with -1,
        // refreshing on e is disabled instead.
        if (matchId != -1) {
            // 获取数据
            mBinding.e.isRefreshing = true
            // The lambda becomes the model's errorCall, so it clears the indicator only for
            // failure codes other than 3000 and 3001.
            mViewModel.fetchFootballVipJcSame(matchId,"1") { mBinding.e.isRefreshing = false }
        } else {
            mBinding.e.isEnabled = false
        }
    }


    override fun onClick(v: View) {

    }

    fun registerMessageReceiver() {

    }

    fun unRegisterMessageReceiver() {

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    fun setFragmentContainerResId() = 0

    fun setFragmentLayoutRes() = R.layout.fragment_zq_hy_jcty

    private fun resolveData(stringResult: String) {
        // An empty string, "[]" or "null" after JSON conversion counts as no data. For example, an
        // empty list serialized to "[]" leads to onRequestMemberInfo(1).
        if (TextUtils.isEmpty(stringResult) || stringResult == "[]" || stringResult == "null") {
            //无数据
            updateCollapsingToolbarLayoutFlag()
            onRequestMemberInfo(1)
        } else {
            //有数据
            onRequestMemberInfo(2)
            // onRequestMemberInfo(2) only changes visibility, so the toolbar receives 3 here.
            flags = 3
            updateCollapsingToolbarLayoutFlag()

            // Each call with data replaces the page view in container a.
            val mPage = LotteryCompetPage(requireContext(), matchId.toString())
            mBinding.a.removeAllViews()
            mBinding.a.addView(mPage)
        }
    }

    fun onRequestMemberInfo(errCode: Int) {
        bRequest = false
        // Codes 0 and 1 run the VIP check; any other code (2 or 3) shows e and hides c and d.
        if (errCode == 0 || errCode == 1) {
            val user = UserManager.getUser()
            // VIP is needed when there is no user or is_vip is 0.
            var needVip = !(user != null && user.is_vip != 0)
            if (needVip) {
                val liveDetailBean = MatchInfo.newInstance().liveDetailBean!!
                val matchState = liveDetailBean.match_state
                if (!TextUtils.isEmpty(matchState)) {
                    val matchStateInt = matchState!!.toInt()
                    // A negative match_state lifts the VIP requirement. For example, "-1" parses
                    // to -1, which is below 0, so needVip becomes false.
                    if (matchStateInt < 0) {
                        needVip = false
                    }
                }
            }
            // If VIP is needed, e is hidden, d is shown and flags 3 is pushed; otherwise e and c
            // are shown and d is hidden.
            mBinding.e.visibility = if (needVip) View.GONE else View.VISIBLE
            mBinding.d.root.visibility = if (needVip) View.VISIBLE else View.GONE
            if (!needVip) {
                mBinding.c.root.visibility = View.VISIBLE
            } else {
                flags = 3
                updateCollapsingToolbarLayoutFlag()
            }
        } else {
            mBinding.e.visibility = View.VISIBLE
            mBinding.d.root.visibility = View.GONE
            mBinding.c.root.visibility = View.GONE
        }
    }

    fun updateCollapsingToolbarLayoutFlag() {
        // Only a MatchDetailActivity host receives the flag; requireContext means the fragment
        // must be attached.
        if (requireContext() is MatchDetailActivity) {
            (requireActivity() as MatchDetailActivity).setCollapsingToolbarLayoutFlag(flags)
        }
    }

    private fun initRefresh() {
        mBinding.e.setOnRefreshListener { onRefresh() }
    }

    override fun createObserve() {
        super.createObserve()
        // 同奖
        mViewModel.lotteryInfo.observe(this, Observer {
            // Every observer clears the indicator first and then acts only on a non-null value.
            mBinding.e.isRefreshing = false
            it?.apply {
                // The data is turned back into a JSON string so resolveData can test for the empty
                // forms.
                var json = JsonUtils.toJson(this)
                resolveData(json)
            }
        })

        mViewModel.lotteryErrInfo.observe(this, Observer {
            mBinding.e.isRefreshing = false
            it?.apply {
                // Code 3000 maps to errCode 0 (VIP check) and 3001 maps to 3 (list shown).
                onRequestMemberInfo(0)
            }
        })

        mViewModel.lotterySuperInfo.observe(this, Observer {
            mBinding.e.isRefreshing = false
            it?.apply {
                onRequestMemberInfo(3)
            }
        })

        // Reload when the app-wide event fires, unless the fragment is paused
        App.appViewModel.refreshEvent.observe(this, Observer {
            if (mPauseFragment) {
                return@Observer
            }
            lazyLoadData()
        })


    }
}
