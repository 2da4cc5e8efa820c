/*
 * Acts as a LiveData Observer that routes each new value to page-specific handling chosen by the
 * caseIndex fixed at construction. Indexes 0 to 13 hand the target and value to a static handler
 * on the target's class. Indexes 14, 15 and 16 update a RealInfoFragment, SearchActivity or
 * SearchResultActivity directly, and every other index is handled as paging for a
 * UserMyTopicActivity. The target must be an instance of the class its index expects, or the first
 * change throws ClassCastException.
 */
package ui.observer

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.evbevia.lib_base.ext.createEmptyViewDefault
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.ui.main.hitrate.UserMemberConString
import net.gartario.kqd.ui.main.match.follow.histroy.HistoryFocusActivity
import net.gartario.kqd.ui.main.match.race.RaceChartCommonFragment
import net.gartario.kqd.ui.main.match.result.ResultFragment
import net.gartario.kqd.ui.main.mine.MineFragment
import net.gartario.kqd.ui.main.mine.attend.ExpertAttachBean
import net.gartario.kqd.ui.main.mine.attend.UserAttendExpertActivity
import net.gartario.kqd.ui.main.mine.fans.UserFansActivity
import net.gartario.kqd.ui.main.mine.feedback.FeedBackActivity
import net.gartario.kqd.ui.main.mine.renewal.UserMemberRenewalActivity
import net.gartario.kqd.ui.main.mine.setting.UserSettingActivity
import net.gartario.kqd.ui.main.value.ValueFragment
import net.gartario.kqd.ui.main.warning.TradeFragment
import net.gartario.kqd.ui.main.warning.WarningFragment
import net.gartario.kqd.ui.main.wechat.WechatChildFragment
import net.gartario.kqd.ui.member.UserMemberActivity
import net.gartario.kqd.ui.realinfo.RealInfoFragment
import net.gartario.kqd.ui.search.SearchActivity
import net.gartario.kqd.ui.search.result.SearchResultActivity
import net.gartario.kqd.ui.topic.UserMyTopicActivity
import net.gartario.kqd.data.bean.CoinInfo
import net.gartario.kqd.data.bean.CollectData
import net.gartario.kqd.data.bean.UserInfoDataBean
import shop.ShopInfo
import tab.TabEntity
import util.DateUtils
import vlog.model.CommunitySimpleVlogBean
import java.text.ParseException
import java.util.Date

/**
 * 按caseIndex把数据分发给对应页面的处理逻辑
 */
