/*
 * One class serves many screens as both a pull-to-refresh listener and a list item click listener:
 * the creator passes the owning screen or object as target plus an int kind, and each callback
 * switches on kind to cast target and call that owner's handler. The two callbacks number owners
 * independently, so in onItemClick 2 means ProfitFragment while in onRefresh 2 means
 * LeagueAssistFragment. A kind with no matching case falls to the default branch, which casts to
 * one fixed type; a target of the wrong class throws ClassCastException when the callback fires,
 * not when the dispatcher is built.
 */
package ui.listener;

import android.content.Context;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import net.gartario.kqd.data.bean.Banner;
import net.gartario.kqd.data.local.CacheManager;
import net.gartario.kqd.ui.collect.url.CollectUrlFragment;
import net.gartario.kqd.ui.community.CommunityFragment;
import net.gartario.kqd.ui.community.detail.CommunitySimpleDetailActivity;
import net.gartario.kqd.ui.community.simple.CommunitySimpleFragment;
import net.gartario.kqd.ui.home.bean.HomePageWholeV2Bean;
import net.gartario.kqd.ui.info.model.leaguefragments.LeagueAssistFragment;
import net.gartario.kqd.ui.info.model.leaguefragments.LeagueValueRankFragment;
import net.gartario.kqd.ui.main.basketball.detail.fenxi.AnalysisBasketBallFragment;
import net.gartario.kqd.ui.main.basketball.detail.zhibo.MatchBasketBallLiveFragment;
import net.gartario.kqd.ui.main.basketball.match.all.AllBasketBallFragment;
import net.gartario.kqd.ui.main.basketball.match.result.ResultBasketBallFragment;
import net.gartario.kqd.ui.main.match.all.AllFragment;
import net.gartario.kqd.ui.main.match.detail.analysis.AnalysisFragment;
import net.gartario.kqd.ui.main.match.detail.live.MatchLiveFragment;
import net.gartario.kqd.ui.main.match.detail.member.discrete.DiscreteModelFragment;
import net.gartario.kqd.ui.main.match.detail.member.extremerebound.ExtremeReboundFragment;
import net.gartario.kqd.ui.main.match.detail.member.forecast.ForecastAgencyFragment;
import net.gartario.kqd.ui.main.match.detail.member.index.BetfairIndexFragment;
import net.gartario.kqd.ui.main.match.detail.member.lotterycompet.LotteryCompetFragment;
import net.gartario.kqd.ui.main.match.detail.member.recordaspect.RecordAapectFragment;
import net.gartario.kqd.ui.main.match.detail.member.sameodds.SameOddsFragment;
import net.gartario.kqd.ui.main.match.race.RaceChartCommonFragment;
import net.gartario.kqd.ui.main.mine.attend.UserAttendExpertActivity;
import net.gartario.kqd.ui.main.mine.fans.UserFansActivity;
import net.gartario.kqd.ui.main.profit.ProfitFragment;
import net.gartario.kqd.ui.main.warning.TradeFragment;
import net.gartario.kqd.ui.main.warning.WarningFragment;
import net.gartario.kqd.ui.realinfo.RealInfoFragment;
import net.gartario.kqd.ui.topic.UserMyTopicActivity;

import kotlin.Unit;
import net.gartario.kqd.ui.web.WebActivity;

import vlog.model.CommunitySimpleVlogItemBean;

// Forwards the callbacks to the owner's handler selected by kind.
public final class ListenerDispatcher implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {
    /**
     * Chooses the handler on every callback; kind 19 reloads UserAttendExpertActivity in onRefresh
     * but falls to the RealInfoFragment default in onItemClick.
     */
    public final int kind;
    /**
     * Held as Object and cast in each case; its class must match what kind selects in the callback
     * this instance is registered for.
     */
    public final Object target;

