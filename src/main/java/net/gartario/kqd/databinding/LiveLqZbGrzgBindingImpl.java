/*
 * Binds live_lq_zb_grzg, whose only dynamic part is the included live_lq_zb_ssbf layout.
 * mapBindings fills a three-slot array: 0 is the root, 1 the included binding and 2 the
 * RecyclerView. The constructor hands slots 1 and 2 to the base class and makes layoutTeam a
 * contained binding. Invalidation, pending checks, the lifecycle owner and executeBindings are
 * each passed on to layoutTeam, so the two behave as one binding.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import net.gartario.kqd.R;

/**
 * Finds the views of live_lq_zb_grzg by id and binds its included layouts; no data is bound.
 */
public class LiveLqZbGrzgBindingImpl extends LiveLqZbGrzgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Under the root view (index 0), the include tagged live_lq_zb_ssbf is inflated from
        // R.layout.live_lq_zb_ssbf and its binding is placed in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"live_lq_zb_ssbf"},
            new int[] {1},
            new int[] {R.layout.live_lq_zb_ssbf});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    private long mDirtyFlags = -1L;

    public LiveLqZbGrzgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LiveLqZbGrzgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LiveLqZbSsbfBinding) bindings[1]
            , (RecyclerView) bindings[2]);
        // Makes this binding the container of layoutTeam, so a rebind that layoutTeam requests is
        // scheduled through this binding.
        setContainedBinding(this.layoutTeam);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (0x2) marks this binding itself; bit 0 stays free for changes reported by
            // layoutTeam.
            mDirtyFlags = 0x2L;
        }
        layoutTeam.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTeam.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTeam.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field i is included binding i; field id 0 means the whole binding changed
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized (this) {
                // Example: a whole-binding change in layoutTeam arrives as localFieldId 0, so 1L
                // << 0 = 0x1 is OR-ed in; after an invalidateAll the flags would read 0x3.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs layoutTeam's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(layoutTeam);
    }
}
