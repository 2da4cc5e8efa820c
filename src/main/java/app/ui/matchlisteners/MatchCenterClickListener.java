/*
 * Sends a click to MatchCenterFragment's history or settings handler, chosen by kind, passing the
 * stored fragment and the clicked view.
 */
package app.ui.matchlisteners;

import android.view.View;

import net.gartario.kqd.ui.main.match.MatchCenterFragment;

/**
 * Click listener that forwards to a static helper of {@link MatchCenterFragment}
 * selected by {@code kind}.
 */
public final class MatchCenterClickListener implements View.OnClickListener {
    public static final int KIND_HISTORY  = 0;
    public static final int KIND_SETTINGS = 1;

    public final MatchCenterFragment fragment;
    public final int kind;

    public MatchCenterClickListener(MatchCenterFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case KIND_HISTORY:
                MatchCenterFragment.onHistoryClick(fragment, v);
                return;
            // Every kind except KIND_HISTORY goes to settings, so an unlisted kind such as 2 also
            // reaches the settings handler.
            default:
                MatchCenterFragment.onSettingsClick(fragment, v);
                return;
        }
    }
}
