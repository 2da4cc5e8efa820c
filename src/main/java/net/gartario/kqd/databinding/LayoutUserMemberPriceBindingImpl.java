/*
 * Turns an inflated layout_user_member_price tree into its binding. mapBindings looks up each id
 * in sViewsWithIds and puts the view in the slot given there, with the root at slot 0. The private
 * constructor then casts slots 1 to 57 to the types the base class expects. No expressions are
 * bound, so the dirty flag only tracks whether the library's pending rebind has run, and
 * executeBindings just clears it.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.gartario.kqd.R;

/**
 * Finds the views of layout_user_member_price by id and binds no data.
 */
public class LayoutUserMemberPriceBindingImpl extends LayoutUserMemberPriceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * An id-to-slot table, filled once in the static block before any instance is built.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 57 in the order of the base constructor's parameters, leaving slot
        // 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_countdown, 1);
        sViewsWithIds.put(R.id.tv_hour, 2);
        sViewsWithIds.put(R.id.tv_minute, 3);
        sViewsWithIds.put(R.id.tv_second, 4);
        sViewsWithIds.put(R.id.layout_price_container, 5);
        sViewsWithIds.put(R.id.layout_price_list, 6);
        // Each slot number must match the cast at the same index in the private constructor:
        // rl_tier1 at 7 is read as (RelativeLayout) bindings[7], and tv_days1 at 10 as (TextView)
        // bindings[10].
        sViewsWithIds.put(R.id.rl_tier1, 7);
        sViewsWithIds.put(R.id.bg_tier1, 8);
        sViewsWithIds.put(R.id.view_tier_border1, 9);
        sViewsWithIds.put(R.id.tv_days1, 10);
        sViewsWithIds.put(R.id.tv_price1, 11);
        sViewsWithIds.put(R.id.tv_original_price1, 12);
        sViewsWithIds.put(R.id.tv_gift_points1, 13);
        sViewsWithIds.put(R.id.tv_free_trial1, 14);
        sViewsWithIds.put(R.id.tv_discount1, 15);
        sViewsWithIds.put(R.id.tv_limit1, 16);
        sViewsWithIds.put(R.id.iv_selected1, 17);
        sViewsWithIds.put(R.id.rl_tier2, 18);
        sViewsWithIds.put(R.id.bg_tier2, 19);
        sViewsWithIds.put(R.id.view_tier_border2, 20);
        sViewsWithIds.put(R.id.tv_days2, 21);
        sViewsWithIds.put(R.id.tv_price2, 22);
        sViewsWithIds.put(R.id.tv_original_price2, 23);
        sViewsWithIds.put(R.id.tv_gift_points2, 24);
        // Tiers 2 and 3 have no free-trial id, so they take ten slots each against eleven for
        // tiers 1 and 4.
        sViewsWithIds.put(R.id.tv_discount2, 25);
        sViewsWithIds.put(R.id.tv_limit2, 26);
        sViewsWithIds.put(R.id.iv_selected2, 27);
        sViewsWithIds.put(R.id.rl_tier3, 28);
        sViewsWithIds.put(R.id.bg_tier3, 29);
        sViewsWithIds.put(R.id.view_tier_border3, 30);
        sViewsWithIds.put(R.id.tv_days3, 31);
        sViewsWithIds.put(R.id.tv_price3, 32);
        sViewsWithIds.put(R.id.tv_original_price3, 33);
        sViewsWithIds.put(R.id.tv_gift_points3, 34);
        sViewsWithIds.put(R.id.tv_discount3, 35);
        sViewsWithIds.put(R.id.tv_limit3, 36);
        sViewsWithIds.put(R.id.iv_selected3, 37);
        sViewsWithIds.put(R.id.rl_tier4, 38);
        sViewsWithIds.put(R.id.bg_tier4, 39);
        sViewsWithIds.put(R.id.view_tier_border4, 40);
        sViewsWithIds.put(R.id.tv_days4, 41);
        sViewsWithIds.put(R.id.tv_price4, 42);
        sViewsWithIds.put(R.id.tv_original_price4, 43);
        sViewsWithIds.put(R.id.tv_gift_points4, 44);
        sViewsWithIds.put(R.id.tv_free_trial4, 45);
        sViewsWithIds.put(R.id.tv_discount4, 46);
        sViewsWithIds.put(R.id.tv_limit4, 47);
        sViewsWithIds.put(R.id.iv_selected4, 48);
        sViewsWithIds.put(R.id.tv_select_tip, 49);
        // cb_agreement is cast to CheckBox, so the layout must hold a CheckBox or a subclass
        // there, or construction throws ClassCastException.
        sViewsWithIds.put(R.id.cb_agreement, 50);
        sViewsWithIds.put(R.id.tv_agreement, 51);
        sViewsWithIds.put(R.id.view_click_mask, 52);
        sViewsWithIds.put(R.id.layout_click_mask, 53);
        sViewsWithIds.put(R.id.tv_total_label, 54);
        sViewsWithIds.put(R.id.tv_total_price, 55);
        sViewsWithIds.put(R.id.tv_vip_until, 56);
        sViewsWithIds.put(R.id.tv_open_vip, 57);
    }

    /**
     * Starts as -1L, with all bits set, so the binding reports pending bindings from the moment it
     * exists.
     */
    private long mDirtyFlags = -1L;

    public LayoutUserMemberPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must stay one more than the highest slot number in the table, 57.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }

    /**
     * Casts follow slot order; the background and border slots, such as bindings[8] and
     * bindings[9], stay plain View, so any view class is accepted there.
     */
    private LayoutUserMemberPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            , (View) bindings[8]
            , (View) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (ImageView) bindings[17]
            , (RelativeLayout) bindings[18]
            , (View) bindings[19]
            , (View) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (ImageView) bindings[27]
            , (RelativeLayout) bindings[28]
            , (View) bindings[29]
            , (View) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (TextView) bindings[34]
            , (TextView) bindings[35]
            , (TextView) bindings[36]
            , (ImageView) bindings[37]
            , (RelativeLayout) bindings[38]
            , (View) bindings[39]
            , (View) bindings[40]
            , (TextView) bindings[41]
            , (TextView) bindings[42]
            , (TextView) bindings[43]
            , (TextView) bindings[44]
            , (TextView) bindings[45]
            , (TextView) bindings[46]
            , (TextView) bindings[47]
            , (ImageView) bindings[48]
            , (TextView) bindings[49]
            , (CheckBox) bindings[50]
            , (TextView) bindings[51]
            , (View) bindings[52]
            , (LinearLayout) bindings[53]
            , (TextView) bindings[54]
            , (TextView) bindings[55]
            , (TextView) bindings[56]
            , (TextView) bindings[57]);
        ((LinearLayout) bindings[0]).setTag(null);
        // After the root's tag is cleared, setRootTag stores this binding on the root so the
        // library can hand it back for that view.
        setRootTag(root);
        // Sets the flag to 0x1 and schedules the first, empty, rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings has run once after the latest invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id, stores nothing and returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so there is never a change to react to.
        return false;
    }

    /**
     * Only resets the flag under the lock shared with invalidateAll and hasPendingBindings; no
     * view is written.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
