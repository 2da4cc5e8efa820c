/*
 * Abstract binding for a layout that has no named views and no observed fields.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {

    public ActivityFeedbackBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
