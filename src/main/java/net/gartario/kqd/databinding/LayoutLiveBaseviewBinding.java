package net.gartario.kqd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of layout_live_baseview that the code reads. Callers name some views differently, so
 * those views have several fields: recyclerView = rvView.
 */
public abstract class LayoutLiveBaseviewBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView rvView;

    public LayoutLiveBaseviewBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.rvView = recyclerView;
    }
}
