package matchstats;

import androidx.lifecycle.Observer;

import net.gartario.kqd.ui.main.match.detail.member.recordaspect.StaticPredictFragment;

public final class StaticPredictObserver implements Observer {
    public final int mode;
    public final StaticPredictFragment fragment;

    public StaticPredictObserver(StaticPredictFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Only mode 0 routes to onRecordInfoChanged, and every other mode goes to
        // onRecordSuperChanged. The raw Observer hands obj over uncast.
        switch (this.mode) {
            case 0:
                StaticPredictFragment.onRecordInfoChanged(this.fragment, obj);
                return;
            default:
                StaticPredictFragment.onRecordSuperChanged(this.fragment, obj);
                return;
        }
    }
}
