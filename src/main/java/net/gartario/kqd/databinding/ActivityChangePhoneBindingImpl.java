/*
 * Fills the fields of ActivityChangePhoneBinding from an inflated root and binds no variables or
 * expressions. The constructor looks up twenty-one views by id or binding tag and hands thirteen
 * of them to the superclass. After that, each method only sets, reads or clears one dirty bit, so
 * executeBindings never writes to a view.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kproduce.roundcorners.RoundButton;
import com.kproduce.roundcorners.RoundTextView;
import com.evbevia.lib_base.widgets.TitleLayout;

public class ActivityChangePhoneBindingImpl extends ActivityChangePhoneBinding {

    /**
     * Eighteen view ids map to slots 3 to 20. Slots 0 to 2, which hold the root and the two
     * ConstraintLayouts, come from binding tags instead.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131231236, 3);
        sViewsWithIds.put(2131231237, 4);
        sViewsWithIds.put(2131232160, 5);
        sViewsWithIds.put(2131231491, 6);
        sViewsWithIds.put(2131230895, 7);
        sViewsWithIds.put(2131232131, 8);
        sViewsWithIds.put(2131232579, 9);
        sViewsWithIds.put(2131232132, 10);
        sViewsWithIds.put(2131231431, 11);
        sViewsWithIds.put(2131231104, 12);
        sViewsWithIds.put(2131232432, 13);
        sViewsWithIds.put(2131232559, 14);
        sViewsWithIds.put(2131232133, 15);
        sViewsWithIds.put(2131231110, 16);
        sViewsWithIds.put(2131232134, 17);
        sViewsWithIds.put(2131231103, 18);
        sViewsWithIds.put(2131232431, 19);
        sViewsWithIds.put(2131232634, 20);
    }

    public ActivityChangePhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private ActivityChangePhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order, and each cast must
        // match the view actually in that slot. Slots 3, 4, 8, 10, 11, 15 and 17 are looked up but
        // not kept.
        super(bindingComponent, root, (RoundButton) bindings[7], (EditText) bindings[18], (EditText) bindings[12],
                (EditText) bindings[16], (LinearLayout) bindings[6], (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[1], (TitleLayout) bindings[5], (RoundTextView) bindings[19],
                (RoundTextView) bindings[13], (RoundTextView) bindings[14], (TextView) bindings[9],
                (RoundTextView) bindings[20]);
        this.secondLayout.setTag(null);
        this.firstLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the only dirty bit, so the binding reports pending until the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so nothing is stored and true comes back for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the bit is the whole bind, and it turns hasPendingBindings false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
