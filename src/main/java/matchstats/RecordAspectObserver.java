/*
 * Relays LiveData updates to static RecordAapectFragment handlers, selecting by the mode fixed at
 * construction: 0 goes to onRecordInfoChanged and any other value to onSuperInfoChanged, each
 * given the uncast value as received, null included.
 */
package matchstats;

import androidx.lifecycle.Observer;

import net.gartario.kqd.ui.main.match.detail.member.recordaspect.RecordAapectFragment;

public final class RecordAspectObserver implements Observer {
    public final int mode;
    public final RecordAapectFragment fragment;

    public RecordAspectObserver(RecordAapectFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                RecordAapectFragment.onRecordInfoChanged(this.fragment, obj);
                return;
            default:
                RecordAapectFragment.onSuperInfoChanged(this.fragment, obj);
                return;
        }
    }
}
