// Stand-in for MPAndroidChart's data classes (com.github.mikephil.charting.data), which no registry
// serves: points (Entry), a line of points with its look (LineDataSet) and a chart's lines
// (LineData).
package com.github.mikephil.charting.data

import android.graphics.Color
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

/** A point; [data] is anything the app hangs on it (the chart's marker reads it). */
open class Entry @JvmOverloads constructor(var x: Float, var y: Float, var data: Any? = null)

class LineDataSet(entries: MutableList<Entry>?, val label: String?) : ILineDataSet {
    /** The caller's list itself: points added to it later are in the line too. */
    val entries: MutableList<Entry> = entries ?: ArrayList()
    override var isVisible = true
    override val entryCount: Int get() = entries.size

    /** The callers set no line colour, so every line has this one (their circles differ). */
    val color = Color.parseColor("#3F8CFF")

    /** Widths, radii and text sizes are in dp. */
    var lineWidth = 1f
    var circleRadius = 4f
    var circleHoleColor = Color.WHITE
    var valueTextSize = 9f
    var mode = Mode.LINEAR
    private var circleColor = color
    var isDrawCircleHoleEnabled = true
        private set
    var isDrawValuesEnabled = true
        private set
    var isDrawFilledEnabled = false
        private set
    var isHighlightIndicatorEnabled = true
        private set

    fun getCircleColor(): Int = circleColor

    fun setCircleColor(color: Int) {
        circleColor = color
    }

    fun setDrawCircleHole(enabled: Boolean) {
        isDrawCircleHoleEnabled = enabled
    }

    fun setDrawValues(enabled: Boolean) {
        isDrawValuesEnabled = enabled
    }

    fun setDrawFilled(enabled: Boolean) {
        isDrawFilledEnabled = enabled
    }

    fun setDrawHighlightIndicators(enabled: Boolean) {
        isHighlightIndicatorEnabled = enabled
    }

    override fun addEntry(e: Entry): Boolean = entries.add(e)

    /** LINEAR joins the points with straight lines, the bezier modes with smooth curves. */
    enum class Mode { LINEAR, CUBIC_BEZIER, HORIZONTAL_BEZIER }
}

class LineData {
    val dataSets: MutableList<ILineDataSet> = ArrayList()
    val dataSetCount: Int get() = dataSets.size

    fun addDataSet(set: ILineDataSet) {
        dataSets.add(set)
    }

    fun getDataSetByIndex(index: Int): ILineDataSet = dataSets[index]

    fun addEntry(e: Entry, dataSetIndex: Int) {
        dataSets[dataSetIndex].addEntry(e)
    }

    /** The chart measures its data each time it draws, so there is nothing to recompute. */
    fun notifyDataChanged() {
    }
}
