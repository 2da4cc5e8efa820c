/*
 * Builds the include_swiperefresh_recyclerview binding, whose root is the SwipeRefreshLayout
 * itself (slot 0) and whose RecyclerView is found by id (slot 1). The parent class stores each of
 * the two views under several field names. No data is bound: invalidateAll sets the single dirty
 * bit and executeBindings clears it.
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

import net.gartario.kqd.R;

/**
 * Finds the views of include_swiperefresh_recyclerview by id and binds no data.
 */
public class IncludeSwiperefreshRecyclerviewBindingImpl extends IncludeSwiperefreshRecyclerviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView needs an id entry, because the root takes slot 0.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    private long mDirtyFlags = -1L;

    public IncludeSwiperefreshRecyclerviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private IncludeSwiperefreshRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is cast to SwipeRefreshLayout, so the layout's root must be one, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root
            , (SwipeRefreshLayout) bindings[0]
            , (RecyclerView) bindings[1]);
        // mapBindings has already used the root's tag to find it, so the tag is cleared here
        // before setRootTag stores this binding on the root.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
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
