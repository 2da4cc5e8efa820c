/*
 * Builds the binding whose root is a FrameLayout holding one PhotoView. mapBindings fills a
 * two-slot array, slot 0 with the root and slot 1 with the view whose id is photo_view, and the
 * private constructor hands slot 1 to the parent's photoView field. The binding keeps only a dirty
 * flag, set by invalidateAll and cleared by executeBindings, which binds nothing.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import net.gartario.kqd.R;

/**
 * Finds the views of popup_photo_scale_layout by id and binds no data.
 */
public class PopupCaldeRixLayoutBindingImpl extends PopupCaldeRixLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo_view, 1);
    }

    /**
     * All bits start set; invalidateAll in the constructor lowers it to 1.
     */
    private long mDirtyFlags = -1L;

    public PopupCaldeRixLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PopupCaldeRixLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts need photo_view to be a PhotoView and the root to be a FrameLayout; any other
        // view type there makes construction throw ClassCastException.
        super(bindingComponent, root
            , (PhotoView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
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

    /**
     * Any id is accepted with true, and nothing is stored.
     */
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
