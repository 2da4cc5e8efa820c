/*
 * Forwards item-click and swipe-refresh events to one screen object, chosen by an integer kind.
 * One class implements both listener interfaces and holds a target and a kind; each callback
 * switches on kind, casts target to the type that branch expects, and calls that type's handler.
 * The two methods number their branches separately, so kind 0 means CommunitySimpleFragment for
 * clicks but AuthorActivity for refreshes. A dispatcher must be registered only with the listener
 * whose table its kind was chosen from, or the cast throws ClassCastException.
 */
package callback

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import net.gartario.kqd.databinding.FragmentDataMatchScheduleBinding
import net.gartario.kqd.ui.author.AuthorActivity
import net.gartario.kqd.ui.collect.article.CollectArticleFragment
import net.gartario.kqd.ui.community.CommunityFragment
import net.gartario.kqd.ui.community.simple.CommunitySimpleFragment
import net.gartario.kqd.ui.community.simple.CommunitySimpleVlogAdapter
import net.gartario.kqd.ui.info.model.leaguefragments.LeagueMatchFragment
import net.gartario.kqd.ui.info.model.leaguefragments.LeagueScoreFragment
import net.gartario.kqd.ui.main.basketball.match.all.AllBasketBallFragment
import net.gartario.kqd.ui.main.basketball.match.follow.FollowBasketBallFragment
import net.gartario.kqd.ui.main.basketball.match.follow.histroy.HistoryBasketBallFocusActivity
import net.gartario.kqd.ui.main.basketball.match.schedule.ScheduleBasketBallFragment
import net.gartario.kqd.ui.main.disicion.UserDecisionProfileActivity
import net.gartario.kqd.ui.main.feature.FeatureFragment
import net.gartario.kqd.ui.main.hitrate.UserMemberHitRateActivity
import net.gartario.kqd.ui.main.home.HomeFragment
import net.gartario.kqd.ui.main.match.all.AllFragment
import net.gartario.kqd.ui.main.match.detail.member.discrete.discretechg.DiscreteChgActivity
import net.gartario.kqd.ui.main.match.detail.member.fenbeno.FenbeNoWarningFragment
import net.gartario.kqd.ui.main.match.detail.member.recordaspect.StaticPredictFragment
import net.gartario.kqd.ui.main.match.detail.member.sameodds.samechg.SameChgActivity
import net.gartario.kqd.ui.main.match.detail.member.trade.TransAnalysisFragment
import net.gartario.kqd.ui.main.match.detail.member.value.TeamValueFragment
import net.gartario.kqd.ui.main.match.follow.FollowFragment
import net.gartario.kqd.ui.main.match.follow.histroy.HistoryFocusActivity
import net.gartario.kqd.ui.main.match.result.ResultFragment
import net.gartario.kqd.ui.main.match.schedule.ScheduleFragment
import net.gartario.kqd.ui.main.mine.renewal.UserMemberRenewalActivity
import net.gartario.kqd.ui.main.profit.DiscreateFragment
import net.gartario.kqd.ui.main.profit.SameFragment
import net.gartario.kqd.ui.main.value.ValueFragment
import net.gartario.kqd.ui.main.wechat.WechatChildFragment
import net.gartario.kqd.ui.realinfo.RealInfoFragment
import net.gartario.kqd.ui.search.result.SearchResultActivity
import net.gartario.kqd.ui.signin.UserWelfareCenterSignInActivity
import shop.ItemInfo
import vlog.model.CommunitySimpleVlogItemBean

