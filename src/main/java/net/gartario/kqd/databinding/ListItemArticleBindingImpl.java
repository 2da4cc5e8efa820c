/*
 * Shows one Article in a list row: setVariable stores it under BR.article and queues a rebind, and
 * executeBindings then writes the title plus a collect label and text color. Both dirty bits lead
 * to the same full refresh of the two TextViews, with no per-field diffing. A null article clears
 * the title and shows the uncollected label and color.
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
import net.gartario.kqd.data.bean.Article;

public class ListItemArticleBindingImpl extends ListItemArticleBinding {

    /** Bit 0x1: the variable changed; 0x2: a full rebind. */
    private long mDirtyFlags = -1L;

    public ListItemArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ListItemArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[1],
                (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.itemArticleTitle.setTag(null);
        this.itemArticleCollect.setTag(null);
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
        // Unknown ids return false, so a caller can tell the variable was not taken.
        if (BR.article != variableId) {
            return false;
        }
        this.article = (Article) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding see the new article before the rebind is queued.
        notifyPropertyChanged(BR.article);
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
        // Example: after setVariable the flags are 0x1, 0x1 & 0x3 is nonzero and the views
        // refresh; with no bit set nothing is written.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        Article v = this.article;
        // A null article counts as not collected, so the label and color fall back to the second
        // choice in each conditional below.
        boolean collected = v != null && v.getCollect();
        TextViewBindingAdapter.setText(this.itemArticleTitle, v != null ? v.getTitle() : null);
        TextViewBindingAdapter.setText(this.itemArticleCollect, collected ? "已收藏" : "收藏");
        this.itemArticleCollect.setTextColor(collected ? 0xFF999999 : 0xFFF34B4A);
    }
}
