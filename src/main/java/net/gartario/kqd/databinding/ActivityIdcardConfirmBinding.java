/*
 * Holds the views of the ID card confirmation screen under two sets of names. The constructor
 * stores twelve views, then copies ten of them into a second group of fields, so each pair names
 * one and the same object. Both groups are final and set only here, so a change made through
 * tvRealName is a change to nameInput, and the same holds for every other pair.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityIdcardConfirmBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final com.evbevia.lib_base.widgets.TitleLayout titleBar;
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final com.evbevia.lib_base.widgets.ClearEditText nameInput;
    @NonNull
    public final com.evbevia.lib_base.widgets.ClearEditText idCardInput;
    @NonNull
    public final com.evbevia.lib_base.widgets.ClearEditText phoneInput;
    @NonNull
    public final com.evbevia.lib_base.widgets.ClearEditText captchaInput;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final com.evbevia.lib_base.widgets.TitleLayout footerBar;

    @NonNull
    public final ImageView ivBack;

    /** The names IDCardConfirmActivity uses for the views above: the confirm panel... */
    @NonNull
    public final LinearLayout layoutConfirm;
    @NonNull
    public final com.evbevia.lib_base.widgets.TitleLayout titleConfirm;
    @NonNull
    public final TextView tvRealName;
    @NonNull
    public final TextView tvIdCard;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final Button btnCancel;

    /** ...and the result panel. */
    @NonNull
    public final LinearLayout layoutResult;
    @NonNull
    public final com.evbevia.lib_base.widgets.TitleLayout titleResult;
    @NonNull
    public final TextView tvResultRealName;
    @NonNull
    public final TextView tvResultIdCard;

    /**
     * Parameters arrive in the exact order in which ActivityIdcardConfirmBindingImpl casts its
     * slots. Four of them share the type ClearEditText, so swapping two of those still compiles
     * but binds the wrong view.
     */
    public ActivityIdcardConfirmBinding(Object bindingComponent, View root, Button cancelButton, Button submitButton, com.evbevia.lib_base.widgets.TitleLayout titleBar, RelativeLayout rootLayout, com.evbevia.lib_base.widgets.ClearEditText nameInput, com.evbevia.lib_base.widgets.ClearEditText idCardInput, com.evbevia.lib_base.widgets.ClearEditText phoneInput, com.evbevia.lib_base.widgets.ClearEditText captchaInput, LinearLayout firstLayout, LinearLayout secondLayout, com.evbevia.lib_base.widgets.TitleLayout footerBar, ImageView ivBack) {
        // The 0 tells the library that this binding registers no observed fields.
        super(bindingComponent, root, 0);
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
        this.titleBar = titleBar;
        this.rootLayout = rootLayout;
        this.nameInput = nameInput;
        this.idCardInput = idCardInput;
        this.phoneInput = phoneInput;
        this.captchaInput = captchaInput;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.footerBar = footerBar;
        this.ivBack = ivBack;
        // From here on, each alias takes the same object as a field set above. rootLayout and
        // ivBack are the only two views without an alias.
        this.layoutConfirm = firstLayout;
        this.titleConfirm = titleBar;
        this.tvRealName = nameInput;
        this.tvIdCard = idCardInput;
        this.btnConfirm = submitButton;
        this.btnCancel = cancelButton;
        this.layoutResult = secondLayout;
        this.titleResult = footerBar;
        // tvResultRealName and tvResultIdCard reuse the phone and captcha inputs, so text written
        // for the result panel lands in those two ClearEditText views.
        this.tvResultRealName = phoneInput;
        this.tvResultIdCard = captchaInput;
    }
}
