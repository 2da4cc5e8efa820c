// Stand-in for MPAndroidChart's chart components (com.github.mikephil.charting.components), which
// no registry serves: the axes, limit lines, legend, description and marker of a LineChart.
// Sizes are in dp.
package com.github.mikephil.charting.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight

open class ComponentBase {
    var isEnabled = true
    var textSize = 10f
    var textColor = Color.DKGRAY
}

open class AxisBase : ComponentBase() {
    var valueFormatter: ValueFormatter? = null
    val limitLines: MutableList<LimitLine> = ArrayList()
    var isDrawGridLinesEnabled = true
        private set
    var isDrawAxisLineEnabled = true
        private set
    var gridDashPathEffect: DashPathEffect? = null
        private set

    fun setDrawGridLines(enabled: Boolean) {
        isDrawGridLinesEnabled = enabled
    }

    fun setDrawAxisLine(enabled: Boolean) {
        isDrawAxisLineEnabled = enabled
    }

    fun enableGridDashedLine(lineLength: Float, spaceLength: Float, phase: Float) {
        gridDashPathEffect = DashPathEffect(floatArrayOf(lineLength, spaceLength), phase)
    }

    fun addLimitLine(line: LimitLine) {
        limitLines.add(line)
    }

    /** The axis always starts at the lowest value shown, so there is no fixed minimum to drop. */
    fun resetAxisMinimum() {
    }
}

class XAxis : AxisBase() {
    var position = XAxisPosition.BOTTOM

    /** The labels are drawn under the chart. */
    enum class XAxisPosition { BOTTOM }
}

class YAxis : AxisBase() {
    var isDrawZeroLineEnabled = false
        private set

    fun setDrawZeroLine(enabled: Boolean) {
        isDrawZeroLineEnabled = enabled
    }
}

/** A vertical line at x = [limit] with [label] at its top left. */
class LimitLine(val limit: Float, val label: String) : ComponentBase() {
    var lineWidth = 2f
    var lineColor = Color.rgb(237, 91, 91)
    var labelPosition = LimitLabelPosition.LEFT_TOP
    var dashPathEffect: DashPathEffect? = null
        private set

    fun enableDashedLine(lineLength: Float, spaceLength: Float, phase: Float) {
        dashPathEffect = DashPathEffect(floatArrayOf(lineLength, spaceLength), phase)
    }

    enum class LimitLabelPosition { LEFT_TOP }
}

/** The chart draws no legend; the settings are kept. */
class Legend : ComponentBase() {
    var form = LegendForm.CIRCLE
    var verticalAlignment = LegendVerticalAlignment.BOTTOM
    var horizontalAlignment = LegendHorizontalAlignment.LEFT
    var orientation = LegendOrientation.HORIZONTAL
    var isDrawInsideEnabled = false
        private set

    fun setDrawInside(enabled: Boolean) {
        isDrawInsideEnabled = enabled
    }

    enum class LegendForm { CIRCLE }
    enum class LegendVerticalAlignment { BOTTOM }
    enum class LegendHorizontalAlignment { LEFT }
    enum class LegendOrientation { HORIZONTAL }
}

/** The chart draws no description text; only switching it off is used. */
class Description : ComponentBase()

/**
 * The box shown at a highlighted point: [layoutResource] inflated; subclasses fill it in
 * [refreshContent] and call the super method, which measures it.
 */
open class MarkerView(context: Context, layoutResource: Int) : RelativeLayout(context) {
    var chartView: LineChart? = null

    init {
        LayoutInflater.from(context).inflate(layoutResource, this, true)
    }

    open fun refreshContent(e: Entry, highlight: Highlight) {
        measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        layout(0, 0, measuredWidth, measuredHeight)
    }

    /** Draws the box above and to the right of ([x], [y]), or on the other side where it would leave the chart. */
    fun draw(canvas: Canvas, x: Float, y: Float) {
        val chart = chartView
        val left = if (chart != null && x + width > chart.width) x - width else x
        val top = if (y - height < 0) y else y - height
        val saved = canvas.save()
        canvas.translate(left, top)
        draw(canvas)
        canvas.restoreToCount(saved)
    }
}
