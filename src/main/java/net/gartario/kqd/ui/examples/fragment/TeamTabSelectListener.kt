/*
 * Moves the pager to the clicked tab position, pairing with the fragment's page callback that
 * moves the tab the other way; reselecting a tab does nothing.
 */
package net.gartario.kqd.ui.examples.fragment

import com.flyco.tablayout.listener.OnTabSelectListener
import net.gartario.kqd.databinding.LiveZqHyQdsjBinding

internal class TeamTabSelectListener(private val binding: LiveZqHyQdsjBinding) :
    OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        binding.viewPager.currentItem = position
    }

    override fun onTabReselect(position: Int) {
    }
}
