/*
 * Shows one tab per author. lazyLoadData asks for the author list. When the list arrives,
 * onListLoaded copies it into authors and builds a new pager adapter and TabLayoutMediator.
 * configureTab titles each tab with its author's name. The pager adapter and the tab titles both
 * read the shared authors list by position.
 */
package net.gartario.kqd.ui.main.wechat

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.click.ActionDispatcher
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.data.bean.Classify
import net.gartario.kqd.databinding.FragmentWechatBinding
import observer.ActivityChangeObserver

/**
 * The template's authors page: one tab per author, each with the author's articles.
 */
class WechatFragment : BaseFragment<WechatViewModel, FragmentWechatBinding>(R.layout.fragment_wechat) {

    /**
     * Only onListLoaded fills this list, and its order sets the order of the tabs and pages.
     */
    private val authors = ArrayList<Classify>()

    override fun createObserve() {
        super.createObserve()
        mViewModel.authorList.observe(viewLifecycleOwner, ActivityChangeObserver(this, 3))
    }

    override fun initView() {}

    override fun lazyLoadData() {
        super.lazyLoadData()
        mViewModel.fetchAuthorTitleList()
    }

    companion object {
        @JvmStatic
        fun onListLoaded(fragment: WechatFragment, list: List<Classify>?) {
            fragment.authors.clear()
            fragment.authors.addAll(list.orEmpty())
            val pager = fragment.requireView().findViewById<ViewPager2>(R.id.view_pager)
            // The item count reads authors live, so the list must be filled before the adapter is
            // set.
            pager.adapter = object : FragmentStateAdapter(fragment) {
                override fun getItemCount() = fragment.authors.size

                override fun createFragment(position: Int): Fragment =
                    WechatChildFragment.newInstance(fragment.authors[position].id)
            }
            val tabs = fragment.requireView().findViewById<TabLayout>(R.id.tab_layout)
            // attach needs the pager's adapter to be set already, so this call comes after it.
            TabLayoutMediator(tabs, pager, ActionDispatcher(fragment, 1)).attach()
        }

        @JvmStatic
        fun configureTab(fragment: WechatFragment, tab: TabLayout.Tab, position: Int) {
            tab.text = fragment.authors[position].name
        }
    }
}
