/*
 * Renders one CollectArticle into a row of three TextViews. setVariable accepts only
 * BR.collectArticle, stores the object, sets bit 0x1 and queues a rebind. executeBindings then
 * snapshots and clears the flags under the lock and, if either known bit was set, writes title,
 * author and niceDate. A null collectArticle clears all three texts.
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
import net.gartario.kqd.data.bean.CollectArticle;

public class ListItemCollectArticleBindingImpl extends ListItemCollectArticleBinding {

    /** Bit 0x1: the variable changed; 0x2: a full rebind. */
    private long mDirtyFlags = -1L;

    public ListItemCollectArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the LinearLayout root at 0 and the three TextViews at 1 to 3, found through
        // their binding tags since no id table is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ListItemCollectArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        // These tags have served their lookup during mapBindings, so they are cleared.
        this.itemCollectTvTitle.setTag(null);
        this.itemCollectTvAuthor.setTag(null);
        this.itemCollectTvDate.setTag(null);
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
        if (BR.collectArticle != variableId) {
            return false;
        }
        this.collectArticle = (CollectArticle) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.collectArticle);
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
            // Copying and resetting inside the lock means a setVariable that lands during the
            // write sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        CollectArticle v = this.collectArticle;
        TextViewBindingAdapter.setText(this.itemCollectTvTitle, v != null ? v.getTitle() : null);
        TextViewBindingAdapter.setText(this.itemCollectTvAuthor, v != null ? v.getAuthor() : null);
        TextViewBindingAdapter.setText(this.itemCollectTvDate, v != null ? v.getNiceDate() : null);
    }
}
