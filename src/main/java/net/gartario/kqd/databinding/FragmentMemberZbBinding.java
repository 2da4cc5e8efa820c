/*
 * Abstract binding that holds two non-null view references, a SwipeRefreshLayout and a
 * RecyclerView, which a subclass passes in after locating them in the inflated layout.
 */
package net.gartario.kqd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentMemberZbBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    public FragmentMemberZbBinding(Object _bindingComponent, View _root, SwipeRefreshLayout swipeRefreshLayout
, RecyclerView recyclerView
) {
        // The 0 is the count of observed local fields, so this binding watches no observables.
        super(_bindingComponent, _root, 0);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }
}
