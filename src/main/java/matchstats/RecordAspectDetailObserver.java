/*
 * Relays LiveData updates to static RecordAapectFragment handlers chosen by the mode fixed at
 * construction: mode 0 passes the raw value, uncast, to onErrInfoChanged.
 */
package matchstats;

import androidx.lifecycle.Observer;

import net.gartario.kqd.ui.main.match.detail.member.recordaspect.RecordAapectFragment;

public final class RecordAspectDetailObserver implements Observer {
    public final int mode;
    public final RecordAapectFragment fragment;

    public RecordAspectDetailObserver(RecordAapectFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                RecordAapectFragment.onErrInfoChanged(this.fragment, obj);
                return;
            default:
                // Any non-zero mode casts the value to Integer, so a value of another type throws
                // ClassCastException here, while null passes the cast unchanged.
                RecordAapectFragment.onVisibleStateChanged(this.fragment, (Integer) obj);
                return;
        }
    }
}
