/*
 * Fills a row with the name and link of one CollectUrl. A value set through setVariable under
 * BR.collectUrl marks bit 0x1 and asks for a rebind, while invalidateAll sets 0x2 instead.
 * executeBindings treats either bit the same way, refreshing both texts from the current object or
 * clearing them when it is null.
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
import net.gartario.kqd.data.bean.CollectUrl;

public class ListItemCollectUrlBindingImpl extends ListItemCollectUrlBinding {

    /** Bit 0x1: the variable changed; 0x2: a full rebind. */
    private long mDirtyFlags = -1L;

    public ListItemCollectUrlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0, the name at 1 and the link at 2; the superclass
        // constructor receives slots 1 and 2 in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ListItemCollectUrlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[1],
                (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.itemCollectUrlName.setTag(null);
        this.itemCollectUrlLink.setTag(null);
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
        // Any other id returns false without touching the stored value or the flags.
        if (BR.collectUrl != variableId) {
            return false;
        }
        this.collectUrl = (CollectUrl) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.collectUrl);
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
        // Example: a fresh binding with no variable set still has 0x2 from invalidateAll, so both
        // views are cleared on the first pass.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        CollectUrl v = this.collectUrl;
        TextViewBindingAdapter.setText(this.itemCollectUrlName, v != null ? v.getName() : null);
        TextViewBindingAdapter.setText(this.itemCollectUrlLink, v != null ? v.getLink() : null);
    }
}
