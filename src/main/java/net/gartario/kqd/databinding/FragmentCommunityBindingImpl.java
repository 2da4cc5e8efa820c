/*
 * Binds FragmentCommunityBinding's typed fields to one inflated view tree. The public constructor
 * runs ViewDataBinding.mapBindings over the root to fill a 20-slot array, and sViewsWithIds
 * decides which view lands in which slot. The private constructor then casts chosen slots into the
 * superclass fields. There are no variables and no observed fields, so the only state is
 * mDirtyFlags: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.google.android.material.appbar.AppBarLayout;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.youth.banner.Banner;

public class FragmentCommunityBindingImpl extends FragmentCommunityBinding {

    /**
     * Keys are view ids and values are slots in the bindings array. Slot 0 is the root and needs
     * no entry, so slots run 1 to 19. Each slot number must agree with the index the private
     * constructor casts; a view of another type in a slot fails there with ClassCastException.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231909, 1);
        sViewsWithIds.put(2131230843, 2);
        sViewsWithIds.put(2131231559, 3);
        sViewsWithIds.put(2131232165, 4);
        sViewsWithIds.put(2131231318, 5);
        sViewsWithIds.put(2131232219, 6);
        sViewsWithIds.put(2131230860, 7);
        sViewsWithIds.put(2131231307, 8);
        sViewsWithIds.put(2131231465, 9);
        sViewsWithIds.put(2131231968, 10);
        sViewsWithIds.put(2131231541, 11);
        sViewsWithIds.put(2131231389, 12);
        sViewsWithIds.put(2131232815, 13);
        sViewsWithIds.put(2131232256, 14);
        sViewsWithIds.put(2131232605, 15);
        sViewsWithIds.put(2131232089, 16);
        sViewsWithIds.put(2131231278, 17);
        sViewsWithIds.put(2131231467, 18);
        sViewsWithIds.put(2131232923, 19);
    }

    /**
     * -1L sets every bit, so the binding counts as pending from the moment it exists. The
     * constructor then narrows this to 0x1 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FragmentCommunityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must reach slot 19, so its size is 19 + 1 = 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    /**
     * Casts follow the superclass's argument order, not slot order. For example, slot 2 becomes
     * the AppBarLayout passed first, and slot 1 the SwipeRefreshLayout passed seventh.
     */
    private FragmentCommunityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (AppBarLayout) bindings[2]
                , (Banner) bindings[7]
                , (ImageView) bindings[17]
                , (ImageView) bindings[8]
                , (ImageView) bindings[12]
                , (RelativeLayout) bindings[11]
                , (SwipeRefreshLayout) bindings[1]
                , (RecyclerView) bindings[10]
                , (SlidingTabLayout2) bindings[16]
                , (TextView) bindings[14]
                , (RoundTextView) bindings[15]
                , (TextView) bindings[13]
                , (ViewPager2) bindings[19]
        );
        // views with ids that are not bound to fields are still checked for their type
        ImageView imageView = (ImageView) bindings[5];
        RoundLinearLayout roundLinearLayout = (RoundLinearLayout) bindings[9];
        LinearLayout linearLayout = (LinearLayout) bindings[18];
        LinearLayout linearLayout2 = (LinearLayout) bindings[3];
        RelativeLayout relativeLayout = (RelativeLayout) bindings[4];
        TextView textView = (TextView) bindings[6];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding as the root's tag so it can later be looked up from the view. The
        // root's own layout tag was cleared just before.
        setRootTag(root);
        // Marks the layout dirty and asks for the first binding pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // mDirtyFlags is read and written only while holding this object's lock, so a pass running
        // on another thread sees a whole value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This binding holds no variables, so the value is ignored and true is returned for any id.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
                return true;

    }

    /**
     * Zero observed local fields were registered, so no change is routed here; false means nothing
     * needs rebinding.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is written into the views, so a pass only clears the dirty bits. After it,
     * hasPendingBindings returns false until the next invalidateAll.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
