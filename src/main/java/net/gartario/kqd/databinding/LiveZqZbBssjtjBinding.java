package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The team names of live_zq_zb_bssjtj. LiveDataCount finds the statistic rows 0 to 9 by their tags
 * tv_shoot_left_N, pb_shoot_left_N, pb_shoot_right_N and tv_shoot_right_N.
 */
public abstract class LiveZqZbBssjtjBinding extends ViewDataBinding {
    @NonNull
    public final TextView winTeamName;
    @NonNull
    public final TextView loseTeamName;

    public LiveZqZbBssjtjBinding(Object _bindingComponent, View _root, TextView winTeamName,
            TextView loseTeamName) {
        super(_bindingComponent, _root, 0);
        this.winTeamName = winTeamName;
        this.loseTeamName = loseTeamName;
    }
}
