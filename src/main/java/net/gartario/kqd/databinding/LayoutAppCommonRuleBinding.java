package net.gartario.kqd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_app_common_rule; the code reads none of its views.
 */
public abstract class LayoutAppCommonRuleBinding extends ViewDataBinding {

    public LayoutAppCommonRuleBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
