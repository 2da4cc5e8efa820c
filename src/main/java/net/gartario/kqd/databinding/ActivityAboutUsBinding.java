/*
 * Base type of the about-us screen's binding, with no views or variables declared.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {

    public ActivityAboutUsBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
