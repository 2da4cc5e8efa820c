/*
 * Forwards a tab selection to binding.h by making the chosen position its currentItem; reselecting
 * a tab does nothing.
 */
package net.gartario.kqd.ui.main.value

import com.flyco.tablayout.listener.OnTabSelectListener
import net.gartario.kqd.databinding.ItemValueItemBinding

class TabSelectListener(private val binding: ItemValueItemBinding): OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        binding.h.currentItem = position
    }

    override fun onTabReselect(position: Int) {
    }
}
