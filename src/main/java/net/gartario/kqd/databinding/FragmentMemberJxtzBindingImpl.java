/*
 * Binds a layout whose root holds four included layouts and a list view. Beyond that it only
 * forwards lifecycle, invalidation, pending checks and execution to the four child bindings. The
 * constructor maps the view tree into six slots, attaches each include as a contained binding,
 * then calls invalidateAll, which marks this binding dirty and invalidates every child before
 * scheduling a rebind. executeBindings clears this binding's own flags and then runs each child in
 * turn. onFieldChange sets one of four per-child bits, and only when a child reports that all of
 * its properties changed.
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

public class FragmentMemberJxtzBindingImpl extends FragmentMemberJxtzBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots: slot 0 is the root, slots 1–4 are the included layouts and
        // slot 5 is the view found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // All four includes are registered under parent slot 0. The two item-1 entries share one
        // layout resource and differ only in the slot they fill.
        sIncludes.setIncludes(0,
            new String[] {"live_zq_hy_jxtz_item_1", "live_zq_hy_jxtz_item_1", "live_zq_hy_jxtz_item_2", "live_zq_hy_jctj_bottom"},
            new int[] {1,2,3,4},
            new int[] {2131427669,
                2131427669,
                2131427670,
                2131427647});
        sViewsWithIds = new SparseIntArray();
        // Maps one view id to slot 5, the list view cast in the constructor.
        sViewsWithIds.put(2131231978, 5);
    }

    // flags 0-3: included bindings, flag 4: invalidate all
    public long dirtyFlags = -1L;

    public FragmentMemberJxtzBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the six-element array that the private
        // constructor casts from. A view whose class doesn't match its cast throws
        // ClassCastException there.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentMemberJxtzBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 2 is passed before slot 1, so the order of the two item-1 arguments decides which
        // included view each item-1 field ends up holding.
        super(bindingComponent, root, (LiveZqHyJxtzItem1Binding) bindings[2]
, (LiveZqHyJxtzItem1Binding) bindings[1]
, (LiveZqHyJxtzItem2Binding) bindings[3]
, (LiveZqHyJctjBottomBinding) bindings[4]
);
        // Slot 5 is the view registered in sViewsWithIds, and the cast fails if that view is not a
        // RecyclerView.
        RecyclerView recyclerView = (RecyclerView) bindings[5];

        ((LinearLayout) bindings[0]).setTag(null);
        // Each include is attached as a contained binding before invalidateAll runs, so the
        // children it invalidates are already tied to this parent.
        setContainedBinding(includeItem1Second);
        setContainedBinding(includeItem1First);
        setContainedBinding(includeItem2);
        setContainedBinding(includeBottom);
        // Stores this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so any per-child bits are replaced by the
            // full-refresh bit, which covers them.
            dirtyFlags = 0x10L;
        }
        // Children are invalidated after the lock is released, so no child call runs while this
        // binding's lock is held.
        includeItem1First.invalidateAll();
        includeItem1Second.invalidateAll();
        includeItem2.invalidateAll();
        includeBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding or any of its four children still has work. The
            // children are checked in a fixed order, and the first pending one ends the search.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeItem1First.hasPendingBindings()) {
            return true;
        }
        if (includeItem1Second.hasPendingBindings()) {
            return true;
        }
        if (includeItem2.hasPendingBindings()) {
            return true;
        }
        if (includeBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeItem1First.setLifecycleOwner(lifecycleOwner);
        includeItem1Second.setLifecycleOwner(lifecycleOwner);
        includeItem2.setLifecycleOwner(lifecycleOwner);
        includeBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // fieldId 0 means all properties changed
        switch (localFieldId) {
            // Local field ids 0 and 3 both carry item-1 bindings and map to bits 0x1 and 0x8. A
            // change with any fieldId other than 0 is ignored and returns false.
            case 0 : {
                LiveZqHyJxtzItem1Binding binding = (LiveZqHyJxtzItem1Binding) variable;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                LiveZqHyJxtzItem2Binding binding = (LiveZqHyJxtzItem2Binding) variable;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2 : {
                LiveZqHyJctjBottomBinding binding = (LiveZqHyJctjBottomBinding) variable;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3 : {
                LiveZqHyJxtzItem1Binding binding = (LiveZqHyJxtzItem1Binding) variable;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
        }
        // An unknown local field id falls through here and is declined.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, so every pass runs all four children;
            // whether a child does any work depends on its own pending state.
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(includeItem1First);
        ViewDataBinding.executeBindingsOn(includeItem1Second);
        ViewDataBinding.executeBindingsOn(includeItem2);
        ViewDataBinding.executeBindingsOn(includeBottom);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // The value is not stored; the method returns true for any id.
        return true;
    }
}
