/*
 * Builds a binding whose root contains an included layout. mapBindings yields that layout's own
 * binding in slot 1, alongside four views found by id. The class then keeps the included binding
 * in step with itself, forwarding invalidation, pending checks, the lifecycle owner and binding
 * execution to it.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.kproduce.roundcorners.RoundButton;
import com.kproduce.roundcorners.RoundTextView;
import net.gartario.kqd.R;

public class ActivityCommunitySimpleDetailBindingImpl extends ActivityCommunitySimpleDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Tells mapBindings that, inside the view in slot 0, the include named
        // item_community_vlog_list becomes slot 1, bound with R.layout.item_community_vlog_list.
        // So bindings[1] holds a binding object rather than a View.
        sIncludes.setIncludes(0, new String[] {"item_community_vlog_list"}, new int[] {1}, new int[] {R.layout.item_community_vlog_list});
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.linear_layout, 3);
        sViewsWithIds.put(R.id.round_text_view, 4);
        sViewsWithIds.put(R.id.round_button, 5);
    }

    public ActivityCommunitySimpleDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityCommunitySimpleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (RoundTextView) bindings[4],
                (ItemCommunityVlogListBinding) bindings[1],
                (LinearLayout) bindings[3],
                (RecyclerView) bindings[2],
                (RoundButton) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Links the included binding to this one, so it is handled as part of this binding rather
        // than on its own.
        setContainedBinding(this.itemVlogList);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidates the included binding too, so a full refresh reaches its views as well.
        itemVlogList.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if the included binding has any, even when this binding's own flags
        // are clear.
        if (itemVlogList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding follows the same lifecycle.
        itemVlogList.setLifecycleOwner(lifecycleOwner);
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
        // Runs the included binding's pending work in the same pass, after this binding's flag has
        // been cleared.
        executeBindingsOn(itemVlogList);
    }
}
