package listener;

import android.view.View;

import net.gartario.kqd.ui.community.addvlog.CommunityAddVlogActivity;

/**
 * Click listener of the post-publishing screen: kind 0 is the add-picture button, any other kind
 * the back button of the result panel.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        CommunityAddVlogActivity activity = (CommunityAddVlogActivity) target;
        if (kind == 0) {
            activity.onPickPhotoClick(v);
        } else {
            activity.onBackClick(v);
        }
    }
}
