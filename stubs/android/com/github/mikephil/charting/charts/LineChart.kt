// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting), which no registry serves:
// draws the visible data sets of its LineData as lines (straight or smooth) with their circles, the
// left and the bottom axis with labels and grid lines, the x axis' limit lines, and, where a touch
// picks a point, the marker. It neither scrolls nor zooms; the right axis is not drawn.
package com.github.mikephil.charting.charts

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max

class LineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var data: LineData? = null
        set(value) {
            field = value
            highlight = null
            invalidate()
        }

    /** The chart's data; it must have been set. */
    val lineData: LineData get() = data!!

    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    val legend = Legend()
    var description = Description()
    var marker: MarkerView? = null
    var isDragEnabled = true
    private var scaleEnabled = true
    private var touchEnabled = true
    private var drawGridBackground = false
    private var drawBorders = false
    private var noDataText = "No chart data available."
    private var highlight: Highlight? = null
    private var phaseX = 1f

    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private val content = RectF()
    private var xMin = 0f
    private var xMax = 0f
    private var yMin = 0f
    private var yMax = 0f

    fun setDrawGridBackground(enabled: Boolean) {
        drawGridBackground = enabled
    }

    fun setDrawBorders(enabled: Boolean) {
        drawBorders = enabled
    }

    fun setScaleEnabled(enabled: Boolean) {
        scaleEnabled = enabled
    }

    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }

    fun setNoDataText(text: String) {
        noDataText = text
        invalidate()
    }

    /** Drops the data. */
    fun clear() {
        data = null
    }

    /** The chart measures its data each time it draws, so there is nothing to recompute. */
    fun notifyDataSetChanged() {
    }

    /** Draws the lines from left to right over [durationMillis]. */
    fun animateX(durationMillis: Int) {
        // MPAndroidChart's animateX runs linearly; this ValueAnimator keeps Android's default
        // accelerate-decelerate interpolator, so the line speeds up and then slows down.
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMillis.toLong()
            addUpdateListener {
                phaseX = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    /** Shows the marker at [highlight], or none for null. */
    fun highlightValue(highlight: Highlight?) {
        this.highlight = highlight
        invalidate()
    }

    private fun visibleSets(): List<LineDataSet> =
        data?.dataSets?.filterIsInstance<LineDataSet>()?.filter { it.isVisible && it.entryCount > 0 } ?: emptyList()

    private fun dp(value: Float) = value * density

    private fun px(e: Entry) = content.left + (e.x - xMin) / (xMax - xMin) * content.width()

    private fun py(y: Float) = content.bottom - (y - yMin) / (yMax - yMin) * content.height()

    private fun label(axis: AxisBase, value: Float): String =
        axis.valueFormatter?.getFormattedValue(value)
            ?: if (value == value.toLong().toFloat()) value.toLong().toString() else "%.2f".format(value)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val sets = visibleSets()
        if (sets.isEmpty()) {
            textPaint.color = Color.rgb(247, 189, 51)
            textPaint.textSize = dp(12f)
            textPaint.textAlign = Paint.Align.CENTER
            canvas.drawText(noDataText, width / 2f, height / 2f, textPaint)
            return
        }
        measureData(sets)
        measureContent()
        if (drawGridBackground) {
            paint.style = Paint.Style.FILL
            paint.color = Color.rgb(240, 240, 240)
            canvas.drawRect(content, paint)
        }
        drawYAxis(canvas)
        drawXAxis(canvas)
        drawLimitLines(canvas)
        if (drawBorders) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = dp(1f)
            paint.color = Color.BLACK
            canvas.drawRect(content, paint)
        }
        val saved = canvas.save()
        canvas.clipRect(content.left - dp(10f), 0f, content.left + (content.width() + dp(20f)) * phaseX, height.toFloat())
        sets.forEach { drawSet(canvas, it) }
        canvas.restoreToCount(saved)
        drawHighlight(canvas, sets)
    }

    private fun measureData(sets: List<LineDataSet>) {
        val entries = sets.flatMap { it.entries }
        xMin = entries.minOf { it.x }
        xMax = entries.maxOf { it.x }
        yMin = entries.minOf { it.y }
        yMax = entries.maxOf { it.y }
        if (xMax == xMin) xMax = xMin + 1
        if (yMax == yMin) {
            yMax += 1
            yMin -= 1
        }
        val space = (yMax - yMin) * 0.1f
        yMax += space
        yMin -= space
    }

    private fun measureContent() {
        textPaint.textSize = dp(axisLeft.textSize)
        val yLabelWidth = if (axisLeft.isEnabled) {
            max(textPaint.measureText(label(axisLeft, yMin)), textPaint.measureText(label(axisLeft, yMax))) + dp(6f)
        } else 0f
        textPaint.textSize = dp(xAxis.textSize)
        val xLabelHeight = if (xAxis.isEnabled) textPaint.fontSpacing + dp(4f) else 0f
        content.set(
            paddingLeft + yLabelWidth + dp(4f),
            paddingTop + dp(8f),
            width - paddingRight - dp(8f),
            height - paddingBottom - xLabelHeight - dp(4f)
        )
    }

    private fun drawYAxis(canvas: Canvas) {
        if (!axisLeft.isEnabled) return
        textPaint.textSize = dp(axisLeft.textSize)
        textPaint.color = axisLeft.textColor
        textPaint.textAlign = Paint.Align.RIGHT
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dp(0.5f)
        paint.color = Color.LTGRAY
        paint.pathEffect = axisLeft.gridDashPathEffect
        // Unlike MPAndroidChart, which rounds the label interval to a round number, this labels
        // six evenly spaced values of the padded range: data from 0 to 10 pads to -1..11, giving
        // labels -1, 1.40, 3.80, 6.20, 8.60 and 11.
        val steps = 5
        for (i in 0..steps) {
            val value = yMin + (yMax - yMin) * i / steps
            val y = py(value)
            if (axisLeft.isDrawGridLinesEnabled) canvas.drawLine(content.left, y, content.right, y, paint)
            canvas.drawText(label(axisLeft, value), content.left - dp(4f), y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
        }
        paint.pathEffect = null
        if (axisLeft.isDrawZeroLineEnabled && yMin < 0 && yMax > 0) canvas.drawLine(content.left, py(0f), content.right, py(0f), paint)
        if (axisLeft.isDrawAxisLineEnabled) canvas.drawLine(content.left, content.top, content.left, content.bottom, paint)
    }

    private fun drawXAxis(canvas: Canvas) {
        if (!xAxis.isEnabled) return
        textPaint.textSize = dp(xAxis.textSize)
        textPaint.color = xAxis.textColor
        textPaint.textAlign = Paint.Align.CENTER
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dp(0.5f)
        paint.color = Color.LTGRAY
        paint.pathEffect = xAxis.gridDashPathEffect
        // Labels at whole x values, about one per 60 dp.
        val step = max(1f, ceil((xMax - xMin) / max(1f, content.width() / dp(60f))))
        var x = ceil(xMin)
        while (x <= xMax) {
            val px = content.left + (x - xMin) / (xMax - xMin) * content.width()
            if (xAxis.isDrawGridLinesEnabled) canvas.drawLine(px, content.top, px, content.bottom, paint)
            canvas.drawText(label(xAxis, x), px, content.bottom + dp(4f) - textPaint.ascent(), textPaint)
            x += step
        }
        paint.pathEffect = null
        if (xAxis.isDrawAxisLineEnabled) canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint)
    }

    private fun drawLimitLines(canvas: Canvas) {
        textPaint.textAlign = Paint.Align.RIGHT
        paint.style = Paint.Style.STROKE
        for (line in xAxis.limitLines) {
            if (!line.isEnabled || line.limit < xMin || line.limit > xMax) continue
            val x = content.left + (line.limit - xMin) / (xMax - xMin) * content.width()
            paint.color = line.lineColor
            paint.strokeWidth = dp(line.lineWidth)
            paint.pathEffect = line.dashPathEffect
            canvas.drawLine(x, content.top, x, content.bottom, paint)
            textPaint.textSize = dp(line.textSize)
            textPaint.color = line.textColor
            canvas.drawText(line.label, x - dp(2f), content.top - textPaint.ascent(), textPaint)
        }
        paint.pathEffect = null
    }

    private fun drawSet(canvas: Canvas, set: LineDataSet) {
        val points = set.entries.sortedBy { it.x }
        path.reset()
        points.forEachIndexed { i, e ->
            val x = px(e)
            val y = py(e.y)
            if (i == 0) {
                path.moveTo(x, y)
            } else if (set.mode == LineDataSet.Mode.LINEAR) {
                path.lineTo(x, y)
            } else {
                // Every non-linear mode gets the library's HORIZONTAL_BEZIER shape, with both
                // control points at the horizontal midpoint; CUBIC_BEZIER's smoothing intensity is
                // not applied.
                val prevX = px(points[i - 1])
                val prevY = py(points[i - 1].y)
                val midX = (prevX + x) / 2
                path.cubicTo(midX, prevY, midX, y, x, y)
            }
        }
        // With fill on, MPAndroidChart draws the fill and then the line over it; this branch draws
        // only the fill.
        if (set.isDrawFilledEnabled) {
            path.lineTo(px(points.last()), content.bottom)
            path.lineTo(px(points.first()), content.bottom)
            path.close()
            paint.style = Paint.Style.FILL
            paint.color = set.color
            paint.alpha = 85
            canvas.drawPath(path, paint)
            paint.alpha = 255
        } else {
            paint.style = Paint.Style.STROKE
            paint.color = set.color
            paint.strokeWidth = dp(set.lineWidth)
            canvas.drawPath(path, paint)
        }
        paint.style = Paint.Style.FILL
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = dp(set.valueTextSize)
        textPaint.color = Color.DKGRAY
        for (e in points) {
            val x = px(e)
            val y = py(e.y)
            if (set.circleRadius > 0) {
                paint.color = set.getCircleColor()
                canvas.drawCircle(x, y, dp(set.circleRadius), paint)
                if (set.isDrawCircleHoleEnabled) {
                    paint.color = set.circleHoleColor
                    canvas.drawCircle(x, y, dp(set.circleRadius) / 2, paint)
                }
            }
            if (set.isDrawValuesEnabled) canvas.drawText(label(axisLeft, e.y), x, y - dp(set.circleRadius + 3f), textPaint)
        }
    }

    private fun drawHighlight(canvas: Canvas, sets: List<LineDataSet>) {
        val h = highlight ?: return
        val set = data?.dataSets?.getOrNull(h.dataSetIndex) as? LineDataSet ?: return
        if (!sets.contains(set)) return
        val e = set.entries.firstOrNull { it.x == h.x && it.y == h.y } ?: return
        val x = px(e)
        val y = py(e.y)
        if (set.isHighlightIndicatorEnabled) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = dp(1f)
            paint.color = Color.rgb(255, 187, 115)
            canvas.drawLine(x, content.top, x, content.bottom, paint)
        }
        marker?.draw(canvas, x, y)
    }

    /** A touch picks the point nearest to it on the visible lines and shows the marker there. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!touchEnabled || visibleSets().isEmpty()) return false
        // A touch only ever sets a highlight: touching the highlighted point again keeps its
        // marker, where MPAndroidChart's tap clears it.
        if (event.actionMasked == MotionEvent.ACTION_DOWN || event.actionMasked == MotionEvent.ACTION_MOVE) {
            parent?.requestDisallowInterceptTouchEvent(true)
            var best: Highlight? = null
            var bestEntry: Entry? = null
            var bestDistance = Float.MAX_VALUE
            data?.dataSets?.forEachIndexed { index, set ->
                if (set !is LineDataSet || !set.isVisible) return@forEachIndexed
                for (e in set.entries) {
                    // MPAndroidChart first takes the entries closest in x and then the nearest in
                    // pixels; this scores each entry by its x gap plus a quarter of its y gap, so
                    // a point 40 px off in x and 0 in y (score 40) loses to one 10 px off in x and
                    // 100 in y (score 35).
                    val distance = abs(px(e) - event.x) + abs(py(e.y) - event.y) / 4
                    if (distance < bestDistance) {
                        bestDistance = distance
                        best = Highlight(e.x, e.y, index)
                        bestEntry = e
                    }
                }
            }
            val h = best
            val e = bestEntry
            if (h != null && e != null) {
                marker?.refreshContent(e, h)
                highlightValue(h)
            }
        }
        return true
    }
}
