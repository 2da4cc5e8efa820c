/*
 * Builds ActivityCommentReportDetailBinding from an inflated root using a nine-slot view array.
 * The RelativeLayout root and a LinearLayout at slot 1 are found by binding tag, and those tags
 * are then cleared. Seven further views are found by id. No variables or expressions exist, so
 * every later call only touches one dirty bit.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kproduce.roundcorners.RoundTextView;

public class ActivityCommentReportDetailBindingImpl extends ActivityCommentReportDetailBinding {

    /**
     * Seven ids map to slots 2 to 8. Slots 2 and 3 are looked up but not passed to the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131232164, 2);
        sViewsWithIds.put(2131232078, 3);
        sViewsWithIds.put(2131232655, 4);
        sViewsWithIds.put(2131231111, 5);
        sViewsWithIds.put(2131232277, 6);
        sViewsWithIds.put(2131231903, 7);
        sViewsWithIds.put(2131232646, 8);
    }

    public ActivityCommentReportDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the tagged LinearLayout at 1, and the seven id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityCommentReportDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view in its slot, or construction throws ClassCastException.
        // Arguments follow the superclass's parameter order, not slot order.
        super(bindingComponent, root, (EditText) bindings[5], (RecyclerView) bindings[7], (ImageView) bindings[6],
                (RoundTextView) bindings[8], (TextView) bindings[4]);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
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
        // Nothing is stored, and true comes back for any id.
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
