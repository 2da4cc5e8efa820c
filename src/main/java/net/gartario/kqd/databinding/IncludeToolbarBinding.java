package net.gartario.kqd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of include_toolbar; the code reads none of its views.
 */
public abstract class IncludeToolbarBinding extends ViewDataBinding {

    public IncludeToolbarBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
