package net.gartario.kqd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_square; the code reads none of its views.
 */
public abstract class FragmentSquareBinding extends ViewDataBinding {

    public FragmentSquareBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
