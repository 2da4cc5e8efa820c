package net.gartario.kqd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of layout_live_baseview_space that the code reads. Callers name some views
 * differently, so those views have several fields: recyclerView = a.
 */
public abstract class LayoutLiveBaseviewSpaceBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView a;

    public LayoutLiveBaseviewSpaceBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.a = recyclerView;
    }
}
