/*
 * Builds a screen with two tabs, a horizontal broadcast strip, a decision list and a collapsing
 * header. Data enters through lazyLoadData, which fetches the policy into the view model's
 * footballPagePolicy; createObserve's observers turn that value and homePageData into header text
 * and list contents. Tab clicks call onTabSelect, which stores the index in selectedTab and
 * refilters vipList through updateDecision. initView must run before data arrives, because it
 * attaches the adapters and tab data that the observers and updateDecision write into. Pull to
 * refresh and every loginState emission both repeat the same fetch.
 */
package net.gartario.kqd.ui.realinfo

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import json.JsonUtils
import kotlin.math.abs
import kotlin.math.ceil
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.databinding.FragmentRealinfoBinding
import net.gartario.kqd.ui.home.adapter.HomePageDecisionAdapter
import shop.ItemInfo
import shop.ShopInfo
import tab.TabEntity
import ui.observer.DispatchingObserver

class RealInfoFragment : BaseFragment<RealInfoViewModel, FragmentRealinfoBinding>(R.layout.fragment_realinfo), OnTabSelectListener {


    companion object {
        /**
         * Index of the tab that counts as selected before the user taps any tab.
         */
        const val initialTab = 0
    }

    /**
     * Created on first use so that initView and the homePageData observer share one adapter.
     */
    val mUserRealInfoAdapter: UserRealInfoAdapter by lazy {
        UserRealInfoAdapter()
    }

    //选择
    private var selectedTab = initialTab

    //决策列表
    var vipList: List<ItemInfo>? = null

    // Tab 列表
    val tabEntities = ArrayList<CustomTabEntity>()
    val tabTitles = arrayOf("已开通", "未开通")
    val tabIcons = intArrayOf(R.drawable.home_avatar_ac, R.drawable.home_avatar_niu)
    override fun initView() {

        // tabTitles and tabIcons are matched by index, so both arrays must keep the same length;
        // each tab uses one icon for both its selected and unselected state.
        for (i in tabTitles.indices) {

            //确保已附加到上下文
            requireContext()
            //创建对象
            tabEntities.add(
                TabEntity(tabTitles[i], tabIcons[i], tabIcons[i])
            )
        }



        //刷新
        mBinding.refreshLayout.setOnRefreshListener { lazyLoadData() }

        // Fades the time labels and toggles the chat button as the header collapses;
        // verticalOffset is zero or negative, so abs turns it into distance scrolled.
        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout.totalScrollRange
            val offset = abs(verticalOffset)
            val showAlpha: Boolean
            val alpha: Float
            // t runs from 1 (fully expanded) down to 0 (fully collapsed).
            val t = 1 - offset.toFloat() / totalScrollRange
            // ceil picks the array index: offset 0 gives index 0 and alpha 1 - t = 0, while any
            // offset from 1 up to totalScrollRange gives index 1 and alpha 1.0.
            alpha = floatArrayOf((1 - t), 1.0f)[ceil(offset.toFloat() / totalScrollRange).toInt()]
            // Only the first 10% of the collapse counts: with totalScrollRange 200, offset 20
            // gives t = 0.9 and still shows, while offset 30 gives t = 0.85 and hides.
            showAlpha = t in 0.9f..1f
            if (showAlpha) {
                mBinding.tvStartTime.alpha = alpha
                mBinding.tvEndDate.alpha = alpha
            }
            mBinding.btnChat.visibility = if (showAlpha) View.VISIBLE else View.GONE
        })



        with(mBinding.rvBroadcast) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            mUserRealInfoAdapter.setOnItemClickListener { _, _, _ ->
            }


            adapter = mUserRealInfoAdapter

        }

        // Items shown here come only from updateDecision, and the empty layout appears while its
        // filtered list has no entries.
        with(mBinding.rvDecision) {
            layoutManager = LinearLayoutManager(context)
            homePageDecisionAdapter.setOnItemClickListener { _, _, _ ->
            }
            adapter = homePageDecisionAdapter
            homePageDecisionAdapter.setEmptyView(R.layout.view_empty)
        }


        mBinding.tabLayout.apply {

            // Tab data is set before the listener, so setting it cannot reach onTabSelect.
            setTabData(tabEntities)
            setOnTabSelectListener(this@RealInfoFragment)
        }

        mBinding.btnChat.setOnClickListener {

            NavHostFragment.findNavController(this).navigate(R.id.chatBcFragment)

        }


    }

    //获取政策内容
    override fun lazyLoadData() {
        // Launched on the view model, so the fetch belongs to its scope rather than the
        // fragment's.
        super.lazyLoadData()
        mViewModel.run {
            launch({

                // The cached sign is sent with the policy request.
                val sign = CacheManager.getLastSign()

                val response = DataRepository.getFootballPagePolicy(sign)
                handleResponse(response, {

                    // Converts the loosely typed response data into ShopInfo with a JSON round
                    // trip, then publishes it to the observers in createObserve.
                    val shopInfo: ShopInfo = JsonUtils.fromJson(JsonUtils.toJson(it.data), ShopInfo::class.java)
                    footballPagePolicy.value = shopInfo
                })
                // The spinner is stopped after a completed request and also in the error branch,
                // so it stops whether or not the call succeeds.
                mBinding.refreshLayout.isRefreshing = false
            }, { mBinding.refreshLayout.isRefreshing = false })
        }
    }


    override fun onTabSelect(position: Int) {
        selectedTab = position
        updateDecision()
    }

    /**
     * Does nothing while vipList is null, so the decision list stays as it was until the list is
     * set.
     */
    fun updateDecision() {
        if (vipList == null) {
            return
        }

        val mdecisions: MutableList<ItemInfo> = ArrayList()

        for (i in vipList!!.indices) {


            var b: ItemInfo = vipList!![i]
            //根据tab的位置，判断显示
            if ((selectedTab != 0 || b.isvip != 0) && (selectedTab != 1 || b.isvip != 1)) {
                mdecisions.add(b)
            }
        }

        // Replaces the adapter's entire list, so each call rebuilds the list from vipList rather
        // than adding to it.
        homePageDecisionAdapter.setList(mdecisions)
    }


    override fun onTabReselect(position: Int) {
    }






    val homePageDecisionAdapter: HomePageDecisionAdapter by lazy {
        HomePageDecisionAdapter()
    }




    override fun createObserve() {
        super.createObserve()

        mViewModel.run {
            homePageData.observe(this@RealInfoFragment) {
                //广播
                if (it?.yqkb.isNullOrEmpty()) {
                    mBinding.rvBroadcast.visibility = View.GONE
                } else {
                    mBinding.rvBroadcast.visibility = View.VISIBLE
                    mUserRealInfoAdapter.setList(it!!.yqkb)
                }

            }
            //政策
            footballPagePolicy.observe(this@RealInfoFragment) {
                //时间
                mBinding.tvStartTime.text = it?.startIdel

                // When the value is null, toString makes the label read "null".
                mBinding.tvEndDate.text = it?.endDate.toString()

            }
            // The same policy fills vipList, the tab counts and the member card.
            footballPagePolicy.observe(this@RealInfoFragment, DispatchingObserver(this@RealInfoFragment, 14))

        }

        // Each loginState emission refetches the policy, so the screen reloads with the current
        // sign.
        App.appViewModel.loginState.observe(this) {
            lazyLoadData()
        }


    }




}
