package net.gartario.kqd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The views of include_swiperefresh_recyclerview that the code reads. Callers name some views
 * differently, so those views have several fields: swipeRefreshLayout = swipeRefresh = b;
 * recyclerView = a.
 */
public abstract class IncludeSwiperefreshRecyclerviewBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final SwipeRefreshLayout b;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView a;

    public IncludeSwiperefreshRecyclerviewBinding(Object _bindingComponent, View _root,
            SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.swipeRefresh = swipeRefreshLayout;
        this.b = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.a = recyclerView;
    }
}
