/*
 * Hosts the two trend charts in a ViewPager2, with a segment tab bar above it. Page 0 is the
 * win/draw/lose chart and page 1 the goal chart, in the order of mTitles. The tabs and the pager
 * follow each other both ways, so a swipe and a tab tap keep the same page.
 */
package net.gartario.kqd.ui.main.match.race

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.databinding.FragmentMatchRaceBinding

/**
 * 走势: the win/draw/lose and the goal-count trend charts, one page each.
 */
class TrendFragment : BaseFragment<TrendViewModel, FragmentMatchRaceBinding>(R.layout.fragment_match_race) {

    companion object {
        fun newInstance() = TrendFragment()
    }

    private val mTitles = arrayOf("胜平负", "总进球")

    override fun initView() {
        // With attach set to true, inflate returns the parent view, so content is the binding root
        // and the lookups below search all of it.
        val content = layoutInflater.inflate(R.layout.content_match_race, mBinding.root as ViewGroup, true)
        val tabs = content.findViewById<SegmentTabLayout>(R.id.tab_race)
        val pager = content.findViewById<ViewPager2>(R.id.vp_race)
        // The pages use childFragmentManager and the view's lifecycle, so they belong to this
        // fragment's view.
        pager.adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun getItemCount() = mTitles.size

            // Any position other than 0 gets the goal chart.
            override fun createFragment(position: Int): Fragment = RaceChartCommonFragment.newInstance(
                if (position == 0) RaceChartCommonFragment.TYPE_SPF else RaceChartCommonFragment.TYPE_GOAL
            )
        }
        tabs.setTabData(mTitles)
        tabs.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Pager and tabs set each other; reselecting a tab does nothing.
                pager.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabs.currentTab = position
            }
        })
    }
}
