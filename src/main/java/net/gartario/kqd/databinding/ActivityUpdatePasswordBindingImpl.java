/*
 * Builds the update-password binding from an inflated view tree and runs its empty rebind cycle.
 * ViewDataBinding.mapBindings walks the tree and uses the static id table to put each of nine
 * views into its slot. The private constructor then casts each slot into the parent's field. The
 * layout has no variables or expressions, so only a dirty flag is kept: invalidateAll sets it and
 * asks for a rebind, and executeBindings clears it.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.gartario.kqd.R;

public class ActivityUpdatePasswordBindingImpl extends ActivityUpdatePasswordBinding {

    /**
     * Maps a view id to its slot in the bindings array; it is filled once in the static block and
     * shared by all instances. Slot 0 is not listed because the root takes it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings answers true until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ll_old_password, 1);
        sViewsWithIds.put(R.id.et_old_password, 2);
        sViewsWithIds.put(R.id.btn_check_old_password, 3);
        sViewsWithIds.put(R.id.ll_new_password, 4);
        sViewsWithIds.put(R.id.et_new_password, 5);
        sViewsWithIds.put(R.id.et_confirm_password, 6);
        sViewsWithIds.put(R.id.btn_confirm_new_password, 7);
        sViewsWithIds.put(R.id.ll_jump_login, 8);
        sViewsWithIds.put(R.id.btn_jump_login, 9);
    }

    public ActivityUpdatePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: nine listed ids plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityUpdatePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reorder: slot 3, given to btn_check_old_password, becomes the first
        // argument because that field name sorts first.
        super(bindingComponent, root,
                (Button) bindings[3],
                (Button) bindings[7],
                (Button) bindings[9],
                (EditText) bindings[6],
                (EditText) bindings[5],
                (EditText) bindings[2],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
