package net.gartario.kqd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of list_item_system; the code reads none of its views.
 */
public abstract class ListItemSystemBinding extends ViewDataBinding {

    public ListItemSystemBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
