/*
 * Builds FragmentHomeBinding from a 3-slot array. Slot 0 is the root LinearLayout, slot 1 the
 * binding of an included layout, and slot 2 a TitleLayout. The included binding is attached as a
 * child, and invalidation, pending checks, binding passes and the lifecycle owner are all
 * forwarded to it. Its change notices set a bit in this binding's flags. Bit 0x1 records an
 * include change and bit 0x2 a full invalidation.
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

import com.evbevia.lib_base.widgets.TitleLayout;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 3 matches the size given to mapBindings. The entry says the view in slot 0 holds one
        // include, named include_swiperefresh_recyclerview, whose binding goes into slot 1 and is
        // built from the layout resource listed last.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_swiperefresh_recyclerview"},
            new int[] {1},
            new int[] {2131427497});
        sViewsWithIds = new SparseIntArray();
        // The TitleLayout is the only plain view with an id and takes slot 2, after the include's
        // slot.
        sViewsWithIds.put(2131232160, 2);
    }

    public long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (IncludeSwiperefreshRecyclerviewBinding) bindings[1]
                , (TitleLayout) bindings[2]
        );
        // Makes this binding the include's container, so a rebind the include asks for is routed
        // through this binding.
        setContainedBinding(this.includeSwiperefreshRecyclerview);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, kept apart from 0x1, which only marks an
                // include change.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the include too makes the next pass rebind both.
        includeSwiperefreshRecyclerview.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the include counts as pending here, even when this binding's own
        // flags are zero.
        if (includeSwiperefreshRecyclerview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
                return true;

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding, the one field the superclass constructor
        // reserved.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeSwiperefreshRecyclerview((IncludeSwiperefreshRecyclerviewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 and returns true so a rebind follows. Any other field id from the include is
     * ignored and returns false.
     */
    private boolean onChangeIncludeSwiperefreshRecyclerview(IncludeSwiperefreshRecyclerviewBinding IncludeSwiperefreshRecyclerview, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of the whole included binding
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The include's pending bindings run after this binding's flags are cleared, so one pass
        // covers both.
        executeBindingsOn(includeSwiperefreshRecyclerview);
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The include gets the same owner, so anything it observes follows the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeSwiperefreshRecyclerview.setLifecycleOwner(lifecycleOwner);
    }
}