    /**
     * Argument order is target then kind; nothing is validated here, so a mismatch only surfaces
     * when a callback fires.
     */
    public ListenerDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Only 0, 1 and 2 have cases; every other value, negatives included, takes the
        // RealInfoFragment default.
        switch (this.kind) {
            case 0:
                CommunityFragment.handleItemClick((CommunityFragment) this.target, baseQuickAdapter, view, position);
                return;
            case 1:
                // Here target is a CommunitySimpleVlogItemBean, not a screen, and the static
                // handler receives that bean.
                CommunitySimpleDetailActivity.handleItemClick((CommunitySimpleVlogItemBean) this.target, baseQuickAdapter, view, position);
                return;
            case 2:
                // A ProfitFragment needs two dispatchers: kind 2 for item clicks and kind 21 for
                // refresh.
                ProfitFragment.handleItemClick((ProfitFragment) this.target, baseQuickAdapter, view, position);
                return;
            default:
                int initialTab = RealInfoFragment.initialTab;
                RealInfoFragment realInfoFragment = (RealInfoFragment) this.target;
                // Reads the clicked row from the fragment's own adapter by position, not from the
                // adapter passed in; the cast assumes every item there is a BroadcastBean.
                HomePageWholeV2Bean.BroadcastBean broadcastBean = (HomePageWholeV2Bean.BroadcastBean) realInfoFragment.getMUserRealInfoAdapter().getItem(position);
                WebActivity.Companion companion = WebActivity.Companion;
                Context requireContext = realInfoFragment.requireContext();
                // Opens the web screen with a Banner titled "详情" whose last argument is the
                // broadcast URL with the last sign appended directly, with no separator: URL "u"
                // and sign "s" give "us". A null URL yields "null" followed by the sign.
                companion.startFromBanner(requireContext, new Banner(null, 0, null, 0, 0, "详情", 0, broadcastBean.getUrl() + CacheManager.INSTANCE.getLastSign()));
                return;
        }
    }

    @Override
    public final void onRefresh() {
        // Cases 0 to 23 each name one screen; 24 and above, or any negative, reach the
        // UserMyTopicActivity default.
        switch (this.kind) {
            case 0:
                CollectUrlFragment collectUrlFragment = (CollectUrlFragment) this.target;
                CollectUrlFragment.UrlCompanion urlCompanion = CollectUrlFragment.UrlCompanion;
                // Calls the fragment's own onRefresh, unlike most cases, which pass target to a
                // static method of the screen class.
                collectUrlFragment.onRefresh();
                return;
            case 1:
                CommunitySimpleFragment.resetAndFetch((CommunitySimpleFragment) this.target);
                return;
            case 2:
                LeagueAssistFragment leagueAssistFragment = (LeagueAssistFragment) this.target;
                int assistDefaultIndex = LeagueAssistFragment.defaultIndex;
                // Instance fetch on the fragment; case 3 below follows the same pattern for the
                // rank screen.
                leagueAssistFragment.fetchAssist();
                return;
            case 3:
                LeagueValueRankFragment leagueValueRankFragment = (LeagueValueRankFragment) this.target;
                int rankDefaultIndex = LeagueValueRankFragment.defaultIndex;
                leagueValueRankFragment.fetchLeagueRankValue();
                return;
            case 4:
                AnalysisBasketBallFragment.onRefreshRequested((AnalysisBasketBallFragment) this.target);
                return;
            case 5:
                MatchBasketBallLiveFragment.onRefreshRequested((MatchBasketBallLiveFragment) this.target);
                return;
            case 6:
                // Handler names differ per screen, such as onPullRefresh, triggerRefresh or
                // refreshOnRetry, so a new case must use that screen's own static method.
                AllBasketBallFragment.onPullRefresh((AllBasketBallFragment) this.target);
                return;
            case 7:
                ResultBasketBallFragment.onRefreshRequested((ResultBasketBallFragment) this.target);
                return;
            case 8:
                AllFragment.onFeedRefresh((AllFragment) this.target);
                return;
            case 9:
                AnalysisFragment.onRefreshRequested((AnalysisFragment) this.target);
                return;
            case 10:
                MatchLiveFragment.triggerRefresh((MatchLiveFragment) this.target);
                return;
            case 11:
                DiscreteModelFragment.onRefreshRequested((DiscreteModelFragment) this.target);
                return;
            case 12:
                ExtremeReboundFragment.onRefreshRequested((ExtremeReboundFragment) this.target);
                return;
            case 13:
                ForecastAgencyFragment.onRefreshRequested((ForecastAgencyFragment) this.target);
                return;
            case 14:
                BetfairIndexFragment.refreshOnRetry((BetfairIndexFragment) this.target);
                return;
            case 15:
                LotteryCompetFragment.onRefreshRequested((LotteryCompetFragment) this.target);
                return;
            case 16:
                RecordAapectFragment.onRefreshRequested((RecordAapectFragment) this.target);
                return;
            case 17:
                SameOddsFragment.onRefreshRequested((SameOddsFragment) this.target);
                return;
            case 18:
                RaceChartCommonFragment.onRefreshRequested((RaceChartCommonFragment) this.target);
                return;
            case 19:
                // resetAndReload takes the activity as target; as in every case, a wrong target
                // class throws ClassCastException here.
                UserAttendExpertActivity.resetAndReload((UserAttendExpertActivity) this.target);
                return;
            case 20:
                UserFansActivity.onRefreshRequested((UserFansActivity) this.target);
                return;
            case 21:
                ProfitFragment.onRefreshRequested((ProfitFragment) this.target);
                return;
            case 22:
                TradeFragment.onRefreshRequested((TradeFragment) this.target);
                return;
            case 23:
                WarningFragment.onRefreshRequested((WarningFragment) this.target);
                return;
            default:
                UserMyTopicActivity.Companion companion = UserMyTopicActivity.Companion;
                // Unlike the other cases, this branch does the reset and reload inline instead of
                // calling a handler on the screen.
                UserMyTopicActivity userMyTopicActivity = (UserMyTopicActivity) this.target;
                // Must run before the fetch below, which reads page, so a pull always asks for
                // page 1.
                userMyTopicActivity.page = 1;
                // Load-more is switched off and the list emptied before the fetch; nothing in this
                // branch turns load-more back on.
                userMyTopicActivity.getNodeAdapter().getLoadMoreModule().setEnableLoadMore(false);
                userMyTopicActivity.getNodeAdapter().setList(null);
                // Passes page, now 1, and a lambda that ignores the result and returns
                // Unit.INSTANCE.
                userMyTopicActivity.getMViewModel().fetchCommunityMyVBlogList(userMyTopicActivity.page, bean -> Unit.INSTANCE);
                return;
        }
    }
}
