/*
 * Shows one team's basic info in a single-tab pager. initView reads the match and team IDs from
 * the launch intent, sets up the tabs and the pager, then asks the view model to fetch the info.
 * Results arrive either through the teamBaseInfo observer or through the static onTeamInfoChanged,
 * and both paths go through updateTeamInfo, which fills the header views and forwards the data to
 * the page fragment. The tab listener and the page callback keep the selected tab and the current
 * page in step.
 */
package net.gartario.kqd.ui.main.basketball.detail.team

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.databinding.ActivityBasketTeamInfoBinding
import com.flyco.tablayout.listener.OnTabSelectListener
import team.TeamInfo

class BasketTeamInfoActivity : BaseActivity<BasketTeamInfoViewModel, ActivityBasketTeamInfoBinding>(R.layout.activity_basket_team_info), OnTabSelectListener {
    /**
     * Its size is the pager's item count, so it needs as many entries as mFragmentList.
     */
    private val tabTitle = arrayOf("基本信息")
    /**
     * Created in initFragment; reading it before that throws on the !! assertions.
     */
    private var mFragmentList: ArrayList<Fragment>? = null
    private var matchId: String? = null
    private var teamId: String? = null

    private fun initTab() {
        mBinding.b.setOnTabSelectListener(this)
        mBinding.b.setTabData(tabTitle)
    }

    private fun updateTeamInfo(teamInfo: TeamInfo) {
        // Placeholder, fallback and error all use team_icon, so a null logo or a failed load still
        // shows an icon.
        val requestOptions = RequestOptions()
            .placeholder(R.drawable.team_icon)
            .fallback(R.drawable.team_icon)
            .error(R.drawable.team_icon)

        Glide.with(baseContext)
            .load(teamInfo.logo)
            .apply(requestOptions)
            .into(mBinding.a)

        mBinding.e.setText(teamInfo.name_cn)
        // Each label is fixed text plus the team field, so a city of X gives 所在城市:X.
        mBinding.c.setText(String.format("所在城市:%s", teamInfo.city_cn))
        mBinding.d.setText(String.format("所在主场:%s", teamInfo.gymnasium_cn))
        mBinding.f.setText(String.format("成立时间:%s", ""))
        // This needs initFragment to have run first. Index 0 must stay a
        // TeamBasketBaseInfoFragment, or the cast throws. After a recreation the pager's restored
        // page (tag "f0") is the one shown, not the new instance in the list.
        val fragment = (supportFragmentManager.findFragmentByTag("f0") ?: mFragmentList!![0]) as TeamBasketBaseInfoFragment
        fragment.resolvDate(teamInfo)
    }

    fun initFragment() {
        val basicInfo = TeamBasketBaseInfoFragment()
        //创建bundle
        val bundle = Bundle()
        bundle.putString("TEAM_MATCH_ID", matchId)
        bundle.putString("TEAM_TEAM_ID", teamId)

        mFragmentList = arrayListOf(basicInfo)
        mBinding.g.offscreenPageLimit = mFragmentList!!.size


        // Every page change, including a swipe, moves the selection on b to match.
        mBinding.g.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mBinding.b.currentTab = position
            }
        })

        // The adapter is created only once, and a later call keeps the existing one.
        if (mBinding.g.adapter == null) {
            mBinding.g.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun createFragment(position: Int): Fragment {
                    // Returns the list's instance for that position, which is the one
                    // updateTeamInfo falls back to when no restored "f0" fragment exists.
                    return mFragmentList!![position]
                }

                override fun getItemCount(): Int {
                    return tabTitle.size
                }
            }
        }
       // Shows the page for the currently selected tab.
       mBinding.g.setCurrentItem(mBinding.b.currentTab)
    }

    override fun initView(savedInstanceState: Bundle?) {
        matchId = intent.getStringExtra("TEAM_MATCH_ID")
        teamId = intent.getStringExtra("TEAM_TEAM_ID")
        initTab()
        initFragment()
        // Both IDs are parsed with toInt, so a missing extra or a non-numeric value throws here.
        mViewModel.fetchFootballTeamBaseInfo(matchId!!.toInt(), teamId!!.toInt())
    }

    override fun onTabSelect(position: Int) {
        val currentItem: Int = mBinding.g.currentItem
        // Smooth scrolling is requested only when g is already on that page; any other pick jumps
        // straight to it.
        mBinding.g.setCurrentItem(position, currentItem == position);
    }

    override fun onTabReselect(position: Int) {

    }

    override fun createObserve() {
        mViewModel.teamBaseInfo.observe(this) {
            // The value is read back from the LiveData and nulls are skipped, so updateTeamInfo
            // only ever receives a real TeamInfo.
            val value = mViewModel.teamBaseInfo.value
            if (value != null) {
                updateTeamInfo(value)
            }
        }
    }

    companion object {
        /** Entry point of ObserverDispatcher: the team's information arrived. */
        @JvmStatic
        fun onTeamInfoChanged(activity: BasketTeamInfoActivity, teamInfo: TeamInfo?) {
            // A null teamInfo is ignored.
            teamInfo?.let { activity.updateTeamInfo(it) }
        }

        /**
         * 启动当前Activity
         */
        fun launch(context: Context, leagueid: String, teamid: String) {
            val intent = Intent(context, BasketTeamInfoActivity::class.java)
            // leagueid is stored under the TEAM_MATCH_ID key, which initView reads as matchId, and
            // both values must parse as Int there.
            intent.putExtra("TEAM_MATCH_ID", leagueid)
            intent.putExtra("TEAM_TEAM_ID", teamid)
            context.startActivity(intent)
        }

    }
}
