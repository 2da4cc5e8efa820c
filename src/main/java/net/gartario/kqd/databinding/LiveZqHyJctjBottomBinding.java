package net.gartario.kqd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of live_zq_hy_jctj_bottom; the code reads none of its views.
 */
public abstract class LiveZqHyJctjBottomBinding extends ViewDataBinding {

    public LiveZqHyJctjBottomBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
