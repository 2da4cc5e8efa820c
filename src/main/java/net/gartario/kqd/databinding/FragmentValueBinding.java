package net.gartario.kqd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_value; the code reads none of its views.
 */
public abstract class FragmentValueBinding extends ViewDataBinding {

    public FragmentValueBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
