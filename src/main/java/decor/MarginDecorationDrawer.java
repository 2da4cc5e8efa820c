/*
 * Paints a drawable as a strip along one side of a child view, placed just outside the child's
 * margins on a Canvas. Each method derives a bounds rectangle from the child's edges, its margin
 * layout params and the drawable's intrinsic size, then sets those bounds on the drawable and
 * draws it. The strip's thickness comes only from getIntrinsicWidth or getIntrinsicHeight.
 */
package decor;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * @description: 装饰绘制类
 */
public final class MarginDecorationDrawer {

    /**
     * Works like drawBottom but is widened by one drawable width on each side, so it also fills
     * the corners below the side strips.
     */
    public static void drawBottomExtended(Canvas c, Drawable dr, View child,
                                          ViewGroup.MarginLayoutParams params) {
        // For example, a child at left 100 with leftMargin 8 and an intrinsic width of 2 gives
        // left = 100 - 8 - 2 = 90.
        final int left = child.getLeft() - params.leftMargin - dr.getIntrinsicWidth();
        final int right = child.getRight() + params.rightMargin + dr.getIntrinsicWidth();
        final int top = child.getBottom() + params.bottomMargin;
        final int bottom = top + dr.getIntrinsicHeight();
        dr.setBounds(left, top, right, bottom);
        dr.draw(c);
    }

    public static void drawLeft(Canvas c, Drawable dr, View child,
                                ViewGroup.MarginLayoutParams params) {
        // Extends one drawable height above and below the child's margins, so the vertical strips
        // meet the corners.
        final int top = child.getTop() - params.topMargin - dr.getIntrinsicHeight();
        final int bottom = child.getBottom() + params.bottomMargin + dr.getIntrinsicHeight();
        final int left = child.getLeft() - params.leftMargin - dr.getIntrinsicWidth();
        final int right = left + dr.getIntrinsicWidth();
        dr.setBounds(left, top, right, bottom);
        dr.draw(c);
    }

    public static void drawRight(Canvas c, Drawable dr, View child,
                                 ViewGroup.MarginLayoutParams params) {
        final int top = child.getTop() - params.topMargin - dr.getIntrinsicHeight();
        final int bottom = child.getBottom() + params.bottomMargin + dr.getIntrinsicHeight();
        // Starts right after the right margin, mirroring drawLeft, whose strip ends where the left
        // margin begins.
        final int left = child.getRight() + params.rightMargin;
        final int right = left + dr.getIntrinsicWidth();
        dr.setBounds(left, top, right, bottom);
        dr.draw(c);
    }

    public static void drawBottom(Canvas c, Drawable dr, View child,
                                  ViewGroup.MarginLayoutParams params) {
        final int left = child.getLeft() - params.leftMargin;
        final int right = child.getRight() + params.rightMargin;
        final int top = child.getBottom() + params.bottomMargin;
        final int bottom = top + dr.getIntrinsicHeight();
        dr.setBounds(left, top, right, bottom);
        dr.draw(c);
    }
}
