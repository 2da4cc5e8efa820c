/*
 * Maps the view tree into a 3-slot array: the root RelativeLayout at slot 0, the
 * SwipeRefreshLayout at slot 1 and the NestedParentRecyclerView at slot 2. Those last two slots
 * become FragmentLqMdZbBinding's fields. The only state is mDirtyFlags, set by invalidateAll and
 * cleared by executeBindings.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.gartario.kqd.ui.main.basketball.recycleview.widget.NestedParentRecyclerView;

public class FragmentLqMdZbBindingImpl extends FragmentLqMdZbBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These two ids also appear, at slots 8 and 9, in FragmentDiscreateBindingImpl's map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131232080, 1);
        sViewsWithIds.put(2131231904, 2);
    }

    public long mDirtyFlags = -1L;

    public FragmentLqMdZbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the highest slot, 2, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentLqMdZbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (NestedParentRecyclerView) bindings[2]
                , (SwipeRefreshLayout) bindings[1]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root once its layout tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Access to the flag is under this object's lock, which hasPendingBindings and
        // executeBindings also take.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
                return true;

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // A pass has nothing to bind and only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
