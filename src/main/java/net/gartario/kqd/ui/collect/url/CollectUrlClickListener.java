/*
 * Shares one item-child click listener among twelve screens. kind picks a case, target is cast to
 * that screen's type, and the click is either handled inline or passed on unchanged to the
 * screen's static handleItemChildClick with the adapter, view and position. Only kind 0 does its
 * own work: it sends an uncollect request for a saved link and removes the item from the
 * fragment's adapter through a callback. Both fields are final and set once in the constructor, so
 * one instance always serves the same screen.
 */
package net.gartario.kqd.ui.collect.url;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.Objects;

import net.gartario.kqd.data.bean.CollectUrl;
import net.gartario.kqd.ui.community.simple.CommunitySimpleFragment;
import net.gartario.kqd.ui.main.basketball.match.all.AllBasketBallFragment;
import net.gartario.kqd.ui.main.match.all.AllFragment;
import net.gartario.kqd.ui.main.match.detail.member.discrete.DiscreteAnalysis;
import net.gartario.kqd.ui.main.match.follow.FollowFragment;
import net.gartario.kqd.ui.main.match.schedule.ScheduleFragment;
import net.gartario.kqd.ui.main.mine.complaints.ComplaintsReportActivity;
import net.gartario.kqd.ui.main.mine.feedback.FeedBackActivity;
import net.gartario.kqd.ui.main.warning.TradeFragment;
import net.gartario.kqd.ui.main.warning.WarningFragment;
import net.gartario.kqd.ui.topic.UserMyTopicActivity;

public final class CollectUrlClickListener implements OnItemChildClickListener {
    /**
     * Values 0 to 10 select a named case; anything else, including negatives, reaches the
     * user-topic handler in the default branch.
     */
    public final int kind;
    public final Object target;

    public CollectUrlClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // kind selects the screen whose child-click handler receives the event
        switch (kind) {
            // Collected-URL list: there is no state check, so every child click in this list sends
            // an uncollect request for the item at position. The callback is bound to the fragment
            // and that item.
            case 0: {
                CollectUrlFragment fragment = (CollectUrlFragment) this.target;
                CollectUrlViewModel mViewModel = fragment.getMViewModel();
                // The item object itself is captured, not just its position, so the removal in the
                // callback looks for this entry even if the list has shifted before the response.
                CollectUrl item = fragment.getCollectUrlAdapter().getItem(position);
                // Only the id goes to the view model; the item object stays with the callback for
                // removal.
                int id = item.getId();
                // Fails with NullPointerException before a coroutine is launched on a missing view
                // model. On success the item's row, if still listed, leaves the list.
                Objects.requireNonNull(mViewModel);
                mViewModel.unCollectUrl(id, () -> {
                    fragment.getMAdapter().remove(item);
                    return kotlin.Unit.INSTANCE;
                });
                return;
            }
            // Cases 1 to 10 only forward the event: no state here is touched, and the target
            // screen decides what the child view click means.
            case 1:
                CommunitySimpleFragment.handleItemChildClick((CommunitySimpleFragment) this.target, adapter, view, position);
                return;
            case 2:
                AllBasketBallFragment.handleItemChildClick((AllBasketBallFragment) this.target, adapter, view, position);
                return;
            case 3:
                AllFragment.handleItemChildClick((AllFragment) this.target, adapter, view, position);
                return;
            case 4:
                DiscreteAnalysis.handleItemChildClick((DiscreteAnalysis) this.target, adapter, view, position);
                return;
            case 5:
                FollowFragment.handleItemChildClick((FollowFragment) this.target, adapter, view, position);
                return;
            case 6:
                ScheduleFragment.handleItemChildClick((ScheduleFragment) this.target, adapter, view, position);
                return;
            case 7:
                ComplaintsReportActivity.handleItemChildClick((ComplaintsReportActivity) this.target, adapter, view, position);
                return;
            case 8:
                FeedBackActivity.handleItemChildClick((FeedBackActivity) this.target, adapter, view, position);
                return;
            case 9:
                TradeFragment.handleItemChildClick((TradeFragment) this.target, adapter, view, position);
                return;
            case 10:
                WarningFragment.handleItemChildClick((WarningFragment) this.target, adapter, view, position);
                return;
            // Reached by every kind outside 0 to 10, so a wrong value lands here rather than being
            // ignored.
            default:
                UserMyTopicActivity.handleItemChildClick((UserMyTopicActivity) this.target, adapter, view, position);
                return;
        }
    }
}
