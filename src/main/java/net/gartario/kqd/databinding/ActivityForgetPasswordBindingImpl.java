/*
 * Binds the forgotten-password layout. The constructor maps the inflated view tree into twelve
 * slots, hands them to the base class in a fixed order, clears the lookup tags and schedules a
 * first pass. The layout has no variables or observed fields, so dirtyFlags only records whether
 * that pass is still due, and executeBindings just clears it.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding {

    @Nullable
    public static final SparseIntArray viewIndexes;
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     * It is read and written only under this object's monitor.
     */
    public long dirtyFlags = -1L;

    static {
        // Each key is a view id and each value is the slot where mapBindings stores that view.
        // Slots 0 to 2 have no entry, so those views are found through their binding tags instead.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(2131232164, 3);
        viewIndexes.put(2131231098, 4);
        viewIndexes.put(2131230890, 5);
        viewIndexes.put(2131232125, 6);
        viewIndexes.put(2131232620, 7);
        viewIndexes.put(2131231099, 8);
        viewIndexes.put(2131232692, 9);
        viewIndexes.put(2131231097, 10);
        viewIndexes.put(2131230884, 11);
    }

    public ActivityForgetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 must be larger than every slot index in viewIndexes, or mapBindings has no
        // place for the view at slot 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIndexes));
    }

    private ActivityForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (com.kproduce.roundcorners.RoundButton) bindings[11]
                , (com.kproduce.roundcorners.RoundButton) bindings[5]
                , (com.evbevia.lib_base.widgets.ClearEditText) bindings[10]
                , (com.evbevia.lib_base.widgets.ClearEditText) bindings[4]
                , (com.evbevia.lib_base.widgets.ClearEditText) bindings[8]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (com.kproduce.roundcorners.RoundTextView) bindings[9]
        );
        android.widget.TextView textView = (android.widget.TextView) bindings[6];
        com.evbevia.lib_base.widgets.TitleLayout titleLayout = (com.evbevia.lib_base.widgets.TitleLayout) bindings[3];
        this.etEmail.setTag(null);
        this.etSmsCode.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
