/*
 * Abstract binding that takes nine views from its subclass and keeps each in a final field: two
 * RoundButtons, three ClearEditTexts, two LinearLayouts, a TextView and a RoundTextView. No
 * observable fields are tracked.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.evbevia.lib_base.widgets.ClearEditText;
import com.kproduce.roundcorners.RoundButton;
import com.kproduce.roundcorners.RoundTextView;

/**
 * etEmail holds the account step, etSmsCode the code and new-password step.
 */
public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {

    @NonNull
    public final RoundButton btnConfirm;

    @NonNull
    public final RoundButton btnNext;

    @NonNull
    public final ClearEditText etConfirmPassword;

    @NonNull
    public final ClearEditText etPhone;

    @NonNull
    public final ClearEditText etCode;

    /**
     * Typed as LinearLayout despite the et prefix, so it offers no text of its own; etSmsCode is
     * the same.
     */
    @NonNull
    public final LinearLayout etEmail;

    @NonNull
    public final LinearLayout etSmsCode;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final RoundTextView tvGetCode;

    /**
     * The three ClearEditText parameters are adjacent and share a type, as are the two
     * RoundButtons, so swapped arguments still compile and wire the wrong views.
     */
    public ActivityForgetPasswordBinding(Object _bindingComponent, View _root, RoundButton btnConfirm,
            RoundButton btnNext, ClearEditText etConfirmPassword, ClearEditText etPhone,
            ClearEditText etCode, LinearLayout etEmail, LinearLayout etSmsCode, TextView tvTip,
            RoundTextView tvGetCode) {
        super(_bindingComponent, _root, 0);
        this.btnConfirm = btnConfirm;
        this.btnNext = btnNext;
        this.etConfirmPassword = etConfirmPassword;
        this.etPhone = etPhone;
        this.etCode = etCode;
        this.etEmail = etEmail;
        this.etSmsCode = etSmsCode;
        this.tvTip = tvTip;
        this.tvGetCode = tvGetCode;
    }
}
