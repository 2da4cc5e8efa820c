package net.gartario.kqd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_member_common_predicton; the code reads none of its views.
 */
public abstract class LayoutMemberCommonPredictonBinding extends ViewDataBinding {

    public LayoutMemberCommonPredictonBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
