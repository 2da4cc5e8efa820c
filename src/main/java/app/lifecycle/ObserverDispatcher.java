/*
 * Routes each LiveData emission to one of many screens, using an integer kind and a target screen
 * object that are both fixed at construction. onChanged switches on kind, casts target to the
 * screen class for that case and hands it the value, often as a specific bean type or List. Most
 * cases call a static handler on the screen's class. A few update the screen inline: reloading a
 * web page, showing paged or full collection lists, parsing assist rows from JSON, and refetching
 * when the season changes. Kind and target must match, or the first cast throws
 * ClassCastException.
 */
package app.lifecycle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.evbevia.lib_base.base.BaseVMBFragment;
import com.evbevia.lib_base.data.bean.ApiResponse;
import com.evbevia.lib_base.data.bean.PageResponse;
import com.evbevia.lib_base.ext.ViewExtKt;
import com.evbevia.qiuce.ui.worldcup.WorldCupFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.gartario.kqd.data.bean.LoginSignBean;
import net.gartario.kqd.databinding.IncludeSwiperefreshRecyclerviewBinding;
import net.gartario.kqd.ui.collect.article.CollectArticleFragment;
import net.gartario.kqd.ui.collect.url.CollectUrlFragment;
import net.gartario.kqd.ui.community.detail.CommunitySimpleDetailActivity;
import net.gartario.kqd.ui.community.detail.comment.bean.CommentMainBean;
import net.gartario.kqd.ui.community.simple.CommunitySimpleFragment;
import net.gartario.kqd.ui.home.bean.HomePageWholeV2Bean;
import net.gartario.kqd.ui.info.model.leaguefragments.LeagueAssistFragment;
import net.gartario.kqd.ui.info.model.leaguefragments.LeagueMatchFragment;
import net.gartario.kqd.ui.info.model.leaguefragments.LeagueScoreFragment;
import net.gartario.kqd.ui.info.model.leaguefragments.LeagueShotFragment;
import net.gartario.kqd.ui.info.model.leaguefragments.LeagueValueRankFragment;
import net.gartario.kqd.ui.main.basketball.MatchBasketBallFragment;
import net.gartario.kqd.ui.main.basketball.detail.MatchBasketBallDetailActivity;
import net.gartario.kqd.ui.main.basketball.detail.fenxi.AnalysisBasketBallFragment;
import net.gartario.kqd.ui.main.basketball.detail.team.BasketTeamInfoActivity;
import net.gartario.kqd.ui.main.basketball.detail.zhibo.LiveMatchScore;
import net.gartario.kqd.ui.main.basketball.detail.zhibo.MatchBasketBallLiveFragment;
import net.gartario.kqd.ui.main.basketball.match.follow.histroy.HistoryBasketBallFocusActivity;
import net.gartario.kqd.ui.main.basketball.match.result.ResultBasketBallFragment;
import net.gartario.kqd.ui.main.decision.DecisionFragment;
import net.gartario.kqd.ui.main.match.MatchFragment;
import net.gartario.kqd.ui.main.match.detail.MatchDetailActivity;
import net.gartario.kqd.ui.main.match.detail.analysis.AnalysisFragment;
import net.gartario.kqd.ui.main.match.detail.live.MatchLiveFragment;
import net.gartario.kqd.ui.main.match.detail.member.discrete.discretechg.DiscreteChgActivity;
import net.gartario.kqd.ui.main.match.detail.member.fenbeno.FenbeNoWarningFragment;
import net.gartario.kqd.ui.main.match.detail.member.index.BetfairIndexFragment;
import net.gartario.kqd.ui.main.match.detail.member.recordaspect.StaticPredictFragment;
import net.gartario.kqd.ui.main.match.detail.member.trade.TransAnalysisFragment;
import net.gartario.kqd.ui.main.match.detail.member.value.TeamValueFragment;
import net.gartario.kqd.utils.MatchBannerInfoUtils;
import net.gartario.kqd.webscoket.bean.LiveScoreBean;
import net.gartario.kqd.webscoket.bean.basket.BasketLiveScoreBean;

