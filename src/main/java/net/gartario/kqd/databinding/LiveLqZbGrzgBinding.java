/*
 * Exposes the live_lq_zb_grzg team header, an included live_lq_zb_ssbf binding, and its
 * RecyclerView.
 */
package net.gartario.kqd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of live_lq_zb_grzg that the code reads.
 */
public abstract class LiveLqZbGrzgBinding extends ViewDataBinding {
    @NonNull
    public final LiveLqZbSsbfBinding layoutTeam;
    @NonNull
    public final RecyclerView recyclerView;

    public LiveLqZbGrzgBinding(Object _bindingComponent, View _root, LiveLqZbSsbfBinding layoutTeam,
            RecyclerView recyclerView) {
        // The count 1 reserves one observed local field, which the subclass uses for the included
        // layoutTeam binding.
        super(_bindingComponent, _root, 1);
        this.layoutTeam = layoutTeam;
        this.recyclerView = recyclerView;
    }
}
