/*
 * Keeps a PinnedHeaderItemDecoration in step with its RecyclerView adapter once registered on that
 * adapter. Each kind of data change notification runs the default RecyclerView handling and then
 * calls PinnedHeaderItemDecoration.onAdapterDataChanged with the stored decoration. That covers a
 * full change, a range change with or without payload, an insert, a move and a removal. Positions
 * and counts are ignored, so a change to even one item triggers the same full update.
 */
package app.decoration;

import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.lib_base.widgets.decoration.PinnedHeaderItemDecoration;

public final class PinnedHeaderObserver extends RecyclerView.AdapterDataObserver {
    /**
     * The decoration handed to every notification callback, fixed at construction.
     */
    public final PinnedHeaderItemDecoration decoration;

    @Override
    public final void onChanged() {
        super.onChanged();
        PinnedHeaderItemDecoration.onAdapterDataChanged(this.decoration);
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        PinnedHeaderItemDecoration.onAdapterDataChanged(this.decoration);
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        PinnedHeaderItemDecoration.onAdapterDataChanged(this.decoration);
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        PinnedHeaderItemDecoration.onAdapterDataChanged(this.decoration);
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        PinnedHeaderItemDecoration.onAdapterDataChanged(this.decoration);
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        super.onItemRangeChanged(positionStart, itemCount, payload);
        PinnedHeaderItemDecoration.onAdapterDataChanged(this.decoration);
    }

    public PinnedHeaderObserver(PinnedHeaderItemDecoration pinnedHeaderItemDecoration) {
        this.decoration = pinnedHeaderItemDecoration;
    }
}
