// Stand-in for BubbleView's BubbleLinearLayout (com.cpiz.android.bubbleview), which no registry
// serves: a LinearLayout drawn as a speech bubble, a rounded box (bb_fillColor, bb_cornerRadius)
// with an arrow on its top or bottom edge.
package com.cpiz.android.bubbleview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout

class BubbleLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val radius: Float
    private val arrowSize = 8 * resources.displayMetrics.density
    private val basePaddingTop = paddingTop
    private val basePaddingBottom = paddingBottom
    private val path = Path()
    private val box = RectF()
    private var arrowUp = true
    private var arrowX = -1f

    init {
        setWillNotDraw(false)
        val a = context.obtainStyledAttributes(attrs, R.styleable.BubbleLinearLayout)
        paint.color = a.getColor(R.styleable.BubbleLinearLayout_bb_fillColor, Color.WHITE)
        radius = a.getDimension(R.styleable.BubbleLinearLayout_bb_cornerRadius, 4 * resources.displayMetrics.density)
        a.recycle()
        setArrow(true, -1f)
    }

    /**
     * Puts the arrow on the top edge ([up]) or the bottom edge, [x] pixels from the left (below 0:
     * in the middle); the content keeps clear of it.
     */
    fun setArrow(up: Boolean, x: Float) {
        arrowUp = up
        arrowX = x
        val arrow = arrowSize.toInt()
        setPadding(paddingLeft, basePaddingTop + if (up) arrow else 0, paddingRight, basePaddingBottom + if (up) 0 else arrow)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        box.set(0f, if (arrowUp) arrowSize else 0f, w, if (arrowUp) h else h - arrowSize)
        path.reset()
        path.addRoundRect(box, radius, radius, Path.Direction.CW)
        val x = (if (arrowX < 0) w / 2 else arrowX).coerceIn(radius + arrowSize, maxOf(radius + arrowSize, w - radius - arrowSize))
        val edge = if (arrowUp) box.top else box.bottom
        path.moveTo(x - arrowSize, edge)
        path.lineTo(x, if (arrowUp) 0f else h)
        path.lineTo(x + arrowSize, edge)
        path.close()
        canvas.drawPath(path, paint)
        super.onDraw(canvas)
    }
}
