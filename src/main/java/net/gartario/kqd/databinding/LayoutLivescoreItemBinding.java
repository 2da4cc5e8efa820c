package net.gartario.kqd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_livescore_item; the code reads none of its views.
 */
public abstract class LayoutLivescoreItemBinding extends ViewDataBinding {

    public LayoutLivescoreItemBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
