/*
 * Builds ActivityCollectBinding from an inflated root. mapBindings fills a four-slot array, slots
 * 2 and 3 become tabLayout and viewPager, and the root's tag is cleared. There are no variables or
 * expressions, so the other methods only manage one dirty bit.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class ActivityCollectBindingImpl extends ActivityCollectBinding {

    /**
     * Three view ids map to slots 1 to 3. Slot 1 is looked up but not passed to the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The starting -1 lasts only until the constructor's invalidateAll writes 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131232160, 1);
        sViewsWithIds.put(2131232084, 2);
        sViewsWithIds.put(2131232910, 3);
    }

    public ActivityCollectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TabLayout) bindings[2], (ViewPager2) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
        // Nothing is stored, and any id returns true.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a bind does, since no view depends on data.
            mDirtyFlags = 0;
        }
    }
}
