/*
 * Finds the views of layout_title once through mapBindings and hands them to LayoutTitleBinding.
 * With no variables to bind, its pending state is just a flag, and executeBindings only clears it.
 */
package com.evbevia.lib_base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.evbevia.lib_base.R;

/**
 * layout_title has no variables: the binding only captures its views.
 */
public class LayoutTitleBindingImpl extends LayoutTitleBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_right, 3);
        sViewsWithIds.put(R.id.iv_right, 4);
    }

    /**
     * Replaced with 1 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LayoutTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by the indices above, so iv_right in slot 4 becomes ivRight and tv_title
        // in slot 2 becomes tvTitle.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (ImageView) bindings[1],
                (ImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        // The root's layout tag is cleared, and setRootTag then stores this binding on the root
        // view.
        this.clTitle.setTag(null);
        setRootTag(root);
        // This marks the binding dirty and requests a rebind. The first pass then runs
        // executeBindings, which sets the flag back to 0.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are accepted, so every call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
