package net.gartario.kqd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of live_zq_hy_jxtz_item_1; the code reads none of its views.
 */
public abstract class LiveZqHyJxtzItem1Binding extends ViewDataBinding {

    public LiveZqHyJxtzItem1Binding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
