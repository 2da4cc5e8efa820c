/*
 * Holds nine text views of layout_user_member, one field per view, with no variables and no
 * binding logic of its own.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The nine model entries of the member panels; each one opens MemberExamplesActivity on its own
 * tab.
 */
public abstract class LayoutUserMemberBinding extends ViewDataBinding {
    @NonNull
    public final TextView h;
    @NonNull
    public final TextView i;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView e;
    @NonNull
    public final TextView a;
    @NonNull
    public final TextView b;
    @NonNull
    public final TextView f;
    @NonNull
    public final TextView g;

    /**
     * Parameters follow the layout's slot order h, i, c, d, e, a, b, f, g rather than the
     * alphabet. The implementation passes bindings[1] to bindings[9] in that order, so swapping
     * two parameters swaps the views behind their fields.
     */
    public LayoutUserMemberBinding(Object _bindingComponent, View _root, TextView h, TextView i, TextView c,
            TextView d, TextView e, TextView a, TextView b, TextView f, TextView g) {
        super(_bindingComponent, _root, 0);
        this.h = h;
        this.i = i;
        this.c = c;
        this.d = d;
        this.e = e;
        this.a = a;
        this.b = b;
        this.f = f;
        this.g = g;
    }
}
