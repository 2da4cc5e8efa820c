package net.gartario.kqd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_welfare_signin; the code reads none of its views.
 */
public abstract class LayoutWelfareSigninBinding extends ViewDataBinding {

    public LayoutWelfareSigninBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
