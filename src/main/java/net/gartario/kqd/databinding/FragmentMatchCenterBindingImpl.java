/*
 * Creates the binding from a view tree whose root is a LinearLayout. mapBindings fills a 7-slot
 * array with the root at 0 and six views at the slots the static table gives. The private
 * constructor casts them into the superclass's parameter order. One dirty flag records whether a
 * rebind is pending; executeBindings clears it and applies nothing else.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.SlidingTabLayout2;
import net.gartario.kqd.R;

public class FragmentMatchCenterBindingImpl extends FragmentMatchCenterBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.show_type, 2);
        sViewsWithIds.put(R.id.history, 3);
        sViewsWithIds.put(R.id.ic_filter, 4);
        sViewsWithIds.put(R.id.settings, 5);
        sViewsWithIds.put(R.id.vp, 6);
    }

    public FragmentMatchCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus six ids, with vp in the last one, slot 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentMatchCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast that does not fit the view at its slot fails with ClassCastException when the
        // binding is built.
        super(bindingComponent, root,
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (RadioGroup) bindings[2],
                (SlidingTabLayout2) bindings[1],
                (ViewPager2) bindings[6]);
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
