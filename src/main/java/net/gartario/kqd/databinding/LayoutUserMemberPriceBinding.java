/*
 * Holds the 57 views of layout_user_member_price that other code reads: a countdown group, four
 * price-tier groups and a further nine views below them. It declares no variables or bindings. The
 * implementation finds each view by id and passes it to the constructor, which only stores it, and
 * inflate builds the whole binding from the layout resource.
 */
package net.gartario.kqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.gartario.kqd.R;

/**
 * The views of layout_user_member_price that the code reads.
 */
public abstract class LayoutUserMemberPriceBinding extends ViewDataBinding {
    /**
     * The countdown container and its hour, minute and second texts fill slots 1 to 4 in the
     * implementation.
     */
    @NonNull
    public final LinearLayout layoutCountdown;
    @NonNull
    public final TextView tvHour;
    @NonNull
    public final TextView tvMinute;
    @NonNull
    public final TextView tvSecond;
    /**
     * Slots 5 and 6; the price list is a ConstraintLayout, the only one in this binding.
     */
    @NonNull
    public final LinearLayout layoutPriceContainer;
    @NonNull
    public final ConstraintLayout layoutPriceList;
    /**
     * Tier 1 occupies slots 7 to 17 with eleven views: container, background, border, days, price,
     * original price, gift points, free trial, discount, limit and the selected image.
     */
    @NonNull
    public final RelativeLayout rlTier1;
    @NonNull
    public final View bgTier1;
    @NonNull
    public final View viewTierBorder1;
    @NonNull
    public final TextView tvDays1;
    @NonNull
    public final TextView tvPrice1;
    @NonNull
    public final TextView tvOriginalPrice1;
    @NonNull
    public final TextView tvGiftPoints1;
    @NonNull
    public final TextView tvFreeTrial1;
    @NonNull
    public final TextView tvDiscount1;
    @NonNull
    public final TextView tvLimit1;
    @NonNull
    public final ImageView ivSelected1;
    /**
     * Tier 2, in slots 18 to 27, has the same views as tier 1 except the free-trial text, so it
     * has ten.
     */
    @NonNull
    public final RelativeLayout rlTier2;
    @NonNull
    public final View bgTier2;
    @NonNull
    public final View viewTierBorder2;
    @NonNull
    public final TextView tvDays2;
    @NonNull
    public final TextView tvPrice2;
    @NonNull
    public final TextView tvOriginalPrice2;
    @NonNull
    public final TextView tvGiftPoints2;
    @NonNull
    public final TextView tvDiscount2;
    @NonNull
    public final TextView tvLimit2;
    @NonNull
    public final ImageView ivSelected2;
    /**
     * Tier 3, in slots 28 to 37, has the same ten views as tier 2.
     */
    @NonNull
    public final RelativeLayout rlTier3;
    @NonNull
    public final View bgTier3;
    @NonNull
    public final View viewTierBorder3;
    @NonNull
    public final TextView tvDays3;
    @NonNull
    public final TextView tvPrice3;
    @NonNull
    public final TextView tvOriginalPrice3;
    @NonNull
    public final TextView tvGiftPoints3;
    @NonNull
    public final TextView tvDiscount3;
    @NonNull
    public final TextView tvLimit3;
    @NonNull
    public final ImageView ivSelected3;
    /**
     * Tier 4, in slots 38 to 48, has a free-trial text again and so eleven views, like tier 1;
     * only tiers 1 and 4 have a tvFreeTrial field.
     */
    @NonNull
    public final RelativeLayout rlTier4;
    @NonNull
    public final View bgTier4;
    @NonNull
    public final View viewTierBorder4;
    @NonNull
    public final TextView tvDays4;
    @NonNull
    public final TextView tvPrice4;
    @NonNull
    public final TextView tvOriginalPrice4;
    @NonNull
    public final TextView tvGiftPoints4;
    @NonNull
    public final TextView tvFreeTrial4;
    @NonNull
    public final TextView tvDiscount4;
    @NonNull
    public final TextView tvLimit4;
    @NonNull
    public final ImageView ivSelected4;
    @NonNull
    public final TextView tvSelectTip;
    /**
     * The only CheckBox in the binding, at slot 50.
     */
    @NonNull
    public final CheckBox cbAgreement;
    @NonNull
    public final TextView tvAgreement;
    /**
     * viewClickMask, a plain View at slot 52, and layoutClickMask, a LinearLayout at slot 53, are
     * separate views.
     */
    @NonNull
    public final View viewClickMask;
    @NonNull
    public final LinearLayout layoutClickMask;
    @NonNull
    public final TextView tvTotalLabel;
    @NonNull
    public final TextView tvTotalPrice;
    @NonNull
    public final TextView tvVipUntil;
    @NonNull
    public final TextView tvOpenVip;

