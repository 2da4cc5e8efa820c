/*
 * Creates the user-decision-profile binding: mapBindings places the root in slot 0 and the four
 * listed views in slots 1 to 4, and the constructor casts them into the parent's fields. A rebind
 * does nothing beyond clearing a dirty flag, since the layout has no expressions.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.evbevia.lib_base.widgets.TitleLayout;
import net.gartario.kqd.R;
import net.gartario.kqd.ui.additionalDiscount.UserMemberPriceView;

public class ActivityUserDecisionProfileBindingImpl extends ActivityUserDecisionProfileBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.iv_vip_desc, 3);
        sViewsWithIds.put(R.id.member_price_view, 4);
    }

    public ActivityUserDecisionProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are four ids plus the root. An id not found in the tree leaves its slot null,
        // and the cast passes that null through to a @NonNull field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityUserDecisionProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, filled for member_price_view, must hold a UserMemberPriceView or the cast throws
        // ClassCastException; the same holds for each other slot and its type.
        super(bindingComponent, root,
                (ImageView) bindings[3],
                (UserMemberPriceView) bindings[4],
                (SwipeRefreshLayout) bindings[2],
                (TitleLayout) bindings[1]);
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
        // Clearing the flag is all a rebind does here; there is nothing to copy into the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
