/*
 * Routes item-child clicks from list adapters to the screen that owns the list, using one listener
 * class for many screens. The constructor stores a target object and an integer kind.
 * onItemChildClick switches on kind and casts target to the matching screen type. It then either
 * handles the click inline, as kind 0 does for an article's collected state through the author
 * view model, or passes adapter, view and position to that screen's static handleItemChildClick.
 * Kind and target must agree, because a mismatch shows up as a ClassCastException at click time,
 * not at construction.
 */
package net.gartario.kqd.ui.author;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.Objects;

import net.gartario.kqd.data.bean.Article;

import net.gartario.kqd.ui.collect.article.CollectArticleFragment;
import net.gartario.kqd.ui.community.addvlog.CommunityAddVlogActivity;
import net.gartario.kqd.ui.main.feature.FeatureFragment;
import net.gartario.kqd.ui.main.home.HomeFragment;
import net.gartario.kqd.ui.main.match.detail.member.value.common.TeamCommonFragment;
import net.gartario.kqd.ui.main.value.ValueFragment;
import net.gartario.kqd.ui.main.wechat.WechatChildFragment;
import net.gartario.kqd.ui.search.result.SearchResultActivity;

public final class AuthorChildClickListener implements OnItemChildClickListener {
    /**
     * Dispatch selector: 0 through 7 pick a named screen, and any other value, negatives included,
     * falls through to the search-result handler.
     */
    public final int kind;
    /**
     * Screen instance that receives the click; its runtime type must match the case chosen by
     * kind.
     */
    public final Object target;

    public AuthorChildClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // kind selects the screen whose child-click handler receives the event
        switch (kind) {
            // Author page: tapping a child toggles the article's collected state. An already
            // collected item is uncollected and any other item is collected. On success the row
            // at position shows the new state.
            case 0: {
                AuthorActivity activity = (AuthorActivity) this.target;
                Article article = activity.getArticleAdapter().getItem(position);
                AuthorViewModel mViewModel = activity.getMViewModel();
                Objects.requireNonNull(mViewModel);
                // The requested state is read before the request and captured, so the callback
                // writes the value that was asked for, not whatever the article holds when the
                // response arrives. Example: getCollect() false gives collect true, so
                // collectArticle runs and the callback sets true.
                boolean collect = !article.getCollect();
                kotlin.jvm.functions.Function0<Object> callback = () -> {
                    article.setCollect(collect);
                    // Refreshes only one row, using the click-time position captured by the lambda
                    // rather than looking the article up again.
                    activity.getArticleAdapter().notifyItemChanged(position);
                    return kotlin.Unit.INSTANCE;
                };
                if (collect) {
                    mViewModel.collectArticle(article.getId(), callback);
                } else {
                    mViewModel.unCollectArticle(article.getId(), callback);
                }
                return;
            }
            case 1:
                CollectArticleFragment.handleItemChildClick((CollectArticleFragment) this.target, adapter, view, position);
                return;
            case 2:
                CommunityAddVlogActivity.handleItemChildClick((CommunityAddVlogActivity) this.target, adapter, view, position);
                return;
            case 3:
                FeatureFragment.handleItemChildClick((FeatureFragment) this.target, adapter, view, position);
                return;
            case 4:
                HomeFragment.handleItemChildClick((HomeFragment) this.target, adapter, view, position);
                return;
            case 5:
                TeamCommonFragment.handleItemChildClick((TeamCommonFragment) this.target, adapter, view, position);
                return;
            case 6:
                ValueFragment.handleItemChildClick((ValueFragment) this.target, adapter, view, position);
                return;
            case 7:
                WechatChildFragment.handleItemChildClick((WechatChildFragment) this.target, adapter, view, position);
                return;
            // Covers every kind not matched above, so any unlisted value reaches the search-result
            // screen.
            default:
                SearchResultActivity.handleItemChildClick((SearchResultActivity) this.target, adapter, view, position);
                return;
        }
    }
}
