/*
 * Exposes two ImageViews and a plain View of live_zq_zb_bssj_head as final fields, assigned once
 * by this constructor. Both images share a type, so swapping them in the subclass's call would
 * still compile.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of live_zq_zb_bssj_head that the code reads.
 */
public abstract class LiveZqZbBssjHeadBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHome;
    @NonNull
    public final ImageView ivAway;
    @NonNull
    public final View viewSpace;

    public LiveZqZbBssjHeadBinding(Object _bindingComponent, View _root, ImageView ivHome, ImageView ivAway,
            View viewSpace) {
        super(_bindingComponent, _root, 0);
        this.ivHome = ivHome;
        this.ivAway = ivAway;
        this.viewSpace = viewSpace;
    }
}
