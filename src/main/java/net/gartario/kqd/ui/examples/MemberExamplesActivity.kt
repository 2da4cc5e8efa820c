/*
 * Hosts six example panels in a ViewPager2 that only the tab strip drives. initView builds the
 * fragment list, attaches the adapter, labels the tabs, then picks the starting page from the
 * launch extra. The fragment list and tabTitles run in parallel, so position i in one must match
 * position i in the other. onTabSelect keeps selectedIndex and the pager in step as tabs change.
 */
package net.gartario.kqd.ui.examples

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.flyco.tablayout.listener.OnTabSelectListener
import live.LiveDetailBean
import match.MatchInfo
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.databinding.ActivityMemberExamplesBinding
import net.gartario.kqd.ui.examples.fragment.ForecastFragment
import net.gartario.kqd.ui.examples.fragment.TeamFragment
import net.gartario.kqd.ui.examples.fragment.TransFragment
import net.gartario.kqd.ui.main.match.detail.member.lotterycompet.LotteryCompetFragment
import net.gartario.kqd.ui.main.match.detail.member.recordaspect.RecordAapectFragment
import net.gartario.kqd.ui.main.match.detail.member.sameodds.SameOddsFragment
import net.gartario.kqd.utils.DataCache

class MemberExamplesActivity : BaseActivity<MemberExamplesViewModel,ActivityMemberExamplesBinding>(R.layout.activity_member_examples), OnTabSelectListener {

    private var selectedIndex = 0

    private val tabTitles = arrayOf("赛事特征", "同奖分析", "超级身价", "热度统计", "机构预测", "同赔制导")

    lateinit var fragmentAdapter : FragmentStateAdapter

    private val fragments: ArrayList<Fragment> = ArrayList()

    companion object {

        // type is read by initView as a tab index; null or empty opens the first tab.
        fun start(context: Context, type: String?) {
            val intent = Intent(context, MemberExamplesActivity::class.java)
            intent.putExtra("MEMBEREXAMPLETYPE", type)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // createFragment returns the instances built below rather than new ones, so each page
        // keeps its prebuilt fragment.
        fragmentAdapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }

        var binding = mBinding

        // The order here must match tabTitles; the numeric arguments go to newInstance as given.
        fragments.add(RecordAapectFragment.newInstance(-1))

        fragments.add(LotteryCompetFragment.newInstance(2237105))
        fragments.add(TeamFragment())
        fragments.add(TransFragment())
        fragments.add(ForecastFragment())
        fragments.add(SameOddsFragment.newInstance(-1))

        binding.viewPager.adapter = fragmentAdapter
        // All six pages stay alive and swiping is off, so the tabs are the only way to change
        // page, and every setCurrentItem call skips the animation.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.isUserInputEnabled = false

        val matchInfo = MatchInfo.newInstance()
        val dataCache = DataCache.getInstance()
        //主队数据
        val homeBean = dataCache.getTeamById("301")
        if (homeBean != null) {
            matchInfo.homeName = homeBean.getName_cn()
            matchInfo.homeLogo = homeBean.getLogo()
        }
        //客队数据
        val awayBean = dataCache.getTeamById("2102")
        if (awayBean != null) {
            matchInfo.awayName = awayBean.getName_cn()
            matchInfo.awayLogo = awayBean.getLogo()
        }


        val liveDetailBean = LiveDetailBean()
        liveDetailBean.setHome_id("301")
        liveDetailBean.setAway_id("2102")
        matchInfo.liveDetailBean = liveDetailBean

        binding.tabPageLayout.setTabData(tabTitles)
        binding.tabPageLayout.setOnTabSelectListener(this)

        val type = intent.getStringExtra("MEMBEREXAMPLETYPE")
        if (!TextUtils.isEmpty(type)) {
            // A non-numeric extra makes toInt throw NumberFormatException. For example, type "2"
            // selects the third tab and page.
            selectedIndex = type!!.toInt()
            // The tab change is posted to run on a later main-thread turn, while the pager moves
            // at once.
            binding.tabPageLayout.postDelayed({
                mBinding.tabPageLayout.currentTab = selectedIndex
            }, 1)
            binding.viewPager.setCurrentItem(selectedIndex, false)
        }
    }

    override fun onTabSelect(position: Int) {
        selectedIndex = position
        mBinding.viewPager.setCurrentItem(selectedIndex, false)
    }

    override fun onTabReselect(position: Int) {

    }
}
