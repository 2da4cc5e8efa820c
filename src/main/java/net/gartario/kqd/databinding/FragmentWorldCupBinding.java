/*
 * Holds final references to five views of the fragment_world_cup layout, so callers reach them
 * without looking them up by id. The references are set once in the constructor and never change
 * afterwards.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import layout.RefreshLayoutView;

/**
 * The views of fragment_world_cup that the code reads.
 */
public abstract class FragmentWorldCupBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivRefresh;
    @NonNull
    public final ImageView ivShare;
    /**
     * A RefreshLayoutView from the layout package, not the platform's SwipeRefreshLayout.
     */
    @NonNull
    public final RefreshLayoutView refreshLayout;
    @NonNull
    public final FrameLayout flWebContainer;

    public FragmentWorldCupBinding(Object _bindingComponent, View _root, TextView tvTitle,
            ImageView ivRefresh, ImageView ivShare, RefreshLayoutView refreshLayout,
            FrameLayout flWebContainer) {
        // Zero local field ids: this binding observes no data.
        super(_bindingComponent, _root, 0);
        this.tvTitle = tvTitle;
        this.ivRefresh = ivRefresh;
        this.ivShare = ivShare;
        this.refreshLayout = refreshLayout;
        this.flWebContainer = flWebContainer;
    }
}
