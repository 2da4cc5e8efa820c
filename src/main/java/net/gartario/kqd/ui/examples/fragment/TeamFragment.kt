/*
 * Shows match value statistics. initView builds a two-page pager of TeamCommonFragment instances,
 * a tab bar kept in step with it, and a list of price rows, then passes a JSON string to
 * resolveData. resolveData switches the content and empty layouts through onRequestMemberInfo,
 * parses the string into valueBean, fills the win-rate text and hands the price list to the
 * adapter. getValueBase picks a page's group from its tab position, and that group is pushed into
 * the page's fragment both after parsing and whenever the pager changes page. Pages, adapter and
 * current tab must be set up before resolveData runs.
 */
package net.gartario.kqd.ui.examples.fragment

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import bean.MatchValueBean
import androidx.core.text.HtmlCompat
import json.JsonUtils
import match.MatchInfo
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.LiveZqHyQdsjBinding
import net.gartario.kqd.ui.main.match.detail.member.value.PlayerValueAdapter
import net.gartario.kqd.ui.main.match.detail.member.value.common.TeamCommonFragment
import org.json.JSONException

class TeamFragment : BaseFragment<TeamViewModel, LiveZqHyQdsjBinding>(R.layout.live_zq_hy_qdsj) {
    /**
     * Pages indexed by tab position; the pager adapter returns these same objects, so the callback
     * and resolveData can cast and update them directly.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Last parsed result; it stays null until resolveData gets a non-empty string that JsonUtils
     * turns into a bean, and getValueBase returns null until then.
     */
    private var valueBean: MatchValueBean? = null
    private var memberAdapter: PlayerValueAdapter? = null

