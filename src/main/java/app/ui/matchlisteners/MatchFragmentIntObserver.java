/*
 * Passes each observed value, cast to Integer, to MatchFragment's focus or auto-filter handler,
 * chosen by kind.
 */
package app.ui.matchlisteners;

import androidx.lifecycle.Observer;

import net.gartario.kqd.ui.main.match.MatchFragment;

/**
 * LiveData observer in MatchFragment that forwards an Int change to a
 * static helper selected by {@code kind}.
 */
public final class MatchFragmentIntObserver implements Observer {
    public static final int KIND_FOCUS_TAB   = 0;
    public static final int KIND_AUTO_FILTER = 1;

    public final MatchFragment fragment;
    public final int kind;

    public MatchFragmentIntObserver(MatchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @SuppressWarnings("MagicNumber")
    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case KIND_FOCUS_TAB:
                MatchFragment.onFocusChanged(fragment, (Integer) value);
                return;
            default:
                MatchFragment.onAutoFilterRequested(fragment, (Integer) value);
                return;
        }
    }
}
