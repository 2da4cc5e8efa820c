package net.gartario.kqd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of live_zq_hy_jxtz_item_2; the code reads none of its views.
 */
public abstract class LiveZqHyJxtzItem2Binding extends ViewDataBinding {

    public LiveZqHyJxtzItem2Binding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
