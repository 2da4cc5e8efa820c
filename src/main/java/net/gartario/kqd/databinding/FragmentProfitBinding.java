/*
 * Abstract binding for a layout that exposes no views and observes no fields (count 0).
 */
package net.gartario.kqd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentProfitBinding extends ViewDataBinding {
    public FragmentProfitBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
