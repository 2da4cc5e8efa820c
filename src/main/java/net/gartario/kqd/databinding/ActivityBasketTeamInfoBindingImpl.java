/*
 * Finds seven views by id in the inflated tree, places each in a fixed slot of the array from
 * mapBindings, and passes them to the abstract base in its parameter order. The remaining methods
 * only track a single dirty flag, since nothing is bound from variables.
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
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.SegmentTabLayout;
import net.gartario.kqd.R;

public class ActivityBasketTeamInfoBindingImpl extends ActivityBasketTeamInfoBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slots do not follow the field letters: R.id.a takes 1, R.id.e 2, R.id.c 3, R.id.d 4,
        // R.id.f 5, R.id.b 6 and R.id.g 7.
        sViewsWithIds.put(R.id.a, 1);
        sViewsWithIds.put(R.id.e, 2);
        sViewsWithIds.put(R.id.c, 3);
        sViewsWithIds.put(R.id.d, 4);
        sViewsWithIds.put(R.id.f, 5);
        sViewsWithIds.put(R.id.b, 6);
        sViewsWithIds.put(R.id.g, 7);
    }

    public ActivityBasketTeamInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root's slot 0 plus the seven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityBasketTeamInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads back the slot its id was given. For example, R.id.e sits in slot 2,
        // so bindings[2] is the fifth argument, e.
        super(bindingComponent, root,
                (ImageView) bindings[1],
                (SegmentTabLayout) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[5],
                (ViewPager2) bindings[7]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, after the views are stored and the root is tagged, so the first rebind
        // request sees a fully built binding.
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
