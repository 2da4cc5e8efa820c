package net.gartario.kqd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of live_zq_hy_tpzd_scmd; the code reads none of its views.
 */
public abstract class LiveZqHyTpzdScmdBinding extends ViewDataBinding {

    public LiveZqHyTpzdScmdBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