/** Routes item-click and swipe-refresh callbacks to the target chosen by [kind]. */
class CallbackDispatcher(val target: Any, val kind: Int) :
    SwipeRefreshLayout.OnRefreshListener,
    OnItemClickListener {

    /**
     * Kinds 0 to 7 forward to static helpers on the target's class, passing the adapter, clicked
     * view and position unchanged. Kind 1 is different: its target is a
     * CommunitySimpleVlogItemBean, not a screen.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: android.view.View, position: Int) {
        when (kind) {
            0 -> CommunitySimpleFragment.onItemClick(target as CommunitySimpleFragment, adapter, view, position)
            1 -> CommunitySimpleVlogAdapter.openImage(target as CommunitySimpleVlogItemBean, adapter, view, position)
            2 -> AllBasketBallFragment.onItemClick(target as AllBasketBallFragment, adapter, view, position)
            3 -> AllFragment.onItemClick(target as AllFragment, adapter, view, position)
            4 -> ResultFragment.onItemClick(target as ResultFragment, adapter, view, position)
            5 -> UserMemberRenewalActivity.onItemClick(target as UserMemberRenewalActivity, adapter, view, position)
            6 -> DiscreateFragment.onItemClick(target as DiscreateFragment, adapter, view, position)
            7 -> SameFragment.onItemClick(target as SameFragment, adapter, view, position)
            else -> {
                // Every kind outside 0 to 7, including negative values, lands here and must carry
                // a RealInfoFragment.
                val fragment = target as RealInfoFragment
                // The item at position must be an ItemInfo, or the cast throws.
                val profile = fragment.homePageDecisionAdapter.getItem(position) as ItemInfo
                // The item's type string chooses the screen to open, and is also passed on to it.
                val userLevel = profile.type
                val context = fragment.requireContext()
                // This is a plain membership test on the exact strings listed. For example, type
                // "24" opens UserMemberHitRateActivity, while "26", "29" or null fall through to
                // UserDecisionProfileActivity; a null type is passed on as null.
                if (userLevel != null && userLevel in listOf("20", "21", "22", "23", "24", "25", "27", "28", "30", "31", "32", "33", "34", "35", "36")) {
                    UserMemberHitRateActivity.launch(context, userLevel)
                } else {
                    UserDecisionProfileActivity.launch(context, userLevel)
                }
            }
        }
    }

    /**
     * Kinds 0 to 27 each map to one refresh handler, and any other value, 28 and up or negative,
     * is treated as UserWelfareCenterSignInActivity.
     */
    override fun onRefresh() {
        when (kind) {
            0 -> {
                val activity = target as AuthorActivity
                activity.onRefresh()
            }
            1 -> {
                val fragment = target as CollectArticleFragment
                fragment.onRefresh()
            }
            2 -> CommunityFragment.onSwipeRefresh(target as CommunityFragment)
            3 -> {
                val fragment = target as LeagueMatchFragment
                // Matches are refetched only while matchBean is null. Otherwise nothing is loaded,
                // so the spinner has to be stopped here by hand or it would keep spinning.
                if (fragment.matchBean == null) {
                    fragment.fetchMatches(fragment.requestType)
                } else {
                    // The !! throws if the fragment's binding is already gone, and the cast needs
                    // that binding to be FragmentDataMatchScheduleBinding.
                    val binding = fragment.mBinding!! as FragmentDataMatchScheduleBinding
                    binding.swipeRefresh.isRefreshing = false
                }
            }
            4 -> {
                val fragment = target as LeagueScoreFragment
                // Scores are always refetched with the fragment's current requestType, with no
                // check on existing data.
                fragment.fetchScore(fragment.requestType)
            }
            5 -> FollowBasketBallFragment.onSwipeRefresh(target as FollowBasketBallFragment)
            6 -> HistoryBasketBallFocusActivity.onSwipeRefresh(target as HistoryBasketBallFocusActivity)
            7 -> ScheduleBasketBallFragment.onSwipeRefresh(target as ScheduleBasketBallFragment)
            8 -> UserDecisionProfileActivity.onRefresh(target as UserDecisionProfileActivity)
            9 -> FeatureFragment.onSwipeRefresh(target as FeatureFragment)
            10 -> UserMemberHitRateActivity.refreshList(target as UserMemberHitRateActivity)
            11 -> HomeFragment.onSwipeRefresh(target as HomeFragment)
            12 -> DiscreteChgActivity.onRefresh(target as DiscreteChgActivity)
            13 -> FenbeNoWarningFragment.onSwipeRefresh(target as FenbeNoWarningFragment)
            14 -> StaticPredictFragment.onRefreshRequested(target as StaticPredictFragment)
            15 -> SameChgActivity.onSwipeRefresh(target as SameChgActivity)
            16 -> TransAnalysisFragment.onRefreshRequested(target as TransAnalysisFragment)
            17 -> TeamValueFragment.refreshOnInit(target as TeamValueFragment)
            18 -> FollowFragment.onSwipeRefresh(target as FollowFragment)
            19 -> HistoryFocusActivity.onRefreshRequested(target as HistoryFocusActivity)
            20 -> ResultFragment.onSwipeRefresh(target as ResultFragment)
            21 -> ScheduleFragment.onSwipeRefresh(target as ScheduleFragment)
            22 -> DiscreateFragment.onSwipeRefresh(target as DiscreateFragment)
            23 -> SameFragment.onSwipeRefresh(target as SameFragment)
            24 -> ValueFragment.onSwipeRefresh(target as ValueFragment)
            25 -> WechatChildFragment.onSwipeRefresh(target as WechatChildFragment)
            26 -> {
                val fragment = target as RealInfoFragment
                // A swipe on this screen reruns the fragment's lazyLoadData instead of calling a
                // separate refresh method.
                fragment.lazyLoadData()
            }
            27 -> {
                val activity = target as SearchResultActivity
                activity.onRefresh()
            }
            else -> UserWelfareCenterSignInActivity.onSwipeRefresh(target as UserWelfareCenterSignInActivity)
        }
    }
}