import org.json.JSONArray;
import org.json.JSONException;

import sports.model.PlayerAssist;
import json.JsonUtils;
import scorebean.ScoreEventBean;
import team.TeamInfo;

/**
 * Shared LiveData observer; {@code kind} selects which screen handles the update.
 */
public final class ObserverDispatcher implements Observer {
    /**
     * Picks the switch branch in onChanged. Values 0 to 28 each have their own case, and any other
     * value, negatives included, goes to the default branch.
     */
    public final int kind;
    /**
     * Screen instance that the selected branch casts to its concrete class, so its runtime type
     * must be the one expected for kind.
     */
    public final Object target;

    /**
     * Runs once per emission. Every case returns right after handling the value, so exactly one
     * branch runs per call.
     */
    @Override
    public final void onChanged(Object o) {
        int kindValue = kind;
        // Loop index used only by case 6's JSON array walk. It is reset to 0 on every call because
        // it is declared here rather than kept as a field.
        int i = 0;
        switch (kindValue) {
            case 0:
                // Case 0 passes the response to the base fragment's shared API-response handler.
                BaseVMBFragment.onApiResponse((BaseVMBFragment) this.target, (ApiResponse) o);
                return;
            case 1:
                {
                    WorldCupFragment worldCupFragment = (WorldCupFragment) this.target;
                    LoginSignBean bean = (LoginSignBean) o;
                    MatchBannerInfoUtils.Companion companion = MatchBannerInfoUtils.Companion;
                    // The page URL comes from the MatchBannerInfoUtils singleton, not from the
                    // emitted bean. When its world cup info is null, the page is left unchanged.
                    if (companion.getInstance().getWorldcup() != null) {
                        LoginSignBean.WorldcupBean worldcupBean = companion.getInstance().getWorldcup();
                        String url = worldcupBean.getUrl();
                        worldCupFragment.url = url;
                        // reloading is true only while loadPage runs, and it is set false again
                        // once loadPage returns.
                        worldCupFragment.reloading = true;
                        worldCupFragment.loadPage();
                        worldCupFragment.reloading = false;
                    }
                    return;
                }
            case 2:
                {
                    CollectArticleFragment collectArticleFragment = (CollectArticleFragment) this.target;
                    PageResponse response = (PageResponse) o;
                    CollectArticleFragment.Companion companion = CollectArticleFragment.Companion;
                    // A null response skips every update below, including stopping the refresh
                    // indicator.
                    if (response != null) {
                        // pageNo follows the server's curPage. Page 1 replaces the rows and any
                        // later page appends: curPage 1 with five items shows those five, then
                        // curPage 2 with five more shows ten.
                        collectArticleFragment.pageNo = response.getCurPage();
                        List datas = response.getDatas();
                        BaseQuickAdapter adapter = collectArticleFragment.getMAdapter();
                        if (collectArticleFragment.pageNo == 1) {
                            // The empty view is only installed for the first page. An empty later
                            // page just appends nothing.
                            if (datas.isEmpty()) {
                                adapter.setEmptyView(ViewExtKt.createEmptyViewDefault(adapter.getRecyclerView()));
                            }
                            adapter.setList(datas);
                        } else {
                            adapter.addData(datas);
                        }
                        BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
                        // Load-more is re-enabled on each response. When getOver is true,
                        // loadMoreEnd(false) marks the end of the list; otherwise loadMoreComplete
                        // lets the next page be requested.
                        loadMoreModule.setEnableLoadMore(true);
                        if (response.getOver()) {
                            loadMoreModule.loadMoreEnd(false);
                        } else {
                            loadMoreModule.loadMoreComplete();
                        }
                        ((IncludeSwiperefreshRecyclerviewBinding) collectArticleFragment.getMBinding()).swipeRefreshLayout.setEnabled(true);
                        ((IncludeSwiperefreshRecyclerviewBinding) collectArticleFragment.getMBinding()).swipeRefreshLayout.setRefreshing(false);
                    }
                    return;
                }
            case 3:
                {
                    CollectUrlFragment collectUrlFragment = (CollectUrlFragment) this.target;
                    List list = (List) o;
                    CollectUrlFragment.UrlCompanion urlCompanion = CollectUrlFragment.UrlCompanion;
                    ((IncludeSwiperefreshRecyclerviewBinding) collectUrlFragment.getMBinding()).swipeRefreshLayout.setRefreshing(false);
                    BaseQuickAdapter adapter = collectUrlFragment.getMAdapter();
                    // An empty list installs the empty view before setList clears the rows.
                    if (list.isEmpty()) {
                        RecyclerView recyclerView = ((IncludeSwiperefreshRecyclerviewBinding) collectUrlFragment.getMBinding()).recyclerView;
                        adapter.setEmptyView(ViewExtKt.createEmptyView(recyclerView, ""));
                    }
                    // setList replaces all rows on each emission, so this screen always shows the
                    // full list in one go rather than in pages.
                    adapter.setList(list);
                    return;
                }
            case 4:
                // Cases 4, 5 and 11 to 28 delegate to a static handler on the target's class. Some
                // cast the value to a bean type or List here; the rest pass it as a raw Object.
                CommunitySimpleDetailActivity.onCommentMainChanged((CommunitySimpleDetailActivity) this.target, (CommentMainBean) o);
                return;
            case 5:
                CommunitySimpleFragment.onCommunityDataChanged((CommunitySimpleFragment) this.target, o);
                return;
            case 6:
                {
                    LeagueAssistFragment leagueAssistFragment = (LeagueAssistFragment) this.target;
                    String s = (String) o;
                    int defaultIndex = LeagueAssistFragment.defaultIndex;
                    ((IncludeSwiperefreshRecyclerviewBinding) leagueAssistFragment.getMBinding()).swipeRefreshLayout.setRefreshing(false);
                    // Builds one PlayerAssist per element of the JSON array string by turning each
                    // object back into a string and passing it to JsonUtils.fromJson. For example,
                    // a three-element array gives three rows.
                    ArrayList list = new ArrayList<>();
                    try {
                        JSONArray array = new JSONArray(s);
                        int length = array.length();
                        for (; i < length; i++) {
                            Object o2 = JsonUtils.fromJson(array.getJSONObject(i).toString(), PlayerAssist.class);
                            list.add((PlayerAssist) o2);
                        }
                        BaseQuickAdapter adapter = leagueAssistFragment.adapter;
                        // The parsed rows are applied only when the fragment's adapter exists;
                        // otherwise they are discarded.
                        if (adapter != null) {
                            adapter.setList(list);
                        }
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    return;
                }
            case 7:
                {
                    LeagueMatchFragment leagueMatchFragment = (LeagueMatchFragment) this.target;
                    String s = (String) o;
                    int defaultIndex = LeagueMatchFragment.DEFAULT_INDEX;
                    // Cases 7 to 10 share one rule: a non-null season that differs from the stored
                    // one is saved and triggers a fresh fetch. Re-emitting the same season, or
                    // null, does nothing, so repeated emissions cause no duplicate requests.
                    if (s != null && !Objects.equals(leagueMatchFragment.curSeason, s)) {
                        leagueMatchFragment.curSeason = s;
                        leagueMatchFragment.fetchMatches(0);
                    }
                    return;
                }
            case 8:
                {
                    LeagueScoreFragment leagueScoreFragment = (LeagueScoreFragment) this.target;
                    String s = (String) o;
                    int defaultIndex = LeagueScoreFragment.DEFAULT_INDEX;
                    if (s != null && !Objects.equals(leagueScoreFragment.season, s)) {
                        leagueScoreFragment.season = s;
                        // fetchMatches and fetchScore receive 0, while fetchShots and
                        // fetchLeagueRankValue take no argument.
                        leagueScoreFragment.fetchScore(0);
                    }
                    return;
                }
            case 9:
                {
                    LeagueShotFragment leagueShotFragment = (LeagueShotFragment) this.target;
                    String s = (String) o;
                    int defaultIndex = LeagueShotFragment.DEFAULT_INDEX;
                    if (s != null && !Objects.equals(leagueShotFragment.season, s)) {
                        leagueShotFragment.season = s;
                        leagueShotFragment.fetchShots();
                    }
                    return;
                }
            case 10:
                {
                    LeagueValueRankFragment leagueValueRankFragment = (LeagueValueRankFragment) this.target;
                    String s = (String) o;
                    int defaultIndex = LeagueValueRankFragment.defaultIndex;
                    if (s != null && !Objects.equals(leagueValueRankFragment.curSeason, s)) {
                        leagueValueRankFragment.curSeason = s;
                        leagueValueRankFragment.fetchLeagueRankValue();
                    }
                    return;
                }
            case 11:
                MatchBasketBallFragment.onMatchDataChanged((MatchBasketBallFragment) this.target, o);
                return;
            case 12:
                MatchBasketBallDetailActivity.onLiveScoreChanged((MatchBasketBallDetailActivity) this.target, (BasketLiveScoreBean) o);
                return;
            case 13:
                AnalysisBasketBallFragment.onAnalysisDataChanged((AnalysisBasketBallFragment) this.target, o);
                return;
            case 14:
                BasketTeamInfoActivity.onTeamInfoChanged((BasketTeamInfoActivity) this.target, (TeamInfo) o);
                return;
            case 15:
                LiveMatchScore.onScoreEventChanged((LiveMatchScore) this.target, (ScoreEventBean) o);
                return;
            case 16:
                MatchBasketBallLiveFragment.onLiveDataChanged((MatchBasketBallLiveFragment) this.target, o);
                return;
            case 17:
                HistoryBasketBallFocusActivity.onHistoryDataChanged((HistoryBasketBallFocusActivity) this.target, o);
                return;
            case 18:
                ResultBasketBallFragment.onResultListChanged((ResultBasketBallFragment) this.target, (List) o);
                return;
            case 19:
                DecisionFragment.onHomePageChanged((DecisionFragment) this.target, (HomePageWholeV2Bean) o);
                return;
            case 20:
                MatchFragment.onMatchDataChanged((MatchFragment) this.target, o);
                return;
            case 21:
                MatchDetailActivity.onLiveScoreChanged((MatchDetailActivity) this.target, (LiveScoreBean) o);
                return;
            case 22:
                AnalysisFragment.onAnalysisDataChanged((AnalysisFragment) this.target, o);
                return;
            case 23:
                MatchLiveFragment.onLiveDataChanged((MatchLiveFragment) this.target, o);
                return;
            case 24:
                DiscreteChgActivity.onDiscreteDataChanged((DiscreteChgActivity) this.target, o);
                return;
            case 25:
                FenbeNoWarningFragment.onWarningDataChanged((FenbeNoWarningFragment) this.target, o);
                return;
            case 26:
                BetfairIndexFragment.onIndexDataChanged((BetfairIndexFragment) this.target, o);
                return;
            case 27:
                StaticPredictFragment.onPredictDataChanged((StaticPredictFragment) this.target, o);
                return;
            case 28:
                TransAnalysisFragment.onTradeDataChanged((TransAnalysisFragment) this.target, o);
                return;
            // Any kind without its own case, such as 29 or -1, lands here and must carry a
            // TeamValueFragment target.
            default:
                TeamValueFragment.onTeamValueChanged((TeamValueFragment) this.target, o);
                return;
        }
    }

    /**
     * Takes the target first and the kind second, the reverse of the field order, so callers must
     * pass arguments in this order.
     */
    public ObserverDispatcher(Object o, int i) {
        kind = i;
        target = o;
    }
}
