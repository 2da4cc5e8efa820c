/*
 * A single callback class implementing five listener interfaces, each instance forwarding to one
 * target object chosen when it was built. The int `a` picks which handler the load-more,
 * activity-result and transform callbacks route to. The target is cast to that handler's expected
 * type. The navigation and response callbacks ignore `a` and always cast the target to one fixed
 * type.
 */
package com.qiyukf.nimlib.d.b.h;

import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.navigation.NavigationBarView;
import com.qiyukf.nimlib.sdk.msg.model.MsgDeleteSelfOption;
import com.qiyukf.nimlib.sdk.msg.model.SessionAckInfo;

import java.util.ArrayList;
import java.util.Set;

import net.gartario.kqd.ui.main.MainActivity;
import net.gartario.kqd.ui.main.basketball.match.follow.histroy.HistoryBasketBallFocusActivity;
import net.gartario.kqd.ui.main.match.detail.member.discrete.discretechg.DiscreteChgActivity;
import net.gartario.kqd.ui.main.match.follow.histroy.HistoryFocusActivity;
import net.gartario.kqd.ui.main.profit.DiscreateFragment;
import net.gartario.kqd.ui.main.profit.SameFragment;
import net.gartario.kqd.ui.topic.UserMyTopicActivity;

import kotlin.Unit;

public final class q_2 implements com.qiyukf.nimlib.r.d_2.a_2, com.qiyukf.nimlib.net.a.d.b.a_2, NavigationBarView.OnItemSelectedListener, OnLoadMoreListener, ActivityResultCallback<ActivityResult> {

    // Selects which callback this instance forwards to.
    public final int a;
    // The object the callback is forwarded to.
    public final Object b_3;

    /**
     * Target comes first and kind second; the kind must match the target's runtime type for
     * whichever callback fires, or the cast in that callback throws ClassCastException.
     */
    public q_2(Object target, int kind) {
        this.a = kind;
        this.b_3 = target;
    }

    @Override
    public final void onLoadMore() {
        // Kinds 6, 7 and 8 go to static handlers. Every other kind reaches the default branch,
        // which casts the target to UserMyTopicActivity, so a kind meant for another interface
        // fails here.
        switch (this.a) {
            case 6:
                HistoryBasketBallFocusActivity.onLoadMore((HistoryBasketBallFocusActivity) this.b_3);
                return;
            case 7:
                DiscreteChgActivity.onLoadMore((DiscreteChgActivity) this.b_3);
                return;
            case 8:
                HistoryFocusActivity.invokeLoadMoreRequest((HistoryFocusActivity) this.b_3);
                return;
            default:
                UserMyTopicActivity activity = (UserMyTopicActivity) this.b_3;
                UserMyTopicActivity.Companion companion = UserMyTopicActivity.Companion;
                // Fetches the list for the activity's page field as read at call time, with a
                // result callback that does nothing and returns Unit.
                activity.getMViewModel().fetchCommunityMyVBlogList(activity.page, bean -> Unit.INSTANCE);
                return;
        }
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Only kind 9 goes to DiscreateFragment; every other kind is treated as a SameFragment
        // target.
        switch (this.a) {
            case 9:
                DiscreateFragment.handleActivityResult((DiscreateFragment) this.b_3, result);
                return;
            default:
                SameFragment.handleActivityResult((SameFragment) this.b_3, result);
                return;
        }
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        return MainActivity.onNavItemSelected((MainActivity) this.b_3, item);
    }

    @Override
    public final void onResponse(String message, int code, Throwable throwable) {
        com.qiyukf.nimlib.d.f.a_2.d((com.qiyukf.nimlib.d.f.a_2) this.b_3, message, code, throwable);
    }

    @Override
    public final Object transform(Object value) {
        // Kind 2 and any unlisted kind fall to the default, which tests set membership and returns
        // a boxed Boolean; for example, a target set holding "x" and the value "x" yields true.
        switch (this.a) {
            case 0:
                return c.b((c) this.b_3, (MsgDeleteSelfOption) value);
            case 1:
                return k_2.c((ArrayList) this.b_3, (com.qiyukf.nimlib.push.packet.b.c) value);
            case 3:
                return com.qiyukf.nimlib.l.b.b((com.qiyukf.nimlib.l.b) this.b_3, (SessionAckInfo) value);
            default:
                return ((Set) this.b_3).contains((String) value);
        }
    }
}
