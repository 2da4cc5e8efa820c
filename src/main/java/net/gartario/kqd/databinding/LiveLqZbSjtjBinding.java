package net.gartario.kqd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of live_lq_zb_sjtj; the code reads none of its views.
 */
public abstract class LiveLqZbSjtjBinding extends ViewDataBinding {

    public LiveLqZbSjtjBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
