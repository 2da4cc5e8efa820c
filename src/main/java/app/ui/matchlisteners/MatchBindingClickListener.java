/*
 * Forwards a view click, together with the stored binding and fragment, to one of two static
 * MatchFragment handlers chosen by kind.
 */
package app.ui.matchlisteners;

import android.view.View;

import net.gartario.kqd.databinding.FragmentMatchBinding;
import net.gartario.kqd.ui.main.match.MatchFragment;

/**
 * Click listener that passes the FragmentMatchBinding, the host fragment and
 * the clicked View to a static helper on MatchFragment.
 */
public final class MatchBindingClickListener implements View.OnClickListener {
    public static final int KIND_FILTER_TOGGLE   = 0;
    public static final int KIND_FILTER_RESET    = 1;

    /**
     * All three fields are final, so the binding captured at construction is the one passed on
     * every click.
     */
    public final FragmentMatchBinding binding;
    public final MatchFragment fragment;
    public final int kind;

    public MatchBindingClickListener(FragmentMatchBinding binding, MatchFragment fragment, int kind) {
        this.binding = binding;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case KIND_FILTER_TOGGLE:
                MatchFragment.onFilterClick(binding, fragment, v);
                return;
            // Any kind other than KIND_FILTER_TOGGLE runs the reset handler, not just
            // KIND_FILTER_RESET; for example, kind 5 also resets.
            default:
                MatchFragment.onResetFilterClick(binding, fragment, v);
                return;
        }
    }
}
