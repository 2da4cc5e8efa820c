/*
 * Forwards observed value changes to a BetfairIndexFragment. Type 0 passes the value as is to the
 * index ball info handler; any other type passes it to the pause state handler.
 */
package app.listener2;

import androidx.lifecycle.Observer;

import net.gartario.kqd.ui.main.match.detail.member.index.BetfairIndexFragment;

public final class FragmentChangeObserver implements Observer {
    public final BetfairIndexFragment fragment$delegate;
    public final int type;

    public FragmentChangeObserver(BetfairIndexFragment betfairIndexFragment, int i) {
        this.type = i;
        this.fragment$delegate = betfairIndexFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                BetfairIndexFragment.onIndexBallInfoChanged(this.fragment$delegate, obj);
                return;
            default:
                // The value must be an Integer or null, or this cast throws a ClassCastException.
                BetfairIndexFragment.onPauseStateChanged(this.fragment$delegate, (Integer) obj);
                return;
        }
    }
}
