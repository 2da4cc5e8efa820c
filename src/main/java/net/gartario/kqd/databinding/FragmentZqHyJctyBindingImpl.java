/*
 * Builds the fragment_zq_hy_jcty binding. mapBindings places two included layouts in slots 1 and 2
 * and three views found by id in slots 3 to 5. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings are each forwarded to both included bindings, so the whole
 * layout refreshes as one. In the dirty flags, onFieldChange sets bits 0 and 1, and invalidateAll
 * sets bit 2 (0x4).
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.gartario.kqd.R;

/**
 * Finds the views of fragment_zq_hy_jcty by id and binds its included layouts; no data is bound.
 */
public class FragmentZqHyJctyBindingImpl extends FragmentZqHyJctyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The names, slots and layout ids must stay in the same order, so that
        // layout_user_member_profile lands in slot 2 and becomes field d; index 0 means both hang
        // directly off the root.
        sIncludes.setIncludes(0,
            new String[] {"layout_user_decision_profile", "layout_user_member_profile"},
            new int[] {1, 2},
            new int[] {R.layout.layout_user_decision_profile, R.layout.layout_user_member_profile});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.e, 3);
        sViewsWithIds.put(R.id.b, 4);
        sViewsWithIds.put(R.id.a, 5);
    }

    private long mDirtyFlags = -1L;

    public FragmentZqHyJctyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, includes 1 and 2, id-mapped views 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentZqHyJctyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LayoutUserDecisionProfileBinding) bindings[1]
            , (LayoutUserMemberProfileBinding) bindings[2]
            , (SwipeRefreshLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]);
        // Making c and d contained bindings routes their rebind requests through this binding.
        setContainedBinding(this.c);
        setContainedBinding(this.d);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        c.invalidateAll();
        d.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, even when this binding's own
        // flags are clear.
        if (c.hasPendingBindings()) {
            return true;
        }
        if (d.hasPendingBindings()) {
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
        // The includes get the same lifecycle owner as this binding.
        c.setLifecycleOwner(lifecycleOwner);
        d.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field i is included binding i; field id 0 means the whole binding changed
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == 0) {
            synchronized (this) {
                // Example: localFieldId 1 with fieldId 0 ORs in 0x2; localFieldId 2 fails the
                // bound, returns false and leaves the flags unchanged.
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
        // The outer flags are cleared first, and then c and d each run their own pending bindings.
        executeBindingsOn(c);
        executeBindingsOn(d);
    }
}
