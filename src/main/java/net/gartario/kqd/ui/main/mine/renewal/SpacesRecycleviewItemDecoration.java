/*
 * Adds a fixed gap under every list item, the last one included, by setting only the bottom offset
 * and leaving the other three sides untouched.
 */
package net.gartario.kqd.ui.main.mine.renewal;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecycleView ItemDecoration，为每个条目设置底部间距
 */
public class SpacesRecycleviewItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesRecycleviewItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }
}
