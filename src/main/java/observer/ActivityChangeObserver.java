/*
 * Reacts to LiveData updates for seven screens, chosen by an integer kind fixed at construction
 * along with the owning screen. onChanged casts owner and the emitted value to the types that kind
 * expects. Kinds 0 to 3 hand off to static callbacks on the screen, while kind 4, kind 5 and the
 * default update adapters, the cache or screen fields right here. A mismatch between kind, owner
 * and emitted value throws ClassCastException.
 */
package observer;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.evbevia.lib_base.data.bean.PageResponse;
import com.evbevia.lib_base.ext.ViewExtKt;

import java.util.List;

import net.gartario.kqd.data.bean.LoginSignBean;
import net.gartario.kqd.data.local.CacheManager;
import net.gartario.kqd.databinding.ActivitySearchResultBinding;
import net.gartario.kqd.ui.main.mine.nick.UpdateUserNameActivity;
import net.gartario.kqd.ui.main.mine.profile.UpdateUserProfileActivity;
import net.gartario.kqd.ui.main.mine.renewal.UserMemberRenewalActivity;
import net.gartario.kqd.ui.main.wechat.WechatFragment;
import net.gartario.kqd.ui.search.SearchActivity;
import net.gartario.kqd.ui.search.result.SearchResultActivity;
import net.gartario.kqd.ui.worldcup.WorldCupActivity;
import net.gartario.kqd.utils.MatchBannerInfoUtils;

import vip.UserMemberRenewalBean;

/**
 * @description: Activity的变化
 */
public final class ActivityChangeObserver implements Observer {
    public final Object owner;
    /**
     * Any value outside 0 to 5 goes to the WorldCupActivity branch.
     */
    public final int kind;

    /**
     * 对应业务回调
     *
     * @see UpdateUserNameActivity
     * @see UpdateUserProfileActivity
     * @see UserMemberRenewalActivity
     * @see WechatFragment
     * @see SearchActivity
     * @see SearchResultActivity
     * @see WorldCupActivity
     */
    @Override
    public final void onChanged(Object args) {
        switch (this.kind) {
            case 0:
                UpdateUserNameActivity.onUpdateFinished((UpdateUserNameActivity) owner, args);
                return;
            case 1:
                UpdateUserProfileActivity.onProfileUpdated((UpdateUserProfileActivity) owner, args);
                return;
            case 2:
                UserMemberRenewalActivity.onRenewalDataChanged((UserMemberRenewalActivity) owner, (UserMemberRenewalBean) args);
                return;
            case 3:
                WechatFragment.onListLoaded((WechatFragment) owner, (List) args);
                return;
            // Shows the search history, then stores the same list through CacheManager, so the
            // saved history matches what is displayed.
            case 4: {
                SearchActivity activity = (SearchActivity) owner;
                List<String> list = (List<String>) args;
                activity.getHistoryAdapter().setList(list);
                CacheManager.INSTANCE.saveSearchHistoryData(list);
                return;
            }
            // Handles paged search results; a null response changes nothing and leaves the loading
            // and refresh state as it was.
            case 5: {
                SearchResultActivity activity = (SearchResultActivity) this.owner;
                PageResponse response = (PageResponse) args;
                if (response != null) {
                    // curPage is stored before the branch, so the activity's page counter follows
                    // the page the response reports.
                    activity.curPage = response.getCurPage();
                    List datas = response.getDatas();
                    BaseQuickAdapter adapter = activity.getSearchAdapter();
                    // Page 1 replaces the list, so curPage 1 with empty datas shows the empty view
                    // and clears the list; later pages append, so curPage 2 adds its datas after
                    // page 1.
                    if (activity.curPage == 1) {
                        // 首页无数据时显示空布局
                        if (datas.isEmpty()) {
                            adapter.setEmptyView(ViewExtKt.createEmptyViewDefault(adapter.getRecyclerView()));
                        }
                        adapter.setList(datas);
                    } else {
                        adapter.addData(datas);
                    }
                    // Load-more is re-enabled on each response; afterwards the swipe refresh is
                    // re-enabled and its spinner stopped, whether or not more pages remain.
                    BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
                    loadMoreModule.setEnableLoadMore(true);
                    // 没有更多数据时结束加载更多，否则完成本次加载
                    if (response.getOver()) {
                        loadMoreModule.loadMoreEnd(false);
                    } else {
                        loadMoreModule.loadMoreComplete();
                    }
                    ((ActivitySearchResultBinding) activity.getMBinding()).refreshLayout.swipeRefresh.setEnabled(true);
                    ((ActivitySearchResultBinding) activity.getMBinding()).refreshLayout.swipeRefresh.setRefreshing(false);
                }
                return;
            }
            // The emitted value is ignored here; the world cup url is read from the
            // MatchBannerInfoUtils singleton, and the page refreshes only when that entry is
            // non-null, otherwise the activity keeps its current url.
            default: {
                // 世界杯广告
                WorldCupActivity activity = (WorldCupActivity) this.owner;
                MatchBannerInfoUtils.Companion companion = MatchBannerInfoUtils.Companion;
                if (companion.getInstance().getWorldcup() != null) {
                    LoginSignBean.WorldcupBean worldcupBean = companion.getInstance().getWorldcup();
                    activity.url = worldcupBean.getUrl();
                    activity.refresh();
                }
                return;
            }
        }
    }

    public ActivityChangeObserver(Object owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
