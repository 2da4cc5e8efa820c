/*
 * Holds the four views of the delete-account layout as final fields that the constructor sets
 * once: two Buttons, a FrameLayout and a TextView.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUserDeleteAccountBinding extends ViewDataBinding {

    @NonNull
    public final Button btDeleteConfirm;

    @NonNull
    public final FrameLayout flTipArea;

    @NonNull
    public final Button tbBack;

    @NonNull
    public final TextView tvDeleteTip;

    /**
     * Arguments come in alphabetical order of field name; the subclass maps its slots to this
     * order, and no argument is checked for null.
     */
    public ActivityUserDeleteAccountBinding(Object _bindingComponent, View _root,
            Button btDeleteConfirm,
            FrameLayout flTipArea,
            Button tbBack,
            TextView tvDeleteTip) {
        super(_bindingComponent, _root, 0);
        this.btDeleteConfirm = btDeleteConfirm;
        this.flTipArea = flTipArea;
        this.tbBack = tbBack;
        this.tvDeleteTip = tvDeleteTip;
    }
}
