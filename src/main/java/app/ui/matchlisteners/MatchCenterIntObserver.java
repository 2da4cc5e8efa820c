/*
 * Receives LiveData values as a raw Observer and hands each one, cast to Integer, to
 * MatchCenterFragment's focus or tab handler according to kind.
 */
package app.ui.matchlisteners;

import androidx.lifecycle.Observer;

import net.gartario.kqd.ui.main.match.MatchCenterFragment;

/**
 * Observer of integer values that delegates to a static method of
 * {@link MatchCenterFragment} selected by {@code kind}.
 */
public final class MatchCenterIntObserver implements Observer {
    public static final int KIND_FOCUS_TAB = 0;
    public static final int KIND_BOTTOM_TAB = 1;

    public final MatchCenterFragment fragment;
    public final int kind;

    public MatchCenterIntObserver(MatchCenterFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @SuppressWarnings("MagicNumber")
    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case KIND_FOCUS_TAB: {
                MatchCenterFragment.onFocusChanged(fragment, (Integer) value);
                return;
            }
            // Any kind other than KIND_FOCUS_TAB reaches onTabChanged.
            default: {
                MatchCenterFragment.onTabChanged(fragment, (Integer) value);
                return;
            }
        }
    }
}
