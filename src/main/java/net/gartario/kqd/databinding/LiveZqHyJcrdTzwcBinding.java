package net.gartario.kqd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of live_zq_hy_jcrd_tzwc; the code reads none of its views.
 */
public abstract class LiveZqHyJcrdTzwcBinding extends ViewDataBinding {

    public LiveZqHyJcrdTzwcBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
