/*
 * One click listener class shared by two FeedBackActivity buttons. The action id fixed at
 * construction decides which static activity handler receives the click.
 */
package feedback;

import android.view.View;

import net.gartario.kqd.ui.main.mine.feedback.FeedBackActivity;

public final class FeedBackClickListener implements View.OnClickListener {
    public final int actionId;
    public final FeedBackActivity activity;

    public FeedBackClickListener(FeedBackActivity feedBackActivity, int i) {
        this.actionId = i;
        this.activity = feedBackActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only id 0 reaches the submit handler; any other id, not just 1, goes to the contact
        // handler.
        switch (this.actionId) {
            case 0:
                FeedBackActivity.onSubmitClick(this.activity, view);
                return;
            default:
                FeedBackActivity.onContactClick(this.activity, view);
                return;
        }
    }
}
