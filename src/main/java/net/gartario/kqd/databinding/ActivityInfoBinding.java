/*
 * Base for a layout with no named views; the zero tells the library nothing is observed.
 */
package net.gartario.kqd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityInfoBinding extends ViewDataBinding {

    public ActivityInfoBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
