// Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting), which no registry
// serves: the text of an axis label.
package com.github.mikephil.charting.formatter

abstract class ValueFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()
}
