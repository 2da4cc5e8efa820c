// Stand-in for the RoundCorners library (com.kproduce.roundcorners), which no registry serves:
// views and layouts whose drawing (background, content, children) is clipped to rounded corners,
// given by the layout attributes rRadius (every corner) or rTopLeftRadius, rTopRightRadius,
// rBottomRightRadius, rBottomLeftRadius.
package com.kproduce.roundcorners

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The corner radii of one view and the clip they make. */
internal class RoundClip(view: View, attrs: AttributeSet?) {
    private val radii = FloatArray(8)
    private val path = Path()
    private val rect = RectF()

    init {
        val a = view.context.obtainStyledAttributes(attrs, R.styleable.RoundCorners)
        val all = a.getDimension(R.styleable.RoundCorners_rRadius, 0f)
        val corners = floatArrayOf(
            a.getDimension(R.styleable.RoundCorners_rTopLeftRadius, all),
            a.getDimension(R.styleable.RoundCorners_rTopRightRadius, all),
            a.getDimension(R.styleable.RoundCorners_rBottomRightRadius, all),
            a.getDimension(R.styleable.RoundCorners_rBottomLeftRadius, all)
        )
        a.recycle()
        for (i in corners.indices) {
            radii[2 * i] = corners[i]
            radii[2 * i + 1] = corners[i]
        }
    }

    /** Draws [drawing] on [canvas] clipped to the rounded rectangle of a [width] x [height] view. */
    fun draw(canvas: Canvas, width: Int, height: Int, drawing: () -> Unit) {
        path.reset()
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.addRoundRect(rect, radii, Path.Direction.CW)
        val saved = canvas.save()
        canvas.clipPath(path)
        drawing()
        canvas.restoreToCount(saved)
    }
}

class RoundTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val round = RoundClip(this, attrs)
    override fun draw(canvas: Canvas) = round.draw(canvas, width, height) { super.draw(canvas) }
}

class RoundButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {
    private val round = RoundClip(this, attrs)
    override fun draw(canvas: Canvas) = round.draw(canvas, width, height) { super.draw(canvas) }
}

class RoundImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val round = RoundClip(this, attrs)
    override fun draw(canvas: Canvas) = round.draw(canvas, width, height) { super.draw(canvas) }
}

// The layouts draw themselves even without a background, so draw() clips their children as well.

class RoundLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val round = RoundClip(this, attrs)
    init { setWillNotDraw(false) }
    override fun draw(canvas: Canvas) = round.draw(canvas, width, height) { super.draw(canvas) }
}

class RoundRelativeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val round = RoundClip(this, attrs)
    init { setWillNotDraw(false) }
    override fun draw(canvas: Canvas) = round.draw(canvas, width, height) { super.draw(canvas) }
}

class RoundConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val round = RoundClip(this, attrs)
    init { setWillNotDraw(false) }
    override fun draw(canvas: Canvas) = round.draw(canvas, width, height) { super.draw(canvas) }
}
