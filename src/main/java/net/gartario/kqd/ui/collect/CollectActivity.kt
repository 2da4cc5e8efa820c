/*
 * A ViewPager2 pages between two fragments, and TabLayoutMediator labels its tabs from titles, so
 * titles drives both the page count and the labels.
 */
package net.gartario.kqd.ui.collect

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.databinding.ActivityCollectBinding
import net.gartario.kqd.ui.collect.article.CollectArticleFragment
import net.gartario.kqd.ui.collect.url.CollectUrlFragment

/**
 * The user's collections: articles and web addresses, one tab each.
 */
class CollectActivity : BaseActivity<CollectViewModel, ActivityCollectBinding>(R.layout.activity_collect) {

    @JvmField
    val titles = listOf("文章", "网址")

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = titles.size

            // Any position other than 0 gets CollectUrlFragment, so a third title would add a
            // second URL page.
            override fun createFragment(position: Int): Fragment =
                if (position == 0) CollectArticleFragment() else CollectUrlFragment()
        }
        // attach must come after the pager's adapter is set, because the mediator builds one tab
        // per adapter page.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position -> tab.text = titles[position] }.attach()
    }

    companion object
}
