package net.gartario.kqd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of live_zq_hy_tpzd_tpxx; the code reads none of its views.
 */
public abstract class LiveZqHyTpzdTpxxBinding extends ViewDataBinding {

    public LiveZqHyTpzdTpxxBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