    /**
     * Parameters arrive in slot order 1 to 57, the order in which the implementation casts the
     * bindings. Adding or moving a view means changing this list, the field list, and the
     * implementation's casts and id table together.
     */
    public LayoutUserMemberPriceBinding(Object _bindingComponent, View _root, LinearLayout layoutCountdown,
            TextView tvHour, TextView tvMinute, TextView tvSecond, LinearLayout layoutPriceContainer,
            ConstraintLayout layoutPriceList, RelativeLayout rlTier1, View bgTier1, View viewTierBorder1,
            TextView tvDays1, TextView tvPrice1, TextView tvOriginalPrice1, TextView tvGiftPoints1,
            TextView tvFreeTrial1, TextView tvDiscount1, TextView tvLimit1, ImageView ivSelected1,
            RelativeLayout rlTier2, View bgTier2, View viewTierBorder2, TextView tvDays2, TextView tvPrice2,
            TextView tvOriginalPrice2, TextView tvGiftPoints2, TextView tvDiscount2, TextView tvLimit2,
            ImageView ivSelected2, RelativeLayout rlTier3, View bgTier3, View viewTierBorder3,
            TextView tvDays3, TextView tvPrice3, TextView tvOriginalPrice3, TextView tvGiftPoints3,
            TextView tvDiscount3, TextView tvLimit3, ImageView ivSelected3, RelativeLayout rlTier4,
            View bgTier4, View viewTierBorder4, TextView tvDays4, TextView tvPrice4,
            TextView tvOriginalPrice4, TextView tvGiftPoints4, TextView tvFreeTrial4, TextView tvDiscount4,
            TextView tvLimit4, ImageView ivSelected4, TextView tvSelectTip, CheckBox cbAgreement,
            TextView tvAgreement, View viewClickMask, LinearLayout layoutClickMask, TextView tvTotalLabel,
            TextView tvTotalPrice, TextView tvVipUntil, TextView tvOpenVip) {
        // Zero local field ids means the binding observes no fields, so no change notification
        // reaches onFieldChange.
        super(_bindingComponent, _root, 0);
        // Each argument goes to the field of the same name; the root is not kept as a field and is
        // reached through getRoot.
        this.layoutCountdown = layoutCountdown;
        this.tvHour = tvHour;
        this.tvMinute = tvMinute;
        this.tvSecond = tvSecond;
        this.layoutPriceContainer = layoutPriceContainer;
        this.layoutPriceList = layoutPriceList;
        this.rlTier1 = rlTier1;
        this.bgTier1 = bgTier1;
        this.viewTierBorder1 = viewTierBorder1;
        this.tvDays1 = tvDays1;
        this.tvPrice1 = tvPrice1;
        this.tvOriginalPrice1 = tvOriginalPrice1;
        this.tvGiftPoints1 = tvGiftPoints1;
        this.tvFreeTrial1 = tvFreeTrial1;
        this.tvDiscount1 = tvDiscount1;
        this.tvLimit1 = tvLimit1;
        this.ivSelected1 = ivSelected1;
        this.rlTier2 = rlTier2;
        this.bgTier2 = bgTier2;
        this.viewTierBorder2 = viewTierBorder2;
        this.tvDays2 = tvDays2;
        this.tvPrice2 = tvPrice2;
        this.tvOriginalPrice2 = tvOriginalPrice2;
        this.tvGiftPoints2 = tvGiftPoints2;
        this.tvDiscount2 = tvDiscount2;
        this.tvLimit2 = tvLimit2;
        this.ivSelected2 = ivSelected2;
        this.rlTier3 = rlTier3;
        this.bgTier3 = bgTier3;
        this.viewTierBorder3 = viewTierBorder3;
        this.tvDays3 = tvDays3;
        this.tvPrice3 = tvPrice3;
        this.tvOriginalPrice3 = tvOriginalPrice3;
        this.tvGiftPoints3 = tvGiftPoints3;
        this.tvDiscount3 = tvDiscount3;
        this.tvLimit3 = tvLimit3;
        this.ivSelected3 = ivSelected3;
        this.rlTier4 = rlTier4;
        this.bgTier4 = bgTier4;
        this.viewTierBorder4 = viewTierBorder4;
        this.tvDays4 = tvDays4;
        this.tvPrice4 = tvPrice4;
        this.tvOriginalPrice4 = tvOriginalPrice4;
        this.tvGiftPoints4 = tvGiftPoints4;
        this.tvFreeTrial4 = tvFreeTrial4;
        this.tvDiscount4 = tvDiscount4;
        this.tvLimit4 = tvLimit4;
        this.ivSelected4 = ivSelected4;
        this.tvSelectTip = tvSelectTip;
        this.cbAgreement = cbAgreement;
        this.tvAgreement = tvAgreement;
        this.viewClickMask = viewClickMask;
        this.layoutClickMask = layoutClickMask;
        this.tvTotalLabel = tvTotalLabel;
        this.tvTotalPrice = tvTotalPrice;
        this.tvVipUntil = tvVipUntil;
        this.tvOpenVip = tvOpenVip;
    }

    /**
     * Inflates layout_user_member_price with no binding component and returns the binding that the
     * data binding library creates for that layout. With attachToRoot true, the inflated tree is
     * added to root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static LayoutUserMemberPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_user_member_price, root, attachToRoot, null);
    }
}
