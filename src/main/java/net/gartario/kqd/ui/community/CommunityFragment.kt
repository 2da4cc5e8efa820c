/*
 * Drives the community tab: it loads policy items and post categories through CommunityViewModel,
 * then fills a banner, a category tab strip with its pager, and the membership panel.
 * lazyLoadData, swipe-to-refresh and user changes request fresh data, and the LiveData observers
 * set up in createObserve route each result to onShopInfoChanged, onHomePageInfoChanged or
 * updateShowPolicyLayout. homePagePolicyBeanList is the shared state: onShopInfoChanged stores the
 * filtered list, and the banner builders and updateDecision read it back. Companion functions
 * forward outside events to the same private handlers, and the renew and add-post actions go
 * through runIfLogin.
 */
package net.gartario.kqd.ui.community

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
import com.youth.banner.listener.OnBannerListener
import java.text.ParseException
import java.util.ArrayList
import java.util.Date
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.data.bean.Banner
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.data.bean.UserInfoDataBean
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.FragmentCommunityBinding
import net.gartario.kqd.ui.community.addvlog.CommunityAddVlogActivity
import net.gartario.kqd.ui.community.adapter.CommunityBannerDecisionAdapter
import net.gartario.kqd.ui.community.simple.CommunitySimpleFragment
import net.gartario.kqd.ui.home.adapter.HomePageDecisionAdapter
import net.gartario.kqd.ui.home.bean.HomePageWholeV2Bean
import net.gartario.kqd.ui.main.disicion.UserDecisionProfileActivity
import net.gartario.kqd.ui.main.hitrate.UserMemberConString
import net.gartario.kqd.ui.main.hitrate.UserMemberHitRateActivity
import net.gartario.kqd.ui.main.mine.renewal.UserMemberRenewalActivity
import net.gartario.kqd.ui.realinfo.UserRealInfoAdapter
import net.gartario.kqd.ui.web.WebActivity
import community.CommunityTopCateList
import extensions.runIfLogin
import shop.ItemInfo
import shop.ShopInfo
import util.DateUtils

class CommunityFragment : BaseFragment<CommunityViewModel, FragmentCommunityBinding>(R.layout.fragment_community), OnTabSelectListener {

    /**
     * Policy items kept after the VIP-map filter in onShopInfoChanged; null until the first policy
     * result arrives, which makes updateDecision a no-op.
     */
    private var homePagePolicyBeanList: List<ItemInfo>? = null
    /**
     * Index of the selected tab; updateDecision treats 0 and 1 as isvip filters and any other
     * index as show-all.
     */
    private var mDecisionSelectTab = 0
    private val mUserRealInfoAdapter by lazy { UserRealInfoAdapter() }
    private val homePageDecisionAdapter : HomePageDecisionAdapter by lazy { HomePageDecisionAdapter() }
    private val mFragmentList = ArrayList<Fragment>()

    /**
     * Three tab titles mapped to alternate titles.
     */
    var mTabVipAliasTitle: HashMap<String, String> = object : HashMap<String, String>() {
        init {
            put("战绩特征", "赛事特征")
            put("竞彩同奖", "同奖分析")
            put("竞彩热度", "热度统计")
        }
    }

