// Stand-in for BubbleView's BubblePopupWindow (com.cpiz.android.bubbleview), which no registry
// serves: a popup that shows a BubbleLinearLayout next to an anchor view, its arrow pointing at the
// anchor's middle.
package com.cpiz.android.bubbleview

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

class BubblePopupWindow(contentView: View, private val bubble: BubbleLinearLayout) :
    PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    /** Least distance in pixels between the bubble and the screen's left and right edges. */
    var padding = 0

    init {
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Shows the bubble centred under [anchor], or over it when there is no room below, moved
     * sideways as far as the screen edges ask.
     */
    fun showArrowTo(anchor: View, pos: RelativePos) {
        val metrics = anchor.resources.displayMetrics
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val anchorMiddle = location[0] + anchor.width / 2
        measure(true, metrics.widthPixels)
        val below = location[1] + anchor.height + contentView.measuredHeight <= metrics.heightPixels
        if (!below) measure(false, metrics.widthPixels)
        val w = contentView.measuredWidth
        val h = contentView.measuredHeight
        val x = maxOf(padding, minOf(anchorMiddle - w / 2, metrics.widthPixels - padding - w))
        val y = if (below) location[1] + anchor.height else location[1] - h
        contentView.layout(0, 0, w, h)
        bubble.setArrow(below, (anchorMiddle - x - leftIn(bubble, contentView)).toFloat())
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
    }

    private fun measure(arrowUp: Boolean, screenWidth: Int) {
        bubble.setArrow(arrowUp, -1f)
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(screenWidth - 2 * padding, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
    }

    /** The left of [view] within [root], one of its ancestors (or itself). */
    private fun leftIn(view: View, root: View): Int {
        var left = 0
        var v: View? = view
        while (v != null && v !== root) {
            left += v.left
            v = v.parent as? View
        }
        return left
    }
}
