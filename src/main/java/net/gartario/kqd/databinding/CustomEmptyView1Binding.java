/*
 * Base binding with no child view fields and zero observed local fields.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class CustomEmptyView1Binding extends ViewDataBinding {

    public CustomEmptyView1Binding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
