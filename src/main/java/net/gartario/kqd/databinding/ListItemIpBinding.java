/*
 * Holds the row's TextView and the String bound to it; text is @Bindable, so it is set by id
 * BR.text through the Impl's setVariable.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of list_item_ip: one server address (variable text).
 */
public abstract class ListItemIpBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvIp;

    @Bindable
    protected String text;

    public ListItemIpBinding(Object _bindingComponent, View _root, TextView tvIp) {
        super(_bindingComponent, _root, 0);
        this.tvIp = tvIp;
    }
}