    private lateinit var pagerAdapter: FragmentStateAdapter
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            // Runs on every page change, including those started by a tab click, so the page on
            // screen always gets its group and the tab bar follows swipes.
            override fun onPageSelected(position: Int) {
                // Every entry in fragments is a TeamCommonFragment, so this cast holds for both
                // positions the pager has.
                val teamFragment = fragments[position] as TeamCommonFragment
                teamFragment.baseValueBean = getValueBase(position)
                mBinding.tabLayout.currentTab = position
            }
        }

    override fun initView() {
        fragments.add(TeamCommonFragment())
        fragments.add(TeamCommonFragment())
        val titles = arrayOf("全部", "同赛事")

        // The page count comes from titles while the pages come from fragments; both hold two
        // entries and must stay the same length, or createFragment would index past the list.
        pagerAdapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return titles.size
            }
        }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter lives in a field, so it is only created when none exists yet; a rebuilt
        // view gets it attached again.
        if (memberAdapter == null) {
            memberAdapter = PlayerValueAdapter()
        }
        mBinding.recyclerView.adapter = memberAdapter
        mBinding.contentLayout.visibility = View.GONE
        mBinding.viewPager.adapter = pagerAdapter
        mBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // Keeps every page alive off screen, so each one keeps the group it was given.
        mBinding.viewPager.offscreenPageLimit = fragments.size

        mBinding.tabLayout.setTabData(titles)
        // Tab clicks move the pager, and the pager callback moves the tab back, keeping the two in
        // step.
        mBinding.tabLayout.setOnTabSelectListener(TeamTabSelectListener(mBinding))
        mBinding.tabLayout.currentTab = 0
        mBinding.headerLayout.visibility = View.GONE
        mBinding.contentLayout.isEnabled = false

        try {
            // Runs after the pages, the adapter and the current tab are in place, since
            // resolveData reads all three.
            resolveData("{\"all\": {\"diff\": {\"win\": 6,\"draw\": 1,\"loss\": 3,\"winPer\": \"60%\",\"drawPer\": \"10%\",\"lossPer\": \"30%\"},\"ratio\": {\"win\": \"109\",\"draw\": \"60\",\"loss\": \"63\",\"winPer\": \"47%\",\"drawPer\": \"26%\",\"lossPer\": \"27%\"}, \"sum\": {\"win\": 4,\"draw\": 4,\"loss\": 3,\"winPer\": \"36%\",\"drawPer\": \"36%\",\"lossPer\": \"27%\" },\"union\": {\"win\": 119,\"draw\": 65,\"loss\": 69,\"winPer\": \"47%\",\"drawPer\": \"26%\",\"lossPer\": \"27%\"}},\"league\": { \"diff\": {\"win\": 0,\"draw\": 1,\"loss\": 0,\"winPer\": \"0%\",\"drawPer\": \"100%\", \"lossPer\": \"0%\"}, \"ratio\": {\"win\": 0,\"draw\": 1,\"loss\": 0,\"winPer\": \"0%\",\"drawPer\": \"100%\",\"lossPer\": \"0%\"},\"sum\": {\"win\": 1,\"draw\": 2,\"loss\": 1,\"winPer\": \"25%\",\"drawPer\": \"50%\",\"lossPer\": \"25%\"},\"union\": {\"win\": 1,\"draw\": 4,\"loss\": 1,\"winPer\": \"17%\",\"drawPer\": \"67%\",\"lossPer\": \"17%\"}},\"winRatePredict\": {\"first\":\"胜\",\"second\":\"负\",\"rightPer\":\"90%\"},\"price\":[{\"type\":\"\\u603b\\u8eab\\u4ef7\",\"home\":1372.5,\"away\":686.4},{\"home\":283.5,\"away\":148.5,\"type\":\"\\u524d\\u950b\"},{\"home\":391.5,\"away\":288,\"type\":\"\\u4e2d\\u573a\"},{\"home\":445.5,\"away\":186.9,\"type\":\"\\u540e\\u536b\"},{\"home\":252,\"away\":63,\"type\":\"\\u95e8\\u5c06\"}]}")
        } catch (e: JSONException) {
        }
    }

    /**
     * Maps a tab position to a group: 0 gives all, 1 gives league, and any other position or a
     * missing valueBean gives null.
     */
    fun getValueBase(position: Int): MatchValueBean.PlayerValueGroup? {
        if (valueBean == null) {
            return null
        }
        var baseBean: MatchValueBean.PlayerValueGroup? = null
        if (position == 0) {
            baseBean = valueBean!!.all
        } else if (position == 1) {
            baseBean = valueBean!!.league
        }
        val baseValue: MatchValueBean.PlayerValueGroup? = baseBean
        mBinding.viewPager.post {
        }
        return baseValue
    }

    override fun createObserve() {
        super.createObserve()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
    }

    /**
     * For type 0 or 1 the flag starts true for a missing or non-VIP user, then turns false if the
     * live match state parses to a negative number. For example, a non-VIP user with match_state
     * "-1" ends with the flag false, so the content and empty layouts both show. Any other type
     * shows content and hides the empty layout.
     */
    fun onRequestMemberInfo(type: Int) {
        if (type == 0 || type == 1) {
            val user = UserManager.getUser()
            var isLogin = user == null || user.is_vip == 0
            if (isLogin) {
                val match = MatchInfo.newInstance().liveDetailBean
                val state = match!!.match_state
                if (!TextUtils.isEmpty(state)) {
                    val statInt = state!!.toInt()
                    if (statInt < 0) {
                        isLogin = false
                    }
                }
            }
            // A true flag hides content; the empty layout is only changed when the flag is false,
            // so otherwise it keeps its earlier visibility.
            mBinding.contentLayout.visibility =
                if (isLogin) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            if (!isLogin) {
                mBinding.emptyLayout.root.visibility = View.VISIBLE
            }
        } else {
            mBinding.contentLayout.visibility = View.VISIBLE
            mBinding.emptyLayout.root.visibility = View.GONE
        }
    }

    @Throws(JSONException::class)
    fun resolveData(data: String) {
        // An empty string, "[]" or "null" counts as no data and takes the type-1 path, leaving
        // valueBean unchanged.
        if (TextUtils.isEmpty(data) || "[]" == data || "null" == data) {
            onRequestMemberInfo(1)
            return
        }
        // Type 2 always shows content and hides the empty layout before parsing starts.
        onRequestMemberInfo(2)

        valueBean = JsonUtils.fromJson(data, MatchValueBean::class.java)
        if (valueBean == null) return
        if (valueBean!!.winRatePredict != null) {
            mBinding.winRateLayout.visibility = View.VISIBLE
            mBinding.tvWinRate.text =
                HtmlCompat.fromHtml(getFormatText(), 0)
            mBinding.tvRightPer.text =
                String.format("模型准确率：%s", valueBean!!.winRatePredict!!.rightPer)
        } else {
            mBinding.winRateLayout.visibility = View.GONE
        }

        // Only the current page is fed here; the other page gets its group from the pager callback
        // when it is selected.
        val position = mBinding.tabLayout.currentTab

        val teamFragment = fragments[position] as TeamCommonFragment
        teamFragment.baseValueBean = getValueBase(position)

        // memberAdapter is created in initView, which runs before this call.
        memberAdapter!!.setList(valueBean!!.price)
    }

    /**
     * For example, first "胜" and second "负" gives a red "胜", four &nbsp;, then a green "负". The
     * second part is skipped when it is empty.
     */
    private fun getFormatText(): String {
        // Called only from resolveData, after valueBean is known to be non-null; the HTML built
        // here goes to HtmlCompat.fromHtml.
        val stringBuffer = StringBuffer()
        if (valueBean!!.winRatePredict == null) return stringBuffer.toString()

        val first = valueBean!!.winRatePredict!!.first
        stringBuffer.append(String.format("<font color=\"%s\">%s</font>", getColor(first), first))

        val second = valueBean!!.winRatePredict!!.second
        if (!TextUtils.isEmpty(second)) {
            stringBuffer.append("&nbsp;&nbsp;&nbsp;&nbsp;")
            stringBuffer.append(String.format("<font color=\"%s\">%s</font>", getColor(second), second))
        }

        return stringBuffer.toString()
    }

    /**
     * An unknown or null outcome falls back to black, so every value still gets a colour in its
     * font tag.
     */
    fun getColor(target: String?): String {
        var color = "#000000"
        when (target) {
            "胜" -> color = "#E65353"
            "负" -> color = "#6FC382"
            "平" -> color = "#007AFF"
        }
        return color
    }

    companion object {}
}
