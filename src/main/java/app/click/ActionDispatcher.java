/*
 * Implements eight listener and callback interfaces in one class. The constructor fixes a target
 * object and an integer kind. Each callback casts target to the type its kind expects, then either
 * acts inline or forwards to a static method on that type. An instance is only meant to receive
 * the callback its kind belongs to. eventOf, onOptionsSelect and onResponse ignore kind
 * altogether.
 */
package app.click;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evbevia.qiuce.ui.worldcup.WorldCupFragment;
import com.qiyukf.nimlib.r.d_2;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.session.l_2;
import com.qiyukf.unicorn.api.event.EventProcessFactory;
import com.qiyukf.unicorn.api.event.UnicornEventBase;

import java.util.List;
import java.util.Set;

import image.ContextEvent;

import kotlin.jvm.internal.Intrinsics;

import layout.RefreshLayoutView;

import net.gartario.kqd.databinding.ActivityAuthorBinding;
import net.gartario.kqd.databinding.FragmentWorldCupBinding;
import net.gartario.kqd.ui.author.AuthorActivity;
import net.gartario.kqd.ui.collect.CollectActivity;
import net.gartario.kqd.ui.collect.article.CollectArticleFragment;
import net.gartario.kqd.ui.community.detail.CommunitySimpleDetailActivity;
import net.gartario.kqd.ui.community.simple.CommunitySimpleFragment;
import net.gartario.kqd.ui.main.home.HomeFragment;
import net.gartario.kqd.ui.main.match.detail.member.index.BiFaIndexBankerProfitAndLoss;
import net.gartario.kqd.ui.main.match.detail.member.sameodds.samechg.SameChgActivity;
import net.gartario.kqd.ui.main.mine.attend.UserAttendExpertActivity;
import net.gartario.kqd.ui.main.mine.fans.UserFansActivity;
import net.gartario.kqd.ui.main.mine.helpcenter.UserHelpCenterActivity;
import net.gartario.kqd.ui.main.profit.DiscreateFragment;
import net.gartario.kqd.ui.main.profit.ProfitFragment;
import net.gartario.kqd.ui.main.profit.SameFragment;
import net.gartario.kqd.ui.main.wechat.WechatChildFragment;
import net.gartario.kqd.ui.main.wechat.WechatFragment;
import net.gartario.kqd.ui.search.result.SearchResultActivity;
import net.gartario.kqd.ui.worldcup.WorldCupActivity;

import refresh.RefreshListener;

