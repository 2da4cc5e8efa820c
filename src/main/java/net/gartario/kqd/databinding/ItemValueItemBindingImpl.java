/*
 * The constructor has mapBindings collect the root and eight id-mapped views into a nine-slot
 * array, then casts each slot to the type the superclass field expects. The dirty flag keeps a
 * single bit: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings is true only while it is set. No variable or observed field feeds the pass,
 * so it sets no view.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SegmentTabLayout;

import net.gartario.kqd.R;

/**
 * Finds the views of item_value_item by id and binds no data.
 */
public class ItemValueItemBindingImpl extends ItemValueItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the superclass constructor's parameter order: R.id.e is slot 1 and
        // becomes field e, R.id.ll_winresult is slot 3 and becomes b, and R.id.vp_valuefg is slot
        // 8 and becomes h.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.e, 1);
        sViewsWithIds.put(R.id.a, 2);
        sViewsWithIds.put(R.id.ll_winresult, 3);
        sViewsWithIds.put(R.id.tv_result, 4);
        sViewsWithIds.put(R.id.tv_rightPer, 5);
        sViewsWithIds.put(R.id.rv_noderv, 6);
        sViewsWithIds.put(R.id.tabs_value, 7);
        sViewsWithIds.put(R.id.vp_valuefg, 8);
    }

    private long mDirtyFlags = -1L;

    public ItemValueItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0 plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemValueItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout; a mismatch throws ClassCastException
        // here, at construction.
        super(bindingComponent, root
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[6]
            , (SegmentTabLayout) bindings[7]
            , (ViewPager2) bindings[8]);
        ((LinearLayout) bindings[0]).setTag(null);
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
