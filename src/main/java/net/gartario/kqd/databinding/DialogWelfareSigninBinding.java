/*
 * Keeps typed references to a TextView, a RecyclerView and a Button from one layout. The class is
 * abstract, so a subclass finds these views and passes them in. The constructor stores each one in
 * its same-named field and registers no observed fields with the superclass.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogWelfareSigninBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvSignDays;

    @NonNull
    public final RecyclerView rvSignDays;

    @NonNull
    public final Button btnSignIn;

    public DialogWelfareSigninBinding(Object _bindingComponent, View _root,
            TextView tvSignDays,
            RecyclerView rvSignDays,
            Button btnSignIn) {
        super(_bindingComponent, _root, 0);
        this.tvSignDays = tvSignDays;
        this.rvSignDays = rvSignDays;
        this.btnSignIn = btnSignIn;
    }
}
