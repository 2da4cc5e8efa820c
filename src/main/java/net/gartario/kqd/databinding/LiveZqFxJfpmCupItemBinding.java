package net.gartario.kqd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of live_zq_fx_jfpm_cup_item; the code reads none of its views.
 */
public abstract class LiveZqFxJfpmCupItemBinding extends ViewDataBinding {

    public LiveZqFxJfpmCupItemBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
