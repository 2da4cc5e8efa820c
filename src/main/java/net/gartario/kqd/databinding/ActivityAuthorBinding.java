/*
 * Abstract binding that holds a RecyclerView and a SwipeRefreshLayout handed in by its subclass;
 * no observable fields are tracked.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityAuthorBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /** The same view as swipeRefresh, under the name some callers use. */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public ActivityAuthorBinding(Object _bindingComponent, View _root,
            RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        // Both refreshLayout and swipeRefresh point at the one SwipeRefreshLayout passed in, so
        // listeners or state set through either name act on the same view.
        this.refreshLayout = swipeRefresh;
    }
}
