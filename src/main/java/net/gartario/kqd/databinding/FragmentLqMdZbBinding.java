/*
 * Holds final references to a NestedParentRecyclerView and a SwipeRefreshLayout from one layout.
 * FragmentLqMdZbBindingImpl fills them from the mapped view tree.
 */
package net.gartario.kqd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.gartario.kqd.ui.main.basketball.recycleview.widget.NestedParentRecyclerView;

public abstract class FragmentLqMdZbBinding extends ViewDataBinding {

    @NonNull
    public final NestedParentRecyclerView nestedParentRecyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The 0 passed up means no fields are observed. Both references are final and set only here.
     */
    public FragmentLqMdZbBinding(Object _bindingComponent, View _root, NestedParentRecyclerView nestedParentRecyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, 0);
        this.nestedParentRecyclerView = nestedParentRecyclerView;
        this.swipeRefresh = swipeRefresh;
    }

}
