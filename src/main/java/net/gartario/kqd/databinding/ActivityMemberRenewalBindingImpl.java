package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabExPageLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.evbevia.lib_base.widgets.EmailCenterTextView;

import net.gartario.kqd.ui.rulelayout.CommonRuleLayout;

/**
 * Binds a layout with a LinearLayout root and exposes six of its views through the parent type.
 * The public constructor has mapBindings fill a 13-slot array by view id. The private constructor
 * casts the slots into the parent's fields, clears the root's tag, attaches the binding to the
 * root and calls invalidateAll. No variables or observed fields exist, so a rebind only resets
 * mDirtyFlags.
 */
public class ActivityMemberRenewalBindingImpl extends ActivityMemberRenewalBinding  {

    /**
     * Keys are view ids and values are slots 1 to 12. Slot 0 is the root, so the array length is
     * 12 + 1 = 13.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231954, 1);
        sViewsWithIds.put(2131231372, 2);
        sViewsWithIds.put(2131232087, 3);
        sViewsWithIds.put(2131230972, 4);
        sViewsWithIds.put(2131231281, 5);
        sViewsWithIds.put(2131232676, 6);
        sViewsWithIds.put(2131231282, 7);
        sViewsWithIds.put(2131231984, 8);
        sViewsWithIds.put(2131231454, 9);
        sViewsWithIds.put(2131231342, 10);
        sViewsWithIds.put(2131231353, 11);
        sViewsWithIds.put(2131231592, 12);
    }

    public ActivityMemberRenewalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivityMemberRenewalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor: rootLayout first, then the button, image, rule
        // layout, list and tabs. The field named rootLayout is the ConstraintLayout in slot 4, not
        // the root view, which is the LinearLayout in slot 0. A cast to the wrong type throws
        // ClassCastException during construction.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[4]
            , (RoundTextView) bindings[11]
            , (ImageView) bindings[2]
            , (CommonRuleLayout) bindings[12]
            , (RecyclerView) bindings[8]
            , (SlidingTabExPageLayout) bindings[3]
            );
        // views that the binding does not expose
        ImageView boundView5 = (ImageView) bindings[5];
        ImageView boundView7 = (ImageView) bindings[7];
        EmailCenterTextView boundView10 = (EmailCenterTextView) bindings[10];
        ConstraintLayout boundView9 = (ConstraintLayout) bindings[9];
        RelativeLayout boundView1 = (RelativeLayout) bindings[1];
        TextView boundView6 = (TextView) bindings[6];
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches the binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // The field initializer leaves all bits set; this sets the flag to 1 and asks for the
        // first rebind.
        invalidateAll();
    }

    /**
     * Marks the binding dirty with a single bit under the lock, then requests a rebind after
     * releasing it.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while mDirtyFlags is nonzero, for example 1 after construction, and false after
     * executeBindings resets it to 0.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores the value and returns true for any variable id, since nothing is held.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so this never requests a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions are bound, so the pass just resets the dirty flags under the instance lock.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
