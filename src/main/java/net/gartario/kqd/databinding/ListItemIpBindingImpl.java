/*
 * Puts one String into the row's TextView. setVariable under BR.text stores the value, sets bit
 * 0x1 and queues a rebind. executeBindings takes and clears the flags under the lock, then copies
 * the string to tvIp as is, so a null or empty string shows nothing.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import net.gartario.kqd.BR;

public class ListItemIpBindingImpl extends ListItemIpBinding {

    /** Bit 0x1: the variable changed; 0x2: a full rebind. */
    private long mDirtyFlags = -1L;

    public ListItemIpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the LinearLayout root at 0 and tvIp at 1, found through binding tags since no
        // id table is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ListItemIpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.tvIp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.text != variableId) {
            return false;
        }
        // The cast throws ClassCastException if a non-String is passed under BR.text; null is
        // accepted.
        this.text = (String) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Either the variable bit or the full-rebind bit triggers the write; with both clear, the
        // pass returns early.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        String v = this.text;
        TextViewBindingAdapter.setText(this.tvIp, v);
    }
}
