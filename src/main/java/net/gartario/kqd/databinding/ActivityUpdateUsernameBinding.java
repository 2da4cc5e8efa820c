/*
 * Holds one EditText and two TextViews from the update-username layout as final fields, assigned
 * once by the constructor.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUpdateUsernameBinding extends ViewDataBinding {

    @NonNull
    public final EditText a;

    @NonNull
    public final TextView b;

    @NonNull
    public final TextView c;

    /**
     * Argument order follows the field names, not layout position; each argument is stored without
     * a null check.
     */
    public ActivityUpdateUsernameBinding(Object _bindingComponent, View _root,
            EditText a,
            TextView b,
            TextView c) {
        super(_bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
