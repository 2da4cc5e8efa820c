package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The VIP prompt of the member tabs: a opens the renewal page.
 */
public abstract class LayoutUserMemberProfileBinding extends ViewDataBinding {
    @NonNull
    public final TextView a;

    public LayoutUserMemberProfileBinding(Object _bindingComponent, View _root, TextView a) {
        super(_bindingComponent, _root, 0);
        this.a = a;
    }
}
