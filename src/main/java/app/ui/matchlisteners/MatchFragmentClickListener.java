/*
 * Routes a click to MatchFragment's history or settings handler, selected by kind, with the stored
 * fragment as the first argument.
 */
package app.ui.matchlisteners;

import android.view.View;

import net.gartario.kqd.ui.main.match.MatchFragment;

/**
 * Click listener in MatchFragment that forwards to a static helper.
 */
public final class MatchFragmentClickListener implements View.OnClickListener {
    public static final int KIND_HISTORY  = 0;
    public static final int KIND_SETTING  = 1;

    public final MatchFragment fragment;
    public final int kind;

    public MatchFragmentClickListener(MatchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case KIND_HISTORY:
                MatchFragment.onHistoryClick(fragment, v);
                return;
            // Only KIND_HISTORY is tested explicitly; KIND_SETTING and every other value fall
            // through to this branch.
            default:
                MatchFragment.onSettingsClick(fragment, v);
                return;
        }
    }
}
