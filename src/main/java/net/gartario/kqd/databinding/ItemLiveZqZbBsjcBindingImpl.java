/*
 * mapBindings walks the row, binds the included live_zq_zb_bssj_head layout and returns that
 * binding in slot 1, and the constructor passes it to the superclass and registers it as a
 * contained binding. Invalidation, pending checks, the lifecycle owner and execution are each
 * forwarded to that child, so the row and its head rebind in one pass. In mDirtyFlags, bit 0 marks
 * a change reported by the child and bit 1 marks invalidate-all.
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

import net.gartario.kqd.R;

/**
 * Finds the views of item_live_zq_zb_bsjc by id and binds its included layouts; no data is bound.
 */
public class ItemLiveZqZbBsjcBindingImpl extends ItemLiveZqZbBsjcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Length 2 matches the bindings array; the include sits under slot 0, the root, and its
        // binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"live_zq_zb_bssj_head"},
            new int[] {1},
            new int[] {R.layout.live_zq_zb_bssj_head});
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public ItemLiveZqZbBsjcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemLiveZqZbBsjcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LiveZqZbBssjHeadBinding) bindings[1]);
        // Makes the head route its rebind requests through this binding, so one scheduled pass
        // covers both.
        setContainedBinding(this.flSchedule);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The head is invalidated too, so the scheduled pass rebinds it as well, not only this
        // row.
        flSchedule.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending head counts as pending for the row, so a caller that flushes the row also
        // reaches the head.
        if (flSchedule.hasPendingBindings()) {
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
        flSchedule.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field i is included binding i; field id 0 means the whole binding changed
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized (this) {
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
        executeBindingsOn(flSchedule);
    }
}
