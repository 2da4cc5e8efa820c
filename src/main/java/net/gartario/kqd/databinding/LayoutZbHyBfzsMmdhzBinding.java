package net.gartario.kqd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_zb_hy_bfzs_mmdhz; the code reads none of its views.
 */
public abstract class LayoutZbHyBfzsMmdhzBinding extends ViewDataBinding {

    public LayoutZbHyBfzsMmdhzBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
