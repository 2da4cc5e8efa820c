/*
 * Hosts the decision screen: a banner carousel fed by the view model's home page data, a tab strip
 * bound to a ViewPager2 of five child pages, and buttons that open the member hit-rate page. Data
 * flows from the fetch in lazyLoadData into the homePageInfo LiveData. Its observer rebuilds the
 * banner adapter and click listener together, so taps index the same list the images came from.
 * initView must fill mFragmentList before the adapter is attached, since the adapter hands out
 * those instances by position.
 */
package net.gartario.kqd.ui.main.decision

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

import java.util.ArrayList

import net.gartario.kqd.R
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.databinding.FragmentDecisionBinding
import net.gartario.kqd.ui.home.bean.HomePageWholeV2Bean
import net.gartario.kqd.ui.main.feature.FeatureFragment
import net.gartario.kqd.ui.main.hitrate.UserMemberHitRateActivity
import net.gartario.kqd.ui.main.profit.DiscreateFragment
import net.gartario.kqd.ui.main.profit.SameFragment
import net.gartario.kqd.ui.main.value.ValueFragment
import net.gartario.kqd.ui.main.warning.TradeFragment

import starter.AppStarter

class DecisionFragment : BaseFragment<DecisionViewModel, FragmentDecisionBinding>(R.layout.fragment_decision) {

    private lateinit var mFragmentStateAdapter: FragmentStateAdapter
    /**
     * Tab titles. Their size is the page count reported to the adapter, so it must stay in step
     * with the five fragments added in initView.
     */
    private val titleStr = arrayOf("超级身价", "同赔制导", "离散分析", "热度统计", "赛事特征")
    private val oppotitleStr = arrayOf("超级身价", "同赔制导", "冷门预警", "热度统计", "赛事特征")
    /**
     * Holds the pre-built child pages. createFragment returns these same instances by position
     * rather than creating new ones.
     */
    private val mFragmentList = ArrayList<Fragment>()

    companion object {
        fun newInstance() = DecisionFragment()

        /*
         * Entry points of the dispatcher listeners (ObserverDispatcher, DecisionActionListener,
         * DecisionButtonListener).
         */
        @JvmStatic
        fun onHomePageChanged(fragment: DecisionFragment, bean: HomePageWholeV2Bean?) = fragment.showHomePageBanners(bean)

        // These static forwarders let outside listeners reach the private methods. Each passes a
        // fixed profile code and ignores the clicked view.
        @JvmStatic
        fun onProfile23Click(fragment: DecisionFragment, view: View) = fragment.openVipDecisionProfile("23")

        @JvmStatic
        fun onProfile25Click(fragment: DecisionFragment, view: View) = fragment.openVipDecisionProfile("25")

        @JvmStatic
        fun onProfile30Click(fragment: DecisionFragment, view: View) = fragment.openVipDecisionProfile("30")

        @JvmStatic
        fun onProfile31Click(fragment: DecisionFragment, view: View) = fragment.openVipDecisionProfile("31")
    }

    /**
     * 懒加载数据
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        // Starts the fetch whose result arrives through homePageInfo, which createObserve
        // observes.
        mViewModel.fetchFootballPageWholeV2()
    }

    override fun createObserve() {
        super.createObserve()
        // Observes with the fragment as lifecycle owner. Every new value, including null, goes to
        // showHomePageBanners, which ignores null.
        mViewModel.homePageInfo.observe(this) {
            showHomePageBanners(it)
        }
    }

    override fun initView() {
        mFragmentList.add(ValueFragment.newInstance())
        mFragmentList.add(SameFragment.newInstance())
        // 要求已附加到宿主
        requireContext()
        mFragmentList.add(DiscreateFragment.newInstance())
        mFragmentList.add(TradeFragment.newInstance())
        mFragmentList.add(FeatureFragment.newInstance())
        mFragmentStateAdapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                // 要求已附加到宿主
                requireContext()
                return titleStr.size
            }
            override fun createFragment(position: Int): Fragment = mFragmentList[position]
        }

        mBinding.viewPager.apply {
            adapter = mFragmentStateAdapter
            // Keeps all five pages alive offscreen, so switching tabs does not recreate them.
            offscreenPageLimit = mFragmentList.size
            registerOnPageChangeCallback(mPageChangeCallback)
        }
        // 要求已附加到宿主
        requireContext()
        // Binds the tab titles to the pager. Together with the listener below, tapping a tab moves
        // the pager to that page.
        mBinding.tabLayout.setViewPager(mBinding.viewPager, titleStr)
        mBinding.tabLayout.setOnTabSelectListener(TabSelectListener(mBinding))

        // Each button opens the hit-rate page with the code passed here, and
        // openVipDecisionProfile decides whether that code is accepted.
        mBinding.btnProfile25.setOnClickListener { openVipDecisionProfile("31") }
        mBinding.btnProfile31.setOnClickListener { openVipDecisionProfile("30") }
        mBinding.btnProfile30.setOnClickListener { openVipDecisionProfile("25") }
        mBinding.btnProfile23.setOnClickListener { openVipDecisionProfile("23") }

        //华为渠道 隐藏顶部占位
        if ("huawei" == AppStarter.getChannel(requireContext())) {
            val layoutParams: ViewGroup.LayoutParams =
                mBinding.statusBarSpacer.layoutParams
            // A zero height collapses the spacer. The params object is assigned back so the view
            // applies the change.
            layoutParams.height = 0
            mBinding.statusBarSpacer.layoutParams = layoutParams
        }
    }

    private val mPageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {}
        }

    /**
     * 显示首页轮播图
     */
    private fun showHomePageBanners(homePageEntity: HomePageWholeV2Bean?) {
        if (homePageEntity != null) {
            mBinding.banner.apply {
                // A new adapter is set on every data update, built from this bean's URL list.
                setAdapter(object : BannerImageAdapter<String>(getBannerUrl(homePageEntity)) {
                    override fun onBindView(
                        holder: BannerImageHolder,
                        data: String,
                        position: Int,
                        size: Int
                    ) {
                        Glide.with(holder.itemView).load(data).apply(
                            RequestOptions()
                                .transform(CenterCrop())
                        ).into(holder.imageView)
                    }
                })
                // Registers this fragment as the banner's lifecycle owner.
                addBannerLifecycleObserver(this@DecisionFragment)
                // The listener keeps this bean, so a click position resolves against the same list
                // the images were built from.
                setOnBannerListener(BannerClickListener(homePageEntity, this@DecisionFragment))
            }
        }
    }

    /**
     * 获取轮播地址
     */
    private fun getBannerUrl(banner: HomePageWholeV2Bean): List<String> {
        val getBannerUrlS: MutableList<String> = ArrayList()
        for (i in banner.banner.indices) {
            // Each URL is the shared bannerUrl prefix joined directly to the entry's cover1, with
            // no separator added. For example, prefix "img/" and cover "a.png" give "img/a.png".
            getBannerUrlS.add(banner.bannerUrl + banner.banner[i].cover1)
        }
        // As a side effect, the placeholder is hidden once the URLs are built, even when the list
        // is empty.
        mBinding.bannerPlaceholder.visibility = View.GONE
        return getBannerUrlS
    }


    /**
     * 打开会员命中率页面
     */
    private fun openVipDecisionProfile(page: String) {
        // Only the listed codes open the hit-rate page. For example, "23" launches it with page
        // "23", while "24" or any other value does nothing.
        when (page) {
            "21", "22", "23", "25", "28", "30", "31", "32", "33", "34" ->
                UserMemberHitRateActivity.launch(requireContext(), page)

        }
    }
}
