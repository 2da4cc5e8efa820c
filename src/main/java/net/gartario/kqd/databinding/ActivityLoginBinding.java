/*
 * Keeps final, non-null references to the login screen's views, plus the LoginViewModel variable
 * that the layout's binding expressions read. The class is abstract: a concrete ViewDataBinding
 * subclass finds the views in the inflated layout and passes them to the constructor. The
 * constructor stores each view in the field of the same name, so activity code can use the views
 * directly instead of looking them up.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.evbevia.lib_base.widgets.ClearEditText;
import com.kproduce.roundcorners.RoundButton;
import com.kproduce.roundcorners.RoundTextView;
import net.gartario.kqd.ui.login.LoginViewModel;

/**
 * inputAccount is the phone number of both ways to sign in; phoneLayout holds the SMS code
 * (inputPhone) and passwordLayout the password (inputPassword).
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final RoundButton btnLogin;

    @NonNull
    public final RoundTextView btnSendCode;

    @NonNull
    public final CheckBox cbAgreement;

    @NonNull
    public final ClearEditText inputAccount;

    @NonNull
    public final ClearEditText inputPassword;

    @NonNull
    public final ClearEditText inputPhone;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout passwordLayout;

    @NonNull
    public final LinearLayout phoneLayout;

    @NonNull
    public final CheckBox cbRemember;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvForgetPassword;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final RoundTextView tvSwitchLogin;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvRegister;

    @NonNull
    public final TextView tvTips;

    @Bindable
    protected LoginViewModel viewModel;

    /**
     * Several parameters share a type, such as the three ClearEditText and six TextView arguments.
     * A caller can swap two of them without a compile error, so the caller's argument order must
     * follow this list exactly.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, RoundButton btnLogin,
            RoundTextView btnSendCode, CheckBox cbAgreement, ClearEditText inputAccount,
            ClearEditText inputPassword, ClearEditText inputPhone, ImageView ivBack, ImageView ivLogo,
            LinearLayout passwordLayout, LinearLayout phoneLayout, CheckBox cbRemember,
            TextView tvAgreement, TextView tvForgetPassword, TextView tvPrivacy,
            RoundTextView tvSwitchLogin, TextView tvTitle, TextView tvRegister, TextView tvTips) {
        // The third argument tells ViewDataBinding how many observable fields this binding tracks.
        // It is three here, while the other bindings shown here pass zero.
        super(_bindingComponent, _root, 3);
        this.btnLogin = btnLogin;
        this.btnSendCode = btnSendCode;
        this.cbAgreement = cbAgreement;
        this.inputAccount = inputAccount;
        this.inputPassword = inputPassword;
        this.inputPhone = inputPhone;
        this.ivBack = ivBack;
        this.ivLogo = ivLogo;
        this.passwordLayout = passwordLayout;
        this.phoneLayout = phoneLayout;
        this.cbRemember = cbRemember;
        this.tvAgreement = tvAgreement;
        this.tvForgetPassword = tvForgetPassword;
        this.tvPrivacy = tvPrivacy;
        this.tvSwitchLogin = tvSwitchLogin;
        this.tvTitle = tvTitle;
        this.tvRegister = tvRegister;
        this.tvTips = tvTips;
    }
}
