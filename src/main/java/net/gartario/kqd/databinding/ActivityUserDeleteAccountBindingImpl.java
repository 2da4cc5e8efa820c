/*
 * Creates the delete-account binding: mapBindings walks the inflated tree into a five-slot array,
 * with the root at slot 0 and four listed ids at slots 1 to 4. The constructor then hands the
 * slots to the parent in its field order. A single dirty flag is set by invalidateAll and cleared
 * by executeBindings.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.gartario.kqd.R;

public class ActivityUserDeleteAccountBindingImpl extends ActivityUserDeleteAccountBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tb_back, 1);
        sViewsWithIds.put(R.id.fl_tip_area, 2);
        sViewsWithIds.put(R.id.tv_delete_tip, 3);
        sViewsWithIds.put(R.id.bt_delete_confirm, 4);
    }

    public ActivityUserDeleteAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityUserDeleteAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (bt_delete_confirm) goes first and slot 1 (tb_back) third, matching the parent's
        // alphabetical parameters.
        super(bindingComponent, root,
                (Button) bindings[4],
                (FrameLayout) bindings[2],
                (Button) bindings[1],
                (TextView) bindings[3]);
        ((FrameLayout) bindings[0]).setTag(null);
        // The root is cast to FrameLayout just above, so this layout's root must be a FrameLayout.
        // Its tag is cleared before setRootTag stores this binding on it.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind as the last constructor step, after all
        // fields are set.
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
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
