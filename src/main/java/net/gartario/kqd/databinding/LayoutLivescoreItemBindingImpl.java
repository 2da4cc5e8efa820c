/*
 * Shows one LiveScoreBean in a row of four texts. setVariable stores the bean and marks bit 0x1,
 * invalidateAll marks 0x2, and each then asks the library to rebind. executeBindings takes and
 * clears the flags under the lock, then writes the kind, minute, player and side from the bean.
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
import net.gartario.kqd.webscoket.bean.LiveScoreBean;

public class LayoutLivescoreItemBindingImpl extends LayoutLivescoreItemBinding {

    /** Bit 0x1: the variable changed; 0x2: a full rebind. */
    private long mDirtyFlags = -1L;

    public LayoutLivescoreItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, the root and four text views, are found through their binding tags because
        // no id table is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private LayoutLivescoreItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The binding tags were only needed by mapBindings, and clearing them leaves the views'
        // tags free.
        this.tvLiveKind.setTag(null);
        this.tvLiveTime.setTag(null);
        this.tvLivePlayer.setTag(null);
        this.tvLiveSide.setTag(null);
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
        // Any other id returns false, so the caller knows this binding does not use it, and item
        // stays unchanged.
        if (BR.item != variableId) {
            return false;
        }
        this.item = (LiveScoreBean) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that item changed, before the rebind is
        // requested.
        notifyPropertyChanged(BR.item);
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
        // If neither bit is set, nothing changed since the last pass and the views keep their
        // text.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        LiveScoreBean v = this.item;
        if (v == null) {
            return;
        }
        // kinds 1 goal, 7 penalty goal, 8 own goal
        TextViewBindingAdapter.setText(this.tvLiveKind, v.getKind() == 7 ? "点球" : v.getKind() == 8 ? "乌龙球" : "进球");
        // Appends an apostrophe to the minute, so 67 is shown as 67'.
        TextViewBindingAdapter.setText(this.tvLiveTime, v.getHappen_time() + "'");
        TextViewBindingAdapter.setText(this.tvLivePlayer, v.getPlayer_name());
        // Only an if_home value of 1 counts as the home side; 0 or any other value shows the away
        // label.
        TextViewBindingAdapter.setText(this.tvLiveSide, v.getIf_home() == 1 ? "主队" : "客队");
    }
}
