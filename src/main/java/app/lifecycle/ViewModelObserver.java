/*
 * Routes one observed value to one of many screens. The integer type, fixed at construction,
 * chooses how both the target and the value are cast. It then either calls a static handler on the
 * target's class or runs inline code that updates the target's adapter, bindings and fields. Each
 * onChanged call runs exactly one branch. The inline branches handle paged author lists, syncing
 * collected articles and links, league season changes, and league tables built from JSON strings.
 */
package app.lifecycle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import bean.LiveBasketDataCountPlayerItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.evbevia.lib_base.base.BaseVMBActivity;
import com.evbevia.lib_base.data.bean.ApiResponse;
import com.evbevia.lib_base.data.bean.PageResponse;
import com.evbevia.lib_base.ext.ViewExtKt;

import vlog.model.CommunitySimpleVlogItemBean;
import vlog.model.CommunitySimpleVlogBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import sports.model.LeagueDetail;
import sports.model.LeagueInfo;
import sports.model.LeagueSchedule;
import sports.model.Option;
import sports.model.PlayerGoals;
import sports.model.TeamValue;

import live.LiveDetailBean;

import net.gartario.kqd.base.BaseActivity;
import net.gartario.kqd.data.bean.CollectArticle;
import net.gartario.kqd.data.bean.CollectData;
import net.gartario.kqd.data.bean.CollectUrl;
import net.gartario.kqd.databinding.ActivityAuthorBinding;
import net.gartario.kqd.databinding.FragmentDataLeagueScoreBinding;
import net.gartario.kqd.databinding.FragmentDataMatchScheduleBinding;
import net.gartario.kqd.databinding.IncludeSwiperefreshRecyclerviewBinding;
import net.gartario.kqd.ui.author.AuthorActivity;
import net.gartario.kqd.ui.collect.article.CollectArticleFragment;
import net.gartario.kqd.ui.collect.url.CollectUrlFragment;
import net.gartario.kqd.ui.community.detail.CommunitySimpleDetailActivity;
import net.gartario.kqd.ui.community.simple.CommunitySimpleFragment;
import net.gartario.kqd.ui.info.model.leaguefragments.LeagueAssistFragment;
import net.gartario.kqd.ui.info.model.leaguefragments.LeagueMatchFragment;
import net.gartario.kqd.ui.info.model.leaguefragments.LeagueScoreFragment;
import net.gartario.kqd.ui.info.model.leaguefragments.LeagueShotFragment;
import net.gartario.kqd.ui.info.model.leaguefragments.LeagueValueRankFragment;
import net.gartario.kqd.ui.main.MainActivity;
import net.gartario.kqd.ui.main.basketball.detail.fenxi.AnalysisBasketBallFragment;
import net.gartario.kqd.ui.main.basketball.detail.zhibo.LiveBasketPersonalHighest;
import net.gartario.kqd.ui.main.basketball.detail.zhibo.LiveMatchScore;
import net.gartario.kqd.ui.main.basketball.match.follow.histroy.HistoryBasketBallFocusActivity;
import net.gartario.kqd.ui.main.basketball.match.result.ResultBasketBallFragment;
import net.gartario.kqd.ui.main.disicion.UserDecisionProfileActivity;
import net.gartario.kqd.ui.main.match.MatchCenterFragment;
import net.gartario.kqd.ui.main.match.detail.analysis.AnalysisFragment;
import net.gartario.kqd.ui.main.match.detail.live.LiveMilestone;
import net.gartario.kqd.ui.main.match.detail.member.discrete.discretechg.DiscreteChgActivity;
import net.gartario.kqd.ui.main.match.detail.member.extremerebound.ExtremeReboundFragment;
import net.gartario.kqd.ui.main.match.detail.member.forecast.ForecastAgencyFragment;
import net.gartario.kqd.ui.main.match.detail.member.sameodds.samechg.SameChgActivity;
import net.gartario.kqd.ui.main.match.follow.histroy.HistoryFocusActivity;
import net.gartario.kqd.ui.main.match.result.ResultFragment;
import net.gartario.kqd.ui.main.mine.complaints.ComplaintsReportActivity;
import net.gartario.kqd.ui.main.mine.helpcenter.UserHelpCenterActivity;
import net.gartario.kqd.webscoket.bean.LiveScoreBean;
import net.gartario.kqd.webscoket.bean.basket.BasketLiveScoreBean;

