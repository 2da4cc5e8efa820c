package com.evbevia.lib_base.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.evbevia.lib_base.R

/**
 * A ring with a coloured arc over a grey track and a text in its middle. The arc starts at the top;
 * its sweep is given in degrees, a negative sweep running anticlockwise (callers pass -360 * share).
 */
class CircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val oval = RectF()
    private var sweep = 0f
    private var text = ""

    init {
        val dm = resources.displayMetrics
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar)
        arcPaint.color = a.getColor(R.styleable.CircleProgressBar_cpb_progressColor, Color.parseColor("#FF6A3D"))
        trackPaint.color = a.getColor(R.styleable.CircleProgressBar_cpb_trackColor, Color.parseColor("#E6E6E6"))
        val ring = a.getDimension(R.styleable.CircleProgressBar_cpb_ringWidth,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, dm))
        arcPaint.strokeWidth = ring
        trackPaint.strokeWidth = ring
        textPaint.color = a.getColor(R.styleable.CircleProgressBar_cpb_textColor, Color.parseColor("#333333"))
        textPaint.textSize = a.getDimension(R.styleable.CircleProgressBar_cpb_textSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, dm))
        a.recycle()
    }

    /**
     * Shows an arc of [sweep] degrees and [text] in the middle.
     */
    fun setProgress(sweep: Float, text: String) {
        this.sweep = sweep
        this.text = text
        invalidate()
    }

    /**
     * Same as [setProgress]: the ring's sweep in degrees and the text in its middle.
     */
    fun setRound(sweep: Float, text: String) = setProgress(sweep, text)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = arcPaint.strokeWidth / 2
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2
        oval.set(left + inset, top + inset, left + size - inset, top + size - inset)
        canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        if (sweep != 0f) canvas.drawArc(oval, -90f, sweep.coerceIn(-360f, 360f), false, arcPaint)
        val baseline = oval.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, oval.centerX(), baseline, textPaint)
    }
}
