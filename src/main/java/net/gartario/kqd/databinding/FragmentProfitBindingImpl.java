/*
 * Locates the nine views of a layout with a LinearLayout root and otherwise keeps a single
 * full-refresh bit. It observes no fields and binds no data, so a rebind only clears that bit.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.kproduce.roundcorners.RoundLinearLayout;

public class FragmentProfitBindingImpl extends FragmentProfitBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These eight view ids fill slots 1–8; slot 0 is the root, reached without an id.
        sViewsWithIds.put(2131232088, 1);
        sViewsWithIds.put(2131231370, 2);
        sViewsWithIds.put(2131231465, 3);
        sViewsWithIds.put(2131232299, 4);
        sViewsWithIds.put(2131232522, 5);
        sViewsWithIds.put(2131231317, 6);
        sViewsWithIds.put(2131232080, 7);
        sViewsWithIds.put(2131231904, 8);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x1.
     */
    public long dirtyFlags = -1L;

    public FragmentProfitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates nine slots, and the includes argument is null because there are none.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentProfitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The superclass takes no views, so slots 1–8 are only cast into locals. A view of the
        // wrong type still throws ClassCastException here.
        super(bindingComponent, root);
        ImageView imageView6 = (ImageView) bindings[6];
        ImageView imageView2 = (ImageView) bindings[2];
        RoundLinearLayout roundLinearLayout = (RoundLinearLayout) bindings[3];
        RecyclerView recyclerView = (RecyclerView) bindings[8];
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) bindings[7];
        TabLayout tabLayout = (TabLayout) bindings[1];
        TextView textView4 = (TextView) bindings[4];
        TextView textView5 = (TextView) bindings[5];

        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observables are registered, so every change notice is declined.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to bind. Clearing the bit makes hasPendingBindings return false
            // until the next invalidateAll.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
