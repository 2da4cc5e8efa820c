/*
 * Builds the binding from a view tree rooted at a LinearLayout. mapBindings uses the static table
 * to place seven views at slots 1 to 7 of an 8-slot array. The private constructor passes them in
 * the superclass's parameter order, where four of the TextViews are also stored under second
 * names. A single dirty flag, set on creation and cleared by executeBindings, is the only instance
 * field this class adds.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.SlidingTabLayout2;
import net.gartario.kqd.R;

public class FragmentMatchBindingImpl extends FragmentMatchBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.history_button, 2);
        sViewsWithIds.put(R.id.filter_button, 3);
        sViewsWithIds.put(R.id.reset_button, 4);
        sViewsWithIds.put(R.id.setting_button, 5);
        sViewsWithIds.put(R.id.filter_tab_layout, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
    }

    public FragmentMatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentMatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 2, 4 and 5 all hold TextViews; swapping two of them still compiles but wires a
        // view to the wrong field and to its alias.
        super(bindingComponent, root,
                (TextView) bindings[3],
                (SegmentTabLayout) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (SlidingTabLayout2) bindings[1],
                (ViewPager2) bindings[7]);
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
            // Nothing to bind, so only the flag is reset.
            mDirtyFlags = 0;
        }
    }
}
