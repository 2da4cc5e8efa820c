package net.gartario.kqd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of popup_change_head_icon; the code reads none of its views.
 */
public abstract class PopupChangeHeadIconBinding extends ViewDataBinding {

    public PopupChangeHeadIconBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
