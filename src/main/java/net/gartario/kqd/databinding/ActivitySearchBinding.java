/*
 * Abstract base for the search screen's binding, with no view fields and no observed fields.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySearchBinding extends ViewDataBinding {

    public ActivitySearchBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
