/*
 * Builds ActivityCommunityAddVlogBinding from an inflated root using a twelve-slot view array.
 * Eleven views are found by id, and the RelativeLayout root by its tag, which is then cleared.
 * There are no variables or expressions, so after construction the methods only set, report or
 * clear one dirty bit.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kproduce.roundcorners.RoundTextView;

public class ActivityCommunityAddVlogBindingImpl extends ActivityCommunityAddVlogBinding {

    /**
     * Eleven ids map to slots 1 to 11. Slots 1, 8 and 10 are looked up but not passed to the
     * superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131232160, 1);
        sViewsWithIds.put(2131232078, 2);
        sViewsWithIds.put(2131231118, 3);
        sViewsWithIds.put(2131231903, 4);
        sViewsWithIds.put(2131232277, 5);
        sViewsWithIds.put(2131232646, 6);
        sViewsWithIds.put(2131231515, 7);
        sViewsWithIds.put(2131232140, 8);
        sViewsWithIds.put(2131232299, 9);
        sViewsWithIds.put(2131232141, 10);
        sViewsWithIds.put(2131232527, 11);
    }

    public ActivityCommunityAddVlogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 plus the eleven id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityCommunityAddVlogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order. Each cast must match the view found
        // in that slot, or construction throws ClassCastException.
        super(bindingComponent, root, (EditText) bindings[3], (LinearLayout) bindings[7], (RecyclerView) bindings[4],
                (ScrollView) bindings[2], (ImageView) bindings[5], (TextView) bindings[9], (TextView) bindings[11],
                (RoundTextView) bindings[6]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit in use, and assigning it marks everything for a rebind.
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
        // Nothing is stored, and every id gets true.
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
            // With nothing bound, clearing the flag is the whole bind.
            mDirtyFlags = 0;
        }
    }
}