// Each instance serves one callback on one target, picked by kind.
public final class ActionDispatcher implements RefreshListener, d_2.a_2, com.qiyukf.nimlib.net.a.d.b.a_2, EventProcessFactory,
        TabLayoutMediator.TabConfigurationStrategy, OnOptionsSelectListener, ActivityResultCallback<ActivityResult>, OnLoadMoreListener {
    /**
     * Selects the branch in every switch below. A kind that a switch does not list reaches its
     * default case, which casts target to that case's type and throws ClassCastException if target
     * is something else.
     */
    public final int kind;
    /**
     * Receiver of the callback, typed only as Object. Its real type depends on kind and is
     * recovered by a cast in each branch. The checkNotNullParameter calls throw if it is null.
     */
    public final Object target;

    @Override
    public final void onLoadMore() {
        // Kinds 7, 9-12, 14-16, 18, 20 and 21 are listed. Every other kind, including ones meant
        // for other callbacks, goes to SearchResultActivity.
        switch (kind) {
            case 7:
                {
                    AuthorActivity authorActivity = (AuthorActivity) target;
                    AuthorActivity.Companion companion = AuthorActivity.Companion;
                    Intrinsics.checkNotNullParameter(authorActivity, "this$0");
                    ((ActivityAuthorBinding) authorActivity.getMBinding()).refreshLayout.setEnabled(false);
                    // Pre-increment: page is advanced and stored before the call, so with page 1
                    // the request asks for page 2 and the field now holds 2.
                    authorActivity.getMViewModel().requestData(authorActivity.authorId, ++authorActivity.page);
                    return;
                }
            case 9:
                CollectArticleFragment.onLoadMore((CollectArticleFragment) target);
                return;
            case 10:
                CommunitySimpleDetailActivity.onLoadMore((CommunitySimpleDetailActivity) target);
                return;
            case 11:
                CommunitySimpleFragment.onLoadMore((CommunitySimpleFragment) target);
                return;
            case 12:
                HomeFragment.onLoadMore((HomeFragment) target);
                return;
            case 14:
                SameChgActivity.onLoadMore((SameChgActivity) target);
                return;
            case 15:
                UserAttendExpertActivity.onLoadMore((UserAttendExpertActivity) target);
                return;
            case 16:
                UserFansActivity.onLoadMore((UserFansActivity) target);
                return;
            case 18:
                DiscreateFragment.onLoadMore((DiscreateFragment) target);
                return;
            case 20:
                SameFragment.onLoadMore((SameFragment) target);
                return;
            case 21:
                WechatChildFragment.onLoadMore((WechatChildFragment) target);
                return;
            default:
                SearchResultActivity.onLoadMore((SearchResultActivity) target);
                return;
        }
    }

    @Override
    public final void onRefreshRequested(RefreshLayoutView it) {
        // Only kind 0 targets the fragment; all other kinds are treated as WorldCupActivity.
        switch (kind) {
            case 0:
                {
                    WorldCupFragment worldCupFragment = (WorldCupFragment) target;
                    Intrinsics.checkNotNullParameter(worldCupFragment, "this$0");
                    Intrinsics.checkNotNullParameter(it, "it");
                    // The web page is reloaded only once agentWeb exists. Before that, the pull
                    // does nothing but close the indicator below.
                    if (worldCupFragment.agentWeb != null) {
                        worldCupFragment.refresh();
                    }
                    ((FragmentWorldCupBinding) worldCupFragment.getMBinding()).refreshLayout.finishRefresh(500);
                    return;
                }
            default:
                {
                    WorldCupActivity worldCupActivity = (WorldCupActivity) target;
                    WorldCupActivity.Companion companion = WorldCupActivity.Companion;
                    Intrinsics.checkNotNullParameter(worldCupActivity, "this$0");
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Same rule as the fragment branch: reload only when agentWeb is set.
                    if (worldCupActivity.agentWeb != null) {
                        worldCupActivity.refresh();
                    }
                    ((FragmentWorldCupBinding) worldCupActivity.getMBinding()).refreshLayout.finishRefresh(500);
                    return;
                }
        }
    }

    @Override
    public final UnicornEventBase eventOf(int type) {
        // Ignores kind. Target must be a Context, and it is wrapped in a ContextEvent only when
        // type is 5; every other type gets null.
        Context context = (Context) target;
        Intrinsics.checkNotNullParameter(context, "$context");
        return type == 5 ? new ContextEvent(context) : null;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // Kind 8 labels tabs from CollectActivity; any other kind is handed to WechatFragment.
        switch (kind) {
            case 8:
                {
                    CollectActivity collectActivity = (CollectActivity) target;
                    CollectActivity.Companion companion = CollectActivity.Companion;
                    Intrinsics.checkNotNullParameter(collectActivity, "this$0");
                    Intrinsics.checkNotNullParameter(tab, "tab");
                    // Tab position i indexes titles directly, so titles needs an entry for every
                    // position the mediator configures.
                    tab.setText(collectActivity.titles.get(i));
                    return;
                }
            default:
                WechatFragment.configureTab((WechatFragment) target, tab, i);
                return;
        }
    }

    /**
     * Argument order is target first, then kind, the reverse of the field order.
     */
    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onOptionsSelect(int i, int i5, int i9, View view) {
        // Ignores kind and forwards the three selected option indices and the view unchanged.
        BiFaIndexBankerProfitAndLoss.onCompanySelected((BiFaIndexBankerProfitAndLoss) target, i, i5, i9, view);
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        // Kind 17 goes to the help center, every other kind to ProfitFragment.
        switch (kind) {
            case 17:
                UserHelpCenterActivity.handleDeleteResult((UserHelpCenterActivity) target, obj);
                return;
            default:
                ProfitFragment.onResult((ProfitFragment) target, obj);
                return;
        }
    }

    @Override
    public final void onResponse(String str, int i, Throwable th) {
        // Ignores kind and forwards all three arguments to a static method on the target's class.
        com.qiyukf.nimlib.d.f.a_2.c((com.qiyukf.nimlib.d.f.a_2) target, str, i, th);
    }

    @Override
    public final Object transform(Object it) {
        // Kinds 1, 3 and 4 are listed. Every other kind expects target to be a Pair and the
        // argument to be an IMMessage.
        switch (kind) {
            case 1:
                return com.qiyukf.nimlib.d.c.g.a_2.g((com.qiyukf.nimlib.d.c.g.a_2) target, (Pair) it);
            case 3:
                return com.qiyukf.nimlib.l.j_2.b((List) target, (IMMessage) it);
            case 4:
                // Returns a boxed Boolean that is true when the String argument is in the target
                // set; for example, "a" with a set holding "a" gives true.
                return ((Set) target).contains((String) it);
            default:
                return l_2.h((Pair) target, (IMMessage) it);
        }
    }
}