    /**
     * Static forwarders: each takes the fragment or binding explicitly and calls the matching
     * instance handler, so an event from these entry points runs the same logic as the lambdas in
     * initView and createObserve.
     */
    companion object {
        fun newInstance() =
            CommunityFragment()

        /*
         * Entry points of the dispatcher classes (listeners, observers) that stand for this
         * screen's lambdas.
         */
        @JvmStatic
        fun handleItemClick(fragment: CommunityFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            fragment.onBroadcastItemClick(adapter, view, position)

        @JvmStatic
        fun onViewClick(fragment: CommunityFragment, view: View) = fragment.onButtonClick(view)

        @JvmStatic
        fun onViewClicked(fragment: CommunityFragment, view: View) = fragment.onButtonClick(view)

        @JvmStatic
        fun onSwipeRefresh(fragment: CommunityFragment) = fragment.lazyLoadData()

        @JvmStatic
        fun onShopInfoChanged(fragment: CommunityFragment, bean: ShopInfo?) = fragment.onShopInfoChanged(bean)

        /**
         * The user argument is ignored; any user change only refetches the policy list.
         */
        @JvmStatic
        fun onUserInfoChanged(fragment: CommunityFragment, user: UserInfoDataBean?) =
            fragment.mViewModel.fetchFootballPagePolicy()

        @JvmStatic
        fun onHomePageChanged(fragment: CommunityFragment, bean: HomePageWholeV2Bean?) =
            fragment.onHomePageInfoChanged(bean)

        /**
         * A null category list is dropped, leaving the current tabs and pages as they are.
         */
        @JvmStatic
        fun onTopCateListChanged(fragment: CommunityFragment, cateList: CommunityTopCateList?) {
            if (cateList != null) {
                fragment.updateShowPolicyLayout(cateList)
            }
        }

        /** Refresh is allowed only while the app bar is fully expanded. */
        @JvmStatic
        fun onAppBarOffsetChanged(binding: FragmentCommunityBinding, appBarLayout: AppBarLayout, verticalOffset: Int) {
            binding.g.isEnabled = verticalOffset >= 0
        }
    }

    /** The renew button and the add-post button. */
    private fun onButtonClick(view: View) {
        // Identity check against the renew button f; any other view opens the add-post flow.
        if (view === mBinding.f) onRenewClick(view) else onAddVlogClick(view)
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.homePageInfo.observe(this) { onHomePageInfoChanged(it) }
        mViewModel.homePagePolicy.observe(this) { onShopInfoChanged(it) }
        mViewModel.communityTopCateBean.observe(this) {
            if (it != null) {
                updateShowPolicyLayout(it)
            }
        }
        // Observed with viewLifecycleOwner, unlike the three above, which use the fragment itself;
        // a user change refetches the policy list, so the VIP filter and renew panel are redone.
        App.appViewModel.userInfo.observe(viewLifecycleOwner) { mViewModel.fetchFootballPagePolicy() }
    }

    override fun initView() {
        with(mBinding) {
            g.setOnRefreshListener {
                lazyLoadData()
            }

            // Same rule as onAppBarOffsetChanged: verticalOffset is 0 when the bar is expanded and
            // negative once scrolled, so the refresh gesture works only at the top.
            a.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                g.isEnabled = verticalOffset >= 0
            })

            h.layoutManager =
                LinearLayoutManager(h.context, LinearLayoutManager.HORIZONTAL, false)
            // Clicks go to onBroadcastItemClick, which looks the item up in this adapter by
            // position.
            mUserRealInfoAdapter.setOnItemClickListener { adapter, view, position ->
                onBroadcastItemClick(adapter, view, position)
            }
            h.adapter = mUserRealInfoAdapter

            i.setOnTabSelectListener(this@CommunityFragment)

            f.setOnClickListener { onRenewClick(it) }

            c.setOnClickListener { onAddVlogClick(it) }

            b.addBannerLifecycleObserver(this@CommunityFragment)
        }
    }

    /**
     * Runs on first load and again on swipe-to-refresh; the spinner is cleared in the result
     * handlers, not here.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mViewModel.fetchFootballPagePolicy()
        mViewModel.fetchCommunityTopCateList()
    }

    private fun onHomePageInfoChanged(bean: HomePageWholeV2Bean?) {
        with(mBinding) {
            g.isRefreshing = false
            // Only a non-null bean rebuilds the banner, and its content comes from
            // homePagePolicyBeanList rather than from the bean; the spinner stops either way.
            bean?.run {

                val bannerAdapter = CommunityBannerDecisionAdapter(
                    getDecisionBannerUrl(), true
                )
                b.setAdapter(bannerAdapter)
                bannerAdapter.setDatas(getDecisionBannerUrl())
                b.setOnBannerListener(object : OnBannerListener<String>{
                    override fun OnBannerClick(data: String?, position: Int) {

                    }
                })
            }
        }
    }

    private fun onShopInfoChanged(bean: ShopInfo?) {
        with(mBinding) {
            g.isRefreshing = false
            bean?.run {

                // Removes in place each item whose type has no entry in the VIP map: for types
                // ["20","99"] with only "20" mapped, "99" is dropped. The list is the bean's own
                // viplst, so the reference stored below sees the filtered list.
                if (viplst != null && UserMemberConString.getmVipHashMap() != null) {
                    val iterator = viplst.listIterator()
                    while (iterator.hasNext()) {
                        val entity = iterator.next() as ItemInfo
                        if (UserMemberConString.getmVipHashMap()[entity.type] == null) {
                            iterator.remove()
                        }
                    }
                }
                homePagePolicyBeanList = bean.viplst
                // A new adapter is built for every result, so the banner shows the latest filtered
                // list.
                val bannerAdapter = CommunityBannerDecisionAdapter(
                    getDecisionBannerUrl(), true
                )
                b.setAdapter(bannerAdapter)
                b.setBannerGalleryEffect(15, 12, 1.0f)
                bannerAdapter.setDatas(getDecisionBannerUrl())
                b.setOnBannerListener(object : OnBannerListener<Any>{
                    override fun OnBannerClick(data: Any?, position: Int) {
                        // Unchecked cast: the banner data is ItemInfo because the adapter is fed
                        // homePagePolicyBeanList.
                        val item = data as ItemInfo
                        val id = item.type
                        // Types with a hit-rate page open it, all others open the decision profile
                        if(id != null && id.isNotEmpty() && id in listOf("20","21", "22", "23", "24", "25", "27", "28", "30", "31","32","33","34","35", "36")){
                            // Type "25" takes this branch; "26", an empty type or null goes to the
                            // else branch, which passes id unchanged.
                            UserMemberHitRateActivity.launch(requireContext(), id, item.typecn)
                        }else{
                            UserDecisionProfileActivity.launch(requireContext(), id)
                        }
                    }
                })
            }
            // Runs even when bean is null, so the renew panel reflects the current user after
            // every policy result.
            updateOpenRenew()
        }
    }

    /**
     * Hides view d as a side effect and returns the stored policy list, which may be null.
     */
    private fun getDecisionBannerUrl(): List<ItemInfo>? {
        val banneris = ArrayList<ItemInfo>()
        mBinding.d.visibility = View.GONE
        return homePagePolicyBeanList
    }

    private fun onBroadcastItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Reads from mUserRealInfoAdapter, not the adapter parameter; the detail URL is the item
        // url with CacheManager.getLastSign() appended directly, with no separator.
        val bean = mUserRealInfoAdapter.getItem(position)
        WebActivity.startFromBanner(
            requireContext(),
            Banner(url = "${bean.url}${CacheManager.getLastSign()}", title = "详情")
        )
    }

    private fun updateDecision() {
        if (homePagePolicyBeanList == null) return
        val distinctBean: MutableList<ItemInfo> = ArrayList()
        for (i in homePagePolicyBeanList?.indices!!) {
            val datas = homePagePolicyBeanList!![i]
            // Tab 0 drops items with isvip 0, tab 1 drops items with isvip 1, and other tabs keep
            // all. Example: isvip values [0,1,2] give [1,2] on tab 0 and [0,2] on tab 1.
            if ((mDecisionSelectTab != 0 || datas.isvip != 0) && (mDecisionSelectTab != 1 || datas.isvip != 1)) {
                distinctBean.add(datas)
            }
        }
        homePageDecisionAdapter.setList(distinctBean)
    }

    private fun updateOpenRenew() {
        val userInfo = UserManager.getUser()
        val showText: String
        var isVip = false
        if (userInfo != null) {
            // Only is_vip == 1 counts as a member; a null user gets the same texts as a
            // non-member.
            if (userInfo.is_vip == 1) {
                showText = "数据模型已全部解锁"
                isVip = true
                mBinding.k.text = "去续费"
            }else {
                showText = "将解锁全部数据模型"
                mBinding.k.text = "去开通"
            }
        }else{
            showText = "将解锁全部数据模型"
            mBinding.k.text = "去开通"
        }
        mBinding.j.text = showText
        // The member background also needs UserManager.isLogin(), so a user record with is_vip 1
        // while isLogin() is false gets the non-member image.
        val resId: Int = if (isVip && UserManager.isLogin()) {
            R.mipmap.ic_user_has_vip_bg
        } else {
            R.mipmap.ic_user_has_no_vip_bg
        }
        mBinding.e.setImageResource(resId)
        updateUserVipLimit()
    }

    override fun onTabSelect(position: Int) {
        mDecisionSelectTab = position
        // Refreshes the pager's pages before updateDecision refilters the list.
        mBinding.m.getAdapter()?.notifyDataSetChanged()
        updateDecision()
    }

    override fun onTabReselect(position: Int) {
    }

    private fun updateShowPolicyLayout(cateList: CommunityTopCateList){
        // A null list returns early and keeps the old tabs.
        val cates = cateList.list ?: return
        val mTabTitles = ArrayList<String>()
        // Tells the current pager adapter that each old page is gone before the list is cleared; a
        // new adapter replaces it below.
        for (c in 0 until mFragmentList.size){
            (mBinding.m.adapter as? FragmentStateAdapter)?.notifyItemRemoved(c)
        }
        mFragmentList.clear()

        for (cateItem in cates){
            mTabTitles.add(cateItem.cName)
            CommunitySimpleFragment(cateItem.id).also { mFragmentList.add(it) }
        }

        mBinding.m.adapter = object : FragmentStateAdapter(
            childFragmentManager,
            lifecycle
        ) {
            override fun getItemCount(): Int {
                // Page count follows mFragmentList, one entry per category; the pages shown are
                // the ones createFragment builds.
                return mFragmentList.size
            }

            // This creates a new instance for position each time, so the
            // page for tab i is the fragment for cates[i].
            override fun createFragment(position: Int): Fragment {
                return CommunitySimpleFragment(cates[position].id)
            }
        }
        // Titles and pages share the order of cates, so tab i selects the page for cates[i].
        mBinding.i.bindViewPager(mBinding.m, mTabTitles)
    }

    private fun onAddVlogClick(view : View) {
        requireContext().runIfLogin {
            // Nothing happens if categories haven't loaded or the current tab index has no
            // category; the category id is converted with toInt before launch.
            val items = mViewModel.communityTopCateBean.value ?: return@runIfLogin
            val position = mBinding.i.currentTab
            val bean = items.list?.getOrNull(position) ?: return@runIfLogin

            CommunityAddVlogActivity.launch(it, bean.id.toInt())
        }
    }

    private fun onRenewClick(view: View){
        (requireContext().runIfLogin {
            UserMemberRenewalActivity.launch(it)
        })
    }

    private fun updateUserPolicyTab() {
        // Members start on tab 0; everyone else, including a null user, starts on tab 1.
        onTabSelect(if (UserManager.getUser()?.is_vip == 1) 0 else 1)
    }

    private fun updateUserVipLimit() {
        val info = UserManager.getUser()
        val limitTime = info?.vip_limit

        var show = false
        // vip_limit is read as seconds: it is multiplied by 1000 and compared with the current
        // time in milliseconds, so "100" becomes 100000 ms.
        if (info != null && !TextUtils.isEmpty(limitTime) && "0" != limitTime) {
            var timeText = ""
            val now = Date().time
            if (limitTime!!.toLong() * 1000 > now) {
                try {
                    val limitDate = DateUtils.getStringDate(limitTime, "yyyy.MM.dd")
                    timeText = String.format("%s到期", limitDate)
                    show = true
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            // An expired limit or a ParseException leaves timeText empty and clears the label;
            // with no user, an empty limit or "0", the old text stays but the label is hidden
            // below.
            mBinding.l.text = timeText
        }
        // INVISIBLE rather than GONE keeps the label's space in the layout.
        mBinding.l.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

}
