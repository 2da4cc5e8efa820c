/*
 * Holds the twenty-seven views of the ID card recognition screen as final fields, all filled by
 * the one constructor from arguments in declaration order. It adds no state or logic of its own
 * and passes zero observed fields to the library, so nothing here reacts to data changes. The
 * subclass decides which inflated view lands in which field.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evbevia.lib_base.widgets.ClearEditText;
import com.evbevia.lib_base.widgets.TitleLayout;

public abstract class ActivityIdcardRecognitionBinding extends ViewDataBinding {

    /**
     * In the subclass, topLayout and frontImage come from slots 22 and 21, so the field order here
     * says nothing about slot order.
     */
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final ImageView frontImage;

    @NonNull
    public final com.kproduce.roundcorners.RoundButton submitButton;
    @NonNull
    public final Button cancelButton;
    /**
     * titleBar, secondTitleBar, toolbar and footerBar are four distinct TitleLayout views, filled
     * from slots 5, 16, 9 and 27.
     */
    @NonNull
    public final TitleLayout titleBar;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView backImage;
    /**
     * Eight ClearEditText inputs follow, from nameInput to ethnicityInput. Their order here only
     * matters to readers; the subclass relies on the constructor's parameter order.
     */
    @NonNull
    public final ClearEditText nameInput;
    @NonNull
    public final ClearEditText idNumberInput;
    @NonNull
    public final ClearEditText addressInput;
    @NonNull
    public final ClearEditText phoneInput;
    @NonNull
    public final ClearEditText issueAuthorityInput;
    @NonNull
    public final ClearEditText validityStartInput;
    @NonNull
    public final ClearEditText validityEndInput;
    @NonNull
    public final ClearEditText ethnicityInput;
    @NonNull
    public final TitleLayout secondTitleBar;
    @NonNull
    public final android.widget.LinearLayout formLayout;
    @NonNull
    public final android.widget.LinearLayout resultLayout;
    @NonNull
    public final android.widget.LinearLayout sectionLayout;
    @NonNull
    public final android.widget.LinearLayout buttonLayout;
    /**
     * The subclass fills this from slot 0 and clears its tag after mapping.
     */
    @NonNull
    public final com.classic.common.MultipleStatusView statusView;
    @NonNull
    public final TitleLayout toolbar;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final com.kproduce.roundcorners.RoundTextView confirmText;
    @NonNull
    public final TitleLayout footerBar;

    /**
     * The argument order is the contract with ActivityIdcardRecognitionBindingImpl, which passes
     * views by position. Eight parameters are ClearEditText and four are TitleLayout, so swapping
     * two parameters of the same type still compiles yet wires the wrong view.
     */
    public ActivityIdcardRecognitionBinding(Object bindingComponent, View root, LinearLayout topLayout, ImageView frontImage, com.kproduce.roundcorners.RoundButton submitButton, Button cancelButton, TitleLayout titleBar, LinearLayout contentLayout, ImageView backImage, com.evbevia.lib_base.widgets.ClearEditText nameInput, com.evbevia.lib_base.widgets.ClearEditText idNumberInput, com.evbevia.lib_base.widgets.ClearEditText addressInput, com.evbevia.lib_base.widgets.ClearEditText phoneInput, com.evbevia.lib_base.widgets.ClearEditText issueAuthorityInput, com.evbevia.lib_base.widgets.ClearEditText validityStartInput, com.evbevia.lib_base.widgets.ClearEditText validityEndInput, com.evbevia.lib_base.widgets.ClearEditText ethnicityInput, TitleLayout secondTitleBar, android.widget.LinearLayout formLayout, android.widget.LinearLayout resultLayout, android.widget.LinearLayout sectionLayout, android.widget.LinearLayout buttonLayout, com.classic.common.MultipleStatusView statusView, TitleLayout toolbar, TextView tipText, TextView hintText, TextView errorText, com.kproduce.roundcorners.RoundTextView confirmText, TitleLayout footerBar) {
        // Zero tells the library that this binding registers no observable fields.
        super(bindingComponent, root, 0);
        this.topLayout = topLayout;
        this.frontImage = frontImage;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.titleBar = titleBar;
        this.contentLayout = contentLayout;
        this.backImage = backImage;
        this.nameInput = nameInput;
        this.idNumberInput = idNumberInput;
        this.addressInput = addressInput;
        this.phoneInput = phoneInput;
        this.issueAuthorityInput = issueAuthorityInput;
        this.validityStartInput = validityStartInput;
        this.validityEndInput = validityEndInput;
        this.ethnicityInput = ethnicityInput;
        this.secondTitleBar = secondTitleBar;
        this.formLayout = formLayout;
        this.resultLayout = resultLayout;
        this.sectionLayout = sectionLayout;
        this.buttonLayout = buttonLayout;
        this.statusView = statusView;
        this.toolbar = toolbar;
        this.tipText = tipText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.confirmText = confirmText;
        this.footerBar = footerBar;
    }
}
