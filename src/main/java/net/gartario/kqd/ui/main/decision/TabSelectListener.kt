/*
 * Moves the decision screen's ViewPager2 to whichever tab is selected; reselecting a tab does
 * nothing.
 */
package net.gartario.kqd.ui.main.decision

import net.gartario.kqd.databinding.FragmentDecisionBinding

import com.flyco.tablayout.listener.OnTabSelectListener

class TabSelectListener(val binding: FragmentDecisionBinding) : OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        binding.viewPager.currentItem = position
    }

    override fun onTabReselect(position: Int) {
        // 重复选中时不做处理
    }
}
