/*
 * Base binding exposing no child views and observing no local fields.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class CustomEmptyView3Binding extends ViewDataBinding {

    public CustomEmptyView3Binding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
