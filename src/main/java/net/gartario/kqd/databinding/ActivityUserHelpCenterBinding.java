/*
 * Holds four TextViews of the user-help-center layout as final fields, each set once by the
 * constructor.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUserHelpCenterBinding extends ViewDataBinding {

    @NonNull
    public final TextView a;

    @NonNull
    public final TextView b;

    @NonNull
    public final TextView c;

    @NonNull
    public final TextView d;

    /**
     * Each argument is stored as passed, in parameter order, without a null check.
     */
    public ActivityUserHelpCenterBinding(Object _bindingComponent, View _root,
            TextView a,
            TextView b,
            TextView c,
            TextView d) {
        super(_bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
