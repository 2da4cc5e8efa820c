package net.gartario.kqd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of live_zq_hy_jtyc_jbmsj; the code reads none of its views.
 */
public abstract class LiveZqHyJtycJbmsjBinding extends ViewDataBinding {

    public LiveZqHyJtycJbmsjBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
