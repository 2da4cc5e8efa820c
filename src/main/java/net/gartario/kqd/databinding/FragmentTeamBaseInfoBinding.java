/*
 * Exposes the one list view of a team info layout to callers, set once by the constructor; no data
 * is bound or observed.
 */
package net.gartario.kqd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of fragment_team_base_info that the code reads.
 */
public abstract class FragmentTeamBaseInfoBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentTeamBaseInfoBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