class DispatchingObserver(
    @JvmField val target: Any,
    @JvmField val caseIndex: Int
) : Observer<Any?> {
    /**
     * Called when the data is changed.
     * @param t  The new data
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        // Generic casts such as List<String> are not checked at runtime, so a wrong element type
        // only fails where an element is used.
        when (caseIndex) {
            0 -> HistoryFocusActivity.onHistoryListChanged(target as HistoryFocusActivity, t as List<String>?)
            1 -> RaceChartCommonFragment.onDataChanged(target as RaceChartCommonFragment, t)
            2 -> ResultFragment.onDataChanged(target as ResultFragment, t)
            3 -> MineFragment.onCoinInfoChanged(target as MineFragment, t as CoinInfo?)
            4 -> UserAttendExpertActivity.onAttachListChanged(target as UserAttendExpertActivity, t as ExpertAttachBean?)
            5 -> UserFansActivity.onDataChanged(target as UserFansActivity, t as List<*>?)
            6 -> FeedBackActivity.onDataChanged(target as FeedBackActivity, t)
            7 -> UserMemberRenewalActivity.onDataChanged(target as UserMemberRenewalActivity, t as ShopInfo?)
            8 -> UserSettingActivity.onDataChanged(target as UserSettingActivity, t as UserInfoDataBean?)
            9 -> ValueFragment.onDataChanged(target as ValueFragment, t)
            10 -> TradeFragment.onDataChanged(target as TradeFragment, t)
            11 -> WarningFragment.onDataChanged(target as WarningFragment, t)
            12 -> WechatChildFragment.onDataChanged(target as WechatChildFragment, t as CollectData?)
            13 -> UserMemberActivity.onUserInfoUpdated(target as UserMemberActivity, t as UserInfoDataBean?)
            14 -> {
                // Case 14 rebuilds the membership panel of a RealInfoFragment from a ShopInfo.
                val fragment = target as RealInfoFragment
                val shopInfo = t as ShopInfo?
                fragment.mBinding.swipeRefresh.isRefreshing = false
                // With null data only the refresh spinner stops and the rest of the panel keeps
                // its old state.
                if (shopInfo != null) {
                    // 去掉本地没有配置的会员类型
                    if (shopInfo.viplst != null && UserMemberConString.getmVipHashMap() != null) {
                        // Removes entries in place through the iterator, which avoids
                        // ConcurrentModificationException and changes the list held by this
                        // ShopInfo; an item is dropped when its type maps to nothing in the map.
                        val iterator = shopInfo.viplst.listIterator()
                        while (iterator.hasNext()) {
                            val vipItem = iterator.next()
                            if (UserMemberConString.getmVipHashMap()[vipItem.type] == null) {
                                iterator.remove()
                            }
                        }
                    }
                    val viplst = shopInfo.viplst
                    // vipList is assigned even when viplst is null, and then the tabs keep their
                    // previous titles.
                    fragment.vipList = viplst
                    if (viplst != null) {
                        val size = viplst.size
                        // isvip equal to 0 counts as not opened and any other value as opened; for
                        // isvip values [1, 0, 0] the titles become 已开通(1) and 未开通(2).
                        var openedCount = 0
                        var unopenedCount = 0
                        for (index in 0 until size) {
                            if (fragment.vipList!![index].isvip == 0) {
                                unopenedCount++
                            } else {
                                openedCount++
                            }
                        }
                        // tabTitles must have at least two slots, and tabIcons at least as many
                        // entries as tabTitles.
                        fragment.tabTitles[0] = String.format("已开通(%s)", openedCount)
                        fragment.tabTitles[1] = String.format("未开通(%s)", unopenedCount)
                        // Clearing first keeps repeated changes from stacking duplicate tabs; each
                        // tab uses the same icon for its selected and unselected state.
                        fragment.tabEntities.clear()
                        for (index in fragment.tabTitles.indices) {
                            val icons = fragment.tabIcons
                            // requireContext throws IllegalStateException when the fragment is not
                            // attached, which stops the rest of this case.
                            fragment.requireContext()
                            fragment.tabEntities.add(TabEntity(fragment.tabTitles[index], icons[index], icons[index]))
                        }
                        fragment.mBinding.tabLayout.setTabData(fragment.tabEntities)
                    }
                    // updateDecision runs whether or not a VIP list arrived.
                    fragment.updateDecision()
                    // 会员默认选中已开通，否则选中未开通
                    val user = UserManager.getUser()
                    // Tab 0 is chosen only for a user with is_vip equal to 1; a null user or any
                    // other value chooses tab 1.
                    val selectedTab = if (user != null && user.is_vip == 1) 0 else 1
                    // The layout's current tab is set 10 ms later through its message queue, while
                    // onTabSelect below runs at once with the same index.
                    fragment.mBinding.tabLayout.postDelayed({
                        fragment.mBinding.tabLayout.currentTab = selectedTab
                    }, 10L)
                    fragment.onTabSelect(selectedTab)
                    // The user is fetched again here and in the expiry block, each read separately
                    // from UserManager.
                    val currentUser = UserManager.getUser()
                    val unlockTip: String
                    if (currentUser != null && currentUser.is_vip == 1) {
                        fragment.mBinding.tvOpen.text = "去续费"
                        unlockTip = "数据模型已全部解锁"
                    } else {
                        fragment.mBinding.tvOpen.text = "去开通"
                        unlockTip = "将解锁全部数据模型"
                    }
                    fragment.mBinding.tvUnlock.text = unlockTip
                    // Picks one of two drawable resource IDs; the first needs a logged-in user
                    // whose is_vip is 1.
                    val vipIcon = if (UserManager.isLogin() && currentUser != null && currentUser.is_vip == 1) 2131165583 else 2131165582
                    fragment.mBinding.ivVip.setImageResource(vipIcon)
                    var showExpire = true
                    val vipUser = UserManager.getUser()
                    val vipLimit = vipUser?.vip_limit
                    // An expiry label is only considered for a user whose vip_limit is neither
                    // empty nor the string 0.
                    if (vipUser != null && !TextUtils.isEmpty(vipLimit) && "0" != vipLimit) {
                        val time = Date().time
                        val expireText: String
                        // vip_limit为秒级时间戳
                        if (vipLimit!!.toLong() * 1000 > time) {
                            expireText = try {
                                val date = DateUtils.getStringDate(vipLimit, "yyyy.MM.dd")
                                String.format("%s到期", date)
                            } catch (e: ParseException) {
                                e.printStackTrace()
                                showExpire = false
                                ""
                            }
                        } else {
                            // An expiry already in the past clears the text and hides the label.
                            expireText = ""
                            showExpire = false
                        }
                        fragment.mBinding.tvExpire.text = expireText
                    } else {
                        showExpire = false
                    }
                    // INVISIBLE hides the label but keeps its layout space.
                    fragment.mBinding.tvExpire.visibility = if (showExpire) View.VISIBLE else View.INVISIBLE
                }
            }
            15 -> {
                // Case 15 replaces the hot search list with the new value.
                val activity = target as SearchActivity
                val list = t as List<Nothing>?
                activity.hotSearchAdapter.setList(list)
            }
            16 -> {
                // Case 16 copies the collect flag onto the first adapter item whose id matches and
                // refreshes only that row.
                val activity = target as SearchResultActivity
                val data = t as CollectData?
                val size = activity.articleAdapter.data.size
                for (index in 0 until size) {
                    // data is dereferenced here, so a null value throws on the first item; with an
                    // empty adapter nothing happens.
                    if (activity.articleAdapter.data[index].id == data!!.id) {
                        activity.articleAdapter.data[index].collect = data.collect
                        activity.articleAdapter.notifyItemChanged(index)
                        break
                    }
                }
            }
            else -> {
                // Every index outside 0 to 16 lands here and loads one page of the user's topics.
                val activity = target as UserMyTopicActivity
                val listBean = t as CommunitySimpleVlogBean?
                val list = listBean?.list
                val count = list?.size ?: 0
                val adapter = activity.nodeAdapter
                // 第一页直接替换数据，之后的页追加
                if (activity.page < 2) {
                    if (list.isNullOrEmpty()) {
                        adapter.setEmptyView(adapter.recyclerView.createEmptyViewDefault())
                    }
                    adapter.setList(list)
                } else if (list != null) {
                    adapter.addData(list)
                }
                val loadMoreModule = adapter.loadMoreModule
                loadMoreModule.isEnableLoadMore = true
                // 不足一页时不再加载更多
                if (count < 10) {
                    loadMoreModule.loadMoreEnd()
                } else {
                    activity.page++
                    loadMoreModule.loadMoreComplete()
                }
                // Pull-to-refresh is re-enabled and stopped after every page, whatever its size.
                activity.mBinding.swipeRefresh.isEnabled = true
                activity.mBinding.swipeRefresh.isRefreshing = false
            }
        }
    }
}
