/*
 * Fills FragmentDecisionBinding's ten view fields from a 12-slot array produced by mapBindings.
 * The last field is a plain View whose id is taken from its R.id constant instead of a literal
 * number. The root RelativeLayout in slot 0 and a RoundLinearLayout in slot 9 are not kept as
 * fields. A single dirty bit records whether a binding pass is pending; executeBindings only
 * clears it.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.youth.banner.Banner;

public class FragmentDecisionBindingImpl extends FragmentDecisionBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 1 to 11. Slot 0 is the root RelativeLayout, which has no id
        // entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230860, 1);
        sViewsWithIds.put(2131231307, 2);
        sViewsWithIds.put(2131231575, 3);
        sViewsWithIds.put(2131232351, 4);
        sViewsWithIds.put(2131232506, 5);
        sViewsWithIds.put(2131232481, 6);
        sViewsWithIds.put(2131232679, 7);
        sViewsWithIds.put(2131232088, 8);
        sViewsWithIds.put(2131231465, 9);
        sViewsWithIds.put(2131232945, 10);
        // Slot 11 is the View handed to the superclass last.
        sViewsWithIds.put(net.gartario.kqd.R.id.status_bar_spacer, 11);
    }

    public long mDirtyFlags = -1L;

    public FragmentDecisionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is the largest slot plus one: 11 + 1 = 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    /**
     * Slots are passed in the superclass's parameter order, so slot 8 goes fourth and slot 10
     * ninth. The four TextViews come from slots 4, 6, 5 and 7 in that order. A cast to the wrong
     * type fails here with ClassCastException.
     */
    private FragmentDecisionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (Banner) bindings[1]
                , (ImageView) bindings[2]
                , (RoundLinearLayout) bindings[3]
                , (SlidingTabLayout2) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (ViewPager2) bindings[10]
                , (View) bindings[11]
        );
        // a view with an id that is not bound to a field is still checked for its type
        RoundLinearLayout roundLinearLayout = (RoundLinearLayout) bindings[9];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Puts this binding on the root as its tag, replacing the layout tag cleared just before.
        setRootTag(root);
        // Sets the dirty bit and requests the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The flag is guarded by this object's lock, which is shared with hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are no variables to store, so true is returned whatever the id.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
                return true;

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