import org.json.JSONArray;
import org.json.JSONException;

import json.JsonUtils;

import vip.VipInfoResponse;

/**
 * Holds no state besides the two final fields, so all behaviour lives in onChanged.
 */
public final class ViewModelObserver implements Observer {
    /**
     * Branch selector. Values 0 to 28 pick specific branches, and any other value, negatives
     * included, falls to the default help-center handler. It must match the runtime class of
     * target, or the cast in onChanged throws ClassCastException.
     */
    public final int type;
    /**
     * The screen that receives the update. It is typed as Object, so any activity or fragment
     * class fits; onChanged casts it according to type.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a target paired with the wrong type only fails when the first
     * value arrives.
     */
    public ViewModelObserver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(final Object obj) {
        // Assigned only in case 9, where it holds the current option id of whichever league bean
        // is in use.
        String optString;
        // Shared loop index for the inline branches. Each call runs a single branch, so every loop
        // that uses it starts from 0. Case 9 also uses it as a flag, where 1 means the parsed bean
        // is missing.
        int i = 0;
        switch (this.type) {
            case 0:
                // Types 0 and 1 pass an ApiResponse to base-class handlers. The other delegating
                // cases likewise call a static method that takes the target first.
                BaseVMBActivity.onApiResponse((BaseVMBActivity) this.target, (ApiResponse) obj);
                return;
            case 1:
                BaseActivity.handleApiResponse((BaseActivity) this.target, (ApiResponse) obj);
                return;
            case 2:
                AuthorActivity authorActivity = (AuthorActivity) this.target;
                PageResponse pageResponse = (PageResponse) obj;
                AuthorActivity.Companion companion = AuthorActivity.Companion;
                // A null page leaves the adapter, the load-more state and the swipe refresh
                // untouched.
                if (pageResponse != null) {
                    // curPage is stored before the check that reads it: page 1 replaces the whole
                    // list, and any later page appends to it.
                    authorActivity.curPage = pageResponse.getCurPage();
                    List mList = pageResponse.getDatas();
                    final BaseQuickAdapter baseQuickAdapter = authorActivity.getMAdapter();
                    if (authorActivity.curPage == 1) {
                        // The empty view is attached only when the first page is empty. An empty
                        // later page just appends nothing.
                        if (mList.isEmpty()) {
                            baseQuickAdapter.setEmptyView(ViewExtKt.createEmptyViewDefault(baseQuickAdapter.getRecyclerView()));
                        }
                        baseQuickAdapter.setList(mList);
                    } else {
                        baseQuickAdapter.addData(mList);
                    }
                    // Load-more is re-enabled after every page. getOver chooses between ending
                    // paging with loadMoreEnd(false) and allowing the next request with
                    // loadMoreComplete. After that, the swipe refresh is re-enabled and its
                    // spinner stopped.
                    BaseLoadMoreModule loadMoreModule = baseQuickAdapter.getLoadMoreModule();
                    loadMoreModule.setEnableLoadMore(true);
                    if (pageResponse.getOver()) {
                        loadMoreModule.loadMoreEnd(false);
                    } else {
                        loadMoreModule.loadMoreComplete();
                    }
                    ((ActivityAuthorBinding) authorActivity.getMBinding()).swipeRefresh.setEnabled(true);
                    ((ActivityAuthorBinding) authorActivity.getMBinding()).swipeRefresh.setRefreshing(false);
                }
                return;
            case 3:
                CollectArticleFragment collectArticleFragment = (CollectArticleFragment) this.target;
                CollectData data = (CollectData) obj;
                CollectArticleFragment.Companion companion2 = CollectArticleFragment.Companion;
                // Uncollect path: searches the list by article id, removes only the first match
                // and returns, so any later duplicate stays. If no id matches, nothing changes.
                if (!data.getCollect()) {
                    int size = collectArticleFragment.getMAdapter().getData().size();
                    while (i < size) {
                        if (((CollectArticle) collectArticleFragment.getMAdapter().getData().get(i)).getId() == data.getId()) {
                            collectArticleFragment.getMAdapter().removeAt(i);
                            // When the removal empties the list, an empty view with an empty
                            // message is set and setList(null) resets the adapter data.
                            if (collectArticleFragment.getMAdapter().getData().isEmpty()) {
                                BaseQuickAdapter adapter = collectArticleFragment.getMAdapter();
                                RecyclerView recyclerView = ((IncludeSwiperefreshRecyclerviewBinding) collectArticleFragment.getMBinding()).recyclerView;
                                adapter.setEmptyView(ViewExtKt.createEmptyView(recyclerView, ""));
                                collectArticleFragment.getMAdapter().setList(null);
                                return;
                            }
                            return;
                        }
                        i++;
                    }
                    return;
                }
                // Collect path: the article already in the list moves to position 0 and gets a
                // fixed date label, and the other items keep their relative order. If no id
                // matches, nothing changes.
                int size2 = collectArticleFragment.getMAdapter().getData().size();
                for (int i3 = 0; i3 < size2; i3++) {
                    if (((CollectArticle) collectArticleFragment.getMAdapter().getData().get(i3)).getId() == data.getId()) {
                        // The copy is needed because the next lines insert into the adapter's own
                        // list through a subList view, so the tail must come from the unchanged
                        // copy. Example: data [A,B,C,D] with C matching at 2; the view [A,B]
                        // becomes [C,A,B], the copy's tail from 3 is [D], and the new list is
                        // [C,A,B,D].
                        ArrayList arrayList = new ArrayList(collectArticleFragment.getMAdapter().getData());
                        List subList = collectArticleFragment.getMAdapter().getData().subList(0, i3);
                        CollectArticle collectArticle = (CollectArticle) arrayList.get(i3);
                        // The ArrayList copy is shallow, so this label change applies to the same
                        // object the adapter shows.
                        collectArticle.setNiceDate("刚刚");
                        // This insert goes through the view, so the adapter's backing list holds
                        // the item twice, as [C,A,B,C,D] in the example, until setList replaces
                        // it.
                        subList.add(0, collectArticle);
                        ArrayList mList = new ArrayList();
                        mList.addAll(subList);
                        mList.addAll(arrayList.subList(i3 + 1, arrayList.size()));
                        collectArticleFragment.getMAdapter().setList(mList);
                        return;
                    }
                }
                return;
            case 4:
                // URL entries are matched by link through Objects.equals, so two null links also
                // count as equal.
                CollectUrlFragment collectUrlFragment = (CollectUrlFragment) this.target;
                CollectData data2 = (CollectData) obj;
                CollectUrlFragment.UrlCompanion urlCompanion = CollectUrlFragment.UrlCompanion;
                // Uncollect removes the first item whose link matches. A list emptied by the
                // removal gets the empty view and setList(null), as in the article case.
                if (!data2.getCollect()) {
                    int size3 = collectUrlFragment.getMAdapter().getData().size();
                    while (i < size3) {
                        if (Objects.equals(((CollectUrl) collectUrlFragment.getMAdapter().getData().get(i)).getLink(), data2.getLink())) {
                            collectUrlFragment.getMAdapter().removeAt(i);
                            if (collectUrlFragment.getMAdapter().getData().isEmpty()) {
                                BaseQuickAdapter adapter2 = collectUrlFragment.getMAdapter();
                                RecyclerView recyclerView2 = ((IncludeSwiperefreshRecyclerviewBinding) collectUrlFragment.getMBinding()).recyclerView;
                                adapter2.setEmptyView(ViewExtKt.createEmptyView(recyclerView2, ""));
                                collectUrlFragment.getMAdapter().setList(null);
                                return;
                            }
                            return;
                        }
                        i++;
                    }
                    return;
                }
                // Collect keeps the row in place: only its id is replaced from CollectData, and
                // only that row is redrawn with notifyItemChanged.
                int size4 = collectUrlFragment.getMAdapter().getData().size();
                while (i < size4) {
                    if (Objects.equals(((CollectUrl) collectUrlFragment.getMAdapter().getData().get(i)).getLink(), data2.getLink())) {
                        ((CollectUrl) collectUrlFragment.getMAdapter().getData().get(i)).setId(data2.getId());
                        collectUrlFragment.getMAdapter().notifyItemChanged(i);
                        return;
                    }
                    i++;
                }
                return;
            case 5:
                // Cases 5, 6 and 12 to 28 pass the value to a static handler on the target's
                // class, cast where the handler needs a specific type and passed as a plain Object
                // otherwise.
                CommunitySimpleDetailActivity.onDetailLoaded((CommunitySimpleDetailActivity) this.target, (CommunitySimpleVlogItemBean) obj);
                return;
            case 6:
                CommunitySimpleFragment.onVlogListLoaded((CommunitySimpleFragment) this.target, (CommunitySimpleVlogBean) obj);
                return;
            case 7:
                LeagueAssistFragment leagueAssistFragment = (LeagueAssistFragment) this.target;
                String str = (String) obj;
                int assistDefaultIndex = LeagueAssistFragment.DEFAULT_INDEX;
                // A null season, or the season already shown, is ignored, so repeated emissions of
                // the same value do not trigger a refetch.
                if (str == null || Objects.equals(leagueAssistFragment.curSeason, str)) {
                    return;
                }
                // curSeason is updated before fetchAssist, so the same season arriving again is
                // skipped by the check above.
                leagueAssistFragment.curSeason = str;
                leagueAssistFragment.fetchAssist();
                return;
            case 8:
                LeagueMatchFragment leagueMatchFragment = (LeagueMatchFragment) this.target;
                String str2 = (String) obj;
                int matchDefaultIndex = LeagueMatchFragment.DEFAULT_INDEX;
                ((FragmentDataMatchScheduleBinding) leagueMatchFragment.getMBinding()).swipeRefresh.setRefreshing(false);
                // The refresh spinner is stopped before parsing. The JSON string is turned into
                // the schedule bean and stored in matchBean before updateFilterVisibility runs.
                LeagueSchedule leagueSchedule = (LeagueSchedule) JsonUtils.fromJson(str2, LeagueSchedule.class);
                leagueMatchFragment.matchBean = leagueSchedule;
                leagueMatchFragment.updateFilterVisibility();
                LeagueSchedule leagueSchedule2 = leagueMatchFragment.matchBean;
                // A null schedule skips both option and round handling, but updateList still runs
                // at the end.
                if (leagueSchedule2 != null) {
                    List<Option> options = leagueSchedule2.getOptions();
                    // The option selector is shown (0 is View.VISIBLE) only when there are two or
                    // more options, and hidden (8 is View.GONE) otherwise.
                    if (options != null && options.size() > 1) {
                        ViewDataBinding mBinding = leagueMatchFragment.getMBinding();
                        ((FragmentDataMatchScheduleBinding) mBinding).roundTextView2.setVisibility(0);
                    } else {
                        ViewDataBinding mBinding2 = leagueMatchFragment.getMBinding();
                        ((FragmentDataMatchScheduleBinding) mBinding2).roundTextView2.setVisibility(8);
                    }
                    // Looks for the option whose id equals options_cur. On a match, optionIndex
                    // and the label are set; with no match both keep their previous values.
                    if (options != null) {
                        LeagueSchedule leagueSchedule3 = leagueMatchFragment.matchBean;
                        String curOptions = leagueSchedule3.getOptions_cur();
                        int size5 = options.size();
                        int index = 0;
                        while (index < size5) {
                            Option option = options.get(index);
                            if (Objects.equals(option.getId(), curOptions)) {
                                leagueMatchFragment.optionIndex = index;
                                ViewDataBinding mBinding3 = leagueMatchFragment.getMBinding();
                                ((FragmentDataMatchScheduleBinding) mBinding3).roundTextView2.setText(option.getName_cn());
                                break;
                            }
                            index++;
                        }
                    }
                }
                LeagueSchedule leagueSchedule4 = leagueMatchFragment.matchBean;
                if (leagueSchedule4 != null) {
                    List<LeagueSchedule.Round> rounds = leagueSchedule4.getRounds();
                    // The round selector follows the same rule: it is shown only when there is
                    // more than one round.
                    if (rounds != null && rounds.size() > 1) {
                        ViewDataBinding mBinding4 = leagueMatchFragment.getMBinding();
                        ((FragmentDataMatchScheduleBinding) mBinding4).roundTextView.setVisibility(0);
                    } else {
                        ViewDataBinding mBinding5 = leagueMatchFragment.getMBinding();
                        ((FragmentDataMatchScheduleBinding) mBinding5).roundTextView.setVisibility(8);
                    }
                    if (rounds != null) {
                        LeagueSchedule leagueSchedule5 = leagueMatchFragment.matchBean;
                        String round_cur = leagueSchedule5.getRounds_cur();
                        // roundIndex first takes the numeric value of rounds_cur as a fallback,
                        // and the position of the matching round then replaces it. Example: ids
                        // "10","11","12" with rounds_cur "11" parse to 11, then the match at
                        // position 1 sets roundIndex to 1; with no match it stays 11. A
                        // non-numeric rounds_cur throws NumberFormatException here.
                        leagueMatchFragment.roundIndex = Integer.parseInt(round_cur);
                        int size6 = rounds.size();
                        // i is still 0 here, since no earlier step of this case changes it.
                        while (i < size6) {
                            LeagueSchedule.Round round = rounds.get(i);
                            if (Objects.equals(round.getId(), round_cur)) {
                                leagueMatchFragment.roundIndex = i;
                                ViewDataBinding mBinding6 = leagueMatchFragment.getMBinding();
                                ((FragmentDataMatchScheduleBinding) mBinding6).roundTextView.setText(round.getName());
                                break;
                            }
                            i++;
                        }
                        // Round buttons are refreshed with the final index whether or not a round
                        // matched.
                        leagueMatchFragment.updateRoundButtons(leagueMatchFragment.roundIndex);
                    }
                }
                leagueMatchFragment.updateList();
                return;
            case 9:
                LeagueScoreFragment leagueScoreFragment = (LeagueScoreFragment) this.target;
                String str3 = (String) obj;
                int scoreDefaultIndex = LeagueScoreFragment.DEFAULT_INDEX;
                ((FragmentDataLeagueScoreBinding) leagueScoreFragment.getMBinding()).swipeRefresh.setRefreshing(false);
                // leagueType 1 parses a LeagueDetail into footballOptions and sets its league id,
                // and 2 parses a LeagueInfo into cupScoreBean. Any other type parses nothing and
                // keeps the earlier beans.
                int leagueType = leagueScoreFragment.leagueType;
                if (leagueType == 1) {
                    Object parsedDetail = JsonUtils.fromJson(str3, LeagueDetail.class);
                    LeagueDetail leagueDetail = (LeagueDetail) parsedDetail;
                    leagueScoreFragment.footballOptions = leagueDetail;
                    leagueDetail.setLeague_id(leagueScoreFragment.leagueId);
                } else if (leagueType == 2) {
                    Object parsedInfo = JsonUtils.fromJson(str3, LeagueInfo.class);
                    leagueScoreFragment.cupScoreBean = (LeagueInfo) parsedInfo;
                }
                int leagueType2 = leagueScoreFragment.leagueType;
                // i becomes 1 when the bean for the current type is null, which skips all option
                // handling below. updateView still runs.
                if ((leagueType2 == 1 && leagueScoreFragment.footballOptions == null) || (leagueType2 == 2 && leagueScoreFragment.cupScoreBean == null)) {
                    i = 1;
                }
                List<Option> options2 = null;
                if (i == 0) {
                    int leagueType3 = leagueScoreFragment.leagueType;
                    // Every leagueType other than 1 reads cupScoreBean, null-checked because it
                    // may never have been set.
                    if (leagueType3 == 1) {
                        LeagueDetail leagueDetail2 = leagueScoreFragment.footballOptions;
                        options2 = leagueDetail2.getOptions();
                    } else {
                        LeagueInfo leagueInfo = leagueScoreFragment.cupScoreBean;
                        if (leagueInfo != null) {
                            options2 = leagueInfo.getOptions();
                        }
                    }
                    // The option bar (linearLayout) is shown for two or more options and hidden
                    // otherwise.
                    if (options2 != null && options2.size() > 1) {
                        ((FragmentDataLeagueScoreBinding) leagueScoreFragment.getMBinding()).linearLayout.setVisibility(0);
                    } else {
                        ((FragmentDataLeagueScoreBinding) leagueScoreFragment.getMBinding()).linearLayout.setVisibility(8);
                    }
                    if (options2 != null) {
                        if (leagueScoreFragment.leagueType == 1) {
                            LeagueDetail leagueDetail3 = leagueScoreFragment.footballOptions;
                            optString = leagueDetail3.getOptions_cur();
                        } else {
                            LeagueInfo leagueInfo2 = leagueScoreFragment.cupScoreBean;
                            optString = leagueInfo2 != null ? leagueInfo2.getOptions_cur() : null;
                        }
                        // The loop starts at 0 because i is still 0 inside this branch. The first
                        // option whose id equals optString sets selectedIndex and the label; with
                        // no match the earlier selection stays.
                        int size7 = options2.size();
                        while (i < size7) {
                            Option option2 = options2.get(i);
                            if (option2.getId().equals(optString)) {
                                leagueScoreFragment.selectedIndex = i;
                                ((FragmentDataLeagueScoreBinding) leagueScoreFragment.getMBinding()).textView.setText(option2.getName_cn());
                                break;
                            }
                            i++;
                        }
                    }
                }
                // Runs on every path of this case, including missing data.
                leagueScoreFragment.updateView();
                return;
            case 10:
                LeagueShotFragment leagueShotFragment = (LeagueShotFragment) this.target;
                String str4 = (String) obj;
                int shotDefaultIndex = LeagueShotFragment.DEFAULT_INDEX;
                ((IncludeSwiperefreshRecyclerviewBinding) leagueShotFragment.getMBinding()).swipeRefresh.setRefreshing(false);
                // The string must be a JSON array. Each element is turned back into text and
                // parsed by JsonUtils into a PlayerGoals row.
                ArrayList arrayList2 = new ArrayList();
                try {
                    JSONArray jSONArray = new JSONArray(str4);
                    int length = jSONArray.length();
                    while (i < length) {
                        Object parsedGoals = JsonUtils.fromJson(jSONArray.getJSONObject(i).toString(), PlayerGoals.class);
                        arrayList2.add((PlayerGoals) parsedGoals);
                        i++;
                    }
                    // The adapter is filled only after the whole array has parsed and only when
                    // shotAdapter exists; the new list replaces the old one.
                    BaseQuickAdapter baseQuickAdapter2 = leagueShotFragment.shotAdapter;
                    if (baseQuickAdapter2 != null) {
                        baseQuickAdapter2.setList(arrayList2);
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 11:
                LeagueValueRankFragment leagueValueRankFragment = (LeagueValueRankFragment) this.target;
                String str5 = (String) obj;
                int valueRankDefaultIndex = LeagueValueRankFragment.DEFAULT_INDEX;
                ((IncludeSwiperefreshRecyclerviewBinding) leagueValueRankFragment.getMBinding()).swipeRefresh.setRefreshing(false);
                // Same flow as the shot list: a JSON array becomes TeamValue rows, which replace
                // the adapter's list only if every element parsed.
                ArrayList arrayList3 = new ArrayList();
                try {
                    JSONArray jSONArray2 = new JSONArray(str5);
                    int length2 = jSONArray2.length();
                    while (i < length2) {
                        Object parsedValue = JsonUtils.fromJson(jSONArray2.getJSONObject(i).toString(), TeamValue.class);
                        arrayList3.add((TeamValue) parsedValue);
                        i++;
                    }
                    BaseQuickAdapter baseQuickAdapter3 = leagueValueRankFragment.adapter;
                    if (baseQuickAdapter3 != null) {
                        baseQuickAdapter3.setList(arrayList3);
                    }
                    return;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    return;
                }
            case 12:
                MainActivity.onLoginStateChanged((MainActivity) this.target, (Boolean) obj);
                return;
            case 13:
                AnalysisBasketBallFragment.onLiveDetailLoaded((AnalysisBasketBallFragment) this.target, (LiveDetailBean) obj);
                return;
            case 14:
                LiveBasketPersonalHighest.onPlayerDataLoaded((LiveBasketPersonalHighest) this.target, (LiveBasketDataCountPlayerItemBean) obj);
                return;
            case 15:
                LiveMatchScore.onScoreChanged((LiveMatchScore) this.target, (BasketLiveScoreBean) obj);
                return;
            case 16:
                HistoryBasketBallFocusActivity.onFocusListLoaded((HistoryBasketBallFocusActivity) this.target, (List) obj);
                return;
            case 17:
                ResultBasketBallFragment.onResultChanged((ResultBasketBallFragment) this.target, obj);
                return;
            case 18:
                UserDecisionProfileActivity.onVipDataChanged((UserDecisionProfileActivity) this.target, (VipInfoResponse) obj);
                return;
            case 19:
                MatchCenterFragment.onFilterUpdated((MatchCenterFragment) this.target, obj);
                return;
            case 20:
                AnalysisFragment.onLiveDetailLoaded((AnalysisFragment) this.target, (LiveDetailBean) obj);
                return;
            case 21:
                LiveMilestone.onScoreChanged((LiveMilestone) this.target, (LiveScoreBean) obj);
                return;
            case 22:
                DiscreteChgActivity.onAvgOddsChgLoaded((DiscreteChgActivity) this.target, obj);
                return;
            case 23:
                ExtremeReboundFragment.handleRecordError((ExtremeReboundFragment) this.target, obj);
                return;
            case 24:
                ForecastAgencyFragment.onForecastErrorInfo((ForecastAgencyFragment) this.target, obj);
                return;
            case 25:
                SameChgActivity.onSameChgLoaded((SameChgActivity) this.target, obj);
                return;
            case 26:
                HistoryFocusActivity.onUpdateNeeded((HistoryFocusActivity) this.target, obj);
                return;
            case 27:
                ResultFragment.onResultListLoaded((ResultFragment) this.target, (List) obj);
                return;
            case 28:
                ComplaintsReportActivity.onReportChanged((ComplaintsReportActivity) this.target, obj);
                return;
            // Catches every type not listed above, including negatives and values above 28.
            default:
                UserHelpCenterActivity.onFinishRequested((UserHelpCenterActivity) this.target, obj);
                return;
        }
    }
}
