/*
 * Builds the share popup's binding. mapBindings fills five slots from the root LinearLayout, with
 * sViewsWithIds placing sharewx, sharewxcircle, sharescreen and shareNegative in slots 1 to 4. The
 * private constructor casts those slots to TextView in slot order for the parent's fields. The
 * object then only tracks a dirty flag, and executeBindings clears it without setting any text or
 * listener.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.gartario.kqd.R;

/**
 * Finds the views of popup_share_layout by id and binds no data.
 */
public class PopupShareLayoutBindingImpl extends PopupShareLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the cast order below; swapping two put calls here would swap the
        // fields with no error, since all four are TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sharewx, 1);
        sViewsWithIds.put(R.id.sharewxcircle, 2);
        sViewsWithIds.put(R.id.sharescreen, 3);
        sViewsWithIds.put(R.id.shareNegative, 4);
    }

    private long mDirtyFlags = -1L;

    public PopupShareLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PopupShareLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind; the flag reads 1 until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
