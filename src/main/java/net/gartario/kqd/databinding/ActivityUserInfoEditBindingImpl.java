/*
 * Creates the user-info-edit binding from an inflated tree. The static table gives nine ids slots
 * 1 to 9 in table order, and mapBindings fills a ten-slot array with the root at slot 0. The
 * constructor then reorders the slots into the parent's alphabetical parameters. Only a dirty flag
 * changes afterwards.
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
import net.gartario.kqd.R;

public class ActivityUserInfoEditBindingImpl extends ActivityUserInfoEditBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1L, with every bit set, until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.head_img_rl, 1);
        sViewsWithIds.put(R.id.head_img, 2);
        sViewsWithIds.put(R.id.user_nick_name_rl, 3);
        sViewsWithIds.put(R.id.user_nick_name, 4);
        sViewsWithIds.put(R.id.my_profile_rl, 5);
        sViewsWithIds.put(R.id.my_profile, 6);
        sViewsWithIds.put(R.id.user_psw_rl, 7);
        sViewsWithIds.put(R.id.bind_phone_rl, 8);
        sViewsWithIds.put(R.id.bind_phone, 9);
    }

    public ActivityUserInfoEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 = nine listed ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityUserInfoEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: bindPhone is first by name but its id was given slot 9, so the first argument
        // reads bindings[9]; userPswRl, last by name, reads slot 7.
        super(bindingComponent, root,
                (TextView) bindings[9],
                (RelativeLayout) bindings[8],
                (ImageView) bindings[2],
                (RelativeLayout) bindings[1],
                (TextView) bindings[6],
                (RelativeLayout) bindings[5],
                (TextView) bindings[4],
                (RelativeLayout) bindings[3],
                (RelativeLayout) bindings[7]);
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
        // Any variableId is reported as set while the value is discarded, since the layout
        // declares no variables to hold it.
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
            // No views are updated here; the only effect is that hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
