/*
 * Binds a LinearLayout root whose single bound child is an included layout, and forwards each
 * lifecycle call to that child. Construction maps two slots, takes slot 1 as the child's binding
 * and registers it with setContainedBinding. After that, invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each handle this binding first and then warningPrediction.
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
 * Finds the views of layout_warning_predicton by id and binds its included layouts; no data is
 * bound.
 */
public class LayoutWarningPredictonBindingImpl extends LayoutWarningPredictonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits in the root (index 0) and gets slot 1, built from live_zq_hy_jcrd_rdfx;
        // the constructor's array size of 2 must cover it.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"live_zq_hy_jcrd_rdfx"},
            new int[] {1},
            new int[] {R.layout.live_zq_hy_jcrd_rdfx});
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public LayoutWarningPredictonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutWarningPredictonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LiveZqHyJcrdRdfxBinding) bindings[1]);
        setContainedBinding(this.warningPrediction);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is kept apart from 0x1, the bit onFieldChange sets (1L << 0) when the included
            // binding reports a change.
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child too makes a full rebind here refresh the included views as well.
        warningPrediction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so a wait on this binding covers both.
        if (warningPrediction.hasPendingBindings()) {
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
        warningPrediction.setLifecycleOwner(lifecycleOwner);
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
        // Runs after this flag is cleared, so one executePendingBindings on this binding settles
        // the child too.
        executeBindingsOn(warningPrediction);
    }
}
