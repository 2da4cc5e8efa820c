/*
 * Abstract binding that hands the splash screen's eight views to code as final, non-null fields.
 * They are the root ConstraintLayout, a FrameLayout, skip and enter texts, an agreement row with
 * its text, and two buttons. The constructor stores each argument once, and no observable fields
 * are tracked.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final FrameLayout flTest;

    @NonNull
    public final LinearLayout layoutAgreement;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvEnter;

    @NonNull
    public final TextView tvSkip;

    /**
     * Both buttons share the Button type and all three texts the TextView type, so swapped
     * arguments of the same type would compile. The concrete binding must pass them in exactly
     * this order.
     */
    public ActivitySplashBinding(Object _bindingComponent, View _root,
            Button btnCancel,
            Button btnConfirm,
            ConstraintLayout clRoot,
            FrameLayout flTest,
            LinearLayout layoutAgreement,
            TextView tvAgreement,
            TextView tvEnter,
            TextView tvSkip) {
        super(_bindingComponent, _root, 0);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.clRoot = clRoot;
        this.flTest = flTest;
        this.layoutAgreement = layoutAgreement;
        this.tvAgreement = tvAgreement;
        this.tvEnter = tvEnter;
        this.tvSkip = tvSkip;
    }
}
