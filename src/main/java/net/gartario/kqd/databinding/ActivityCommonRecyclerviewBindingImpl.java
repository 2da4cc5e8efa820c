/*
 * Builds ActivityCommonRecyclerviewBinding from an inflated root. mapBindings fills four slots,
 * slots 1 to 3 become titleLayout, swipeRefreshLayout and recyclerView, and the
 * RoundRelativeLayout root loses its tag. With no variables or expressions, the other methods only
 * manage one dirty bit.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kproduce.roundcorners.RoundRelativeLayout;
import com.evbevia.lib_base.widgets.TitleLayout;

public class ActivityCommonRecyclerviewBindingImpl extends ActivityCommonRecyclerviewBinding {

    /**
     * Three ids fill slots 1 to 3, while slot 0, the root, is found by its layout tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131232160, 1);
        sViewsWithIds.put(2131232080, 2);
        sViewsWithIds.put(2131231904, 3);
    }

    public ActivityCommonRecyclerviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityCommonRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed once, and the superclass stores it as both swipeRefreshLayout and
        // swipeRefresh.
        super(bindingComponent, root, (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2],
                (TitleLayout) bindings[1]);
        ((RoundRelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the binding pending until the first executeBindings clears the bit.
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
        // There are no variables here, so any id gets true and nothing is stored.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on data, so clearing the flag completes the bind.
            mDirtyFlags = 0;
        }
    }
}
