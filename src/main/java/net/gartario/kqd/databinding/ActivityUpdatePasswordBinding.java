/*
 * Holds typed references to the nine views of the update-password layout: three EditTexts, three
 * Buttons and three LinearLayouts. An activity can reach them without findViewById.
 * ActivityUpdatePasswordBindingImpl finds each view and hands it to the constructor, which only
 * stores it.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUpdatePasswordBinding extends ViewDataBinding {

    @NonNull
    public final Button btnCheckOldPassword;

    @NonNull
    public final Button btnConfirmNewPassword;

    @NonNull
    public final Button btnJumpLogin;

    @NonNull
    public final EditText etConfirmPassword;

    @NonNull
    public final EditText etNewPassword;

    @NonNull
    public final EditText etOldPassword;

    @NonNull
    public final LinearLayout llJumpLogin;

    @NonNull
    public final LinearLayout llNewPassword;

    @NonNull
    public final LinearLayout llOldPassword;

    /**
     * Parameters come in alphabetical order of field name, not layout order, so each view must be
     * passed in the position of its field; none is checked for null.
     */
    public ActivityUpdatePasswordBinding(Object _bindingComponent, View _root,
            Button btnCheckOldPassword,
            Button btnConfirmNewPassword,
            Button btnJumpLogin,
            EditText etConfirmPassword,
            EditText etNewPassword,
            EditText etOldPassword,
            LinearLayout llJumpLogin,
            LinearLayout llNewPassword,
            LinearLayout llOldPassword) {
        // The trailing 0 is the count of observable fields this binding listens to; there are none
        // here.
        super(_bindingComponent, _root, 0);
        this.btnCheckOldPassword = btnCheckOldPassword;
        this.btnConfirmNewPassword = btnConfirmNewPassword;
        this.btnJumpLogin = btnJumpLogin;
        this.etConfirmPassword = etConfirmPassword;
        this.etNewPassword = etNewPassword;
        this.etOldPassword = etOldPassword;
        this.llJumpLogin = llJumpLogin;
        this.llNewPassword = llNewPassword;
        this.llOldPassword = llOldPassword;
    }
}
