/*
 * Keeps the standard AppBarLayout scrolling-view layout and adds one side effect. When a nested
 * pre-scroll, pre-fling or fling arrives from a RecyclerView, that RecyclerView's adapter is told
 * its whole data set changed before the call goes to the superclass. Return values and scroll
 * consumption come entirely from the superclass, so the refresh does not alter how the app bar
 * reacts.
 */
package net.gartario.kqd.ui.main.hitrate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 嵌套滚动和惯性滑动时刷新RecyclerView的适配器
 */
public class MyBehavior extends AppBarLayout.ScrollingViewBehavior {

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        // Only a RecyclerView target is refreshed; any other nested-scrolling view goes straight
        // to the superclass.
        if (target instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) target;
            // A RecyclerView with no adapter yet is skipped rather than dereferenced.
            if (recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, float velocityX, float velocityY) {
        if (target instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) target;
            if (recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        if (target instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) target;
            if (recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
        // The consumed array is passed through untouched, so the superclass still decides how much
        // of dy the app bar takes.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
    }

    /**
     * CoordinatorLayout needs this two-argument constructor to create the behavior when a layout
     * file names it.
     */
    public MyBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
