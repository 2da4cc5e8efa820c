package net.gartario.kqd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_viewpager; the code reads none of its views.
 */
public abstract class FragmentViewpagerBinding extends ViewDataBinding {

    public FragmentViewpagerBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
