package net.gartario.kqd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_warning; the code reads none of its views.
 */
public abstract class FragmentWarningBinding extends ViewDataBinding {

    public FragmentWarningBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
