// Stand-in for MPAndroidChart's ILineDataSet (com.github.mikephil.charting), which no registry
// serves: one line of a LineChart.
package com.github.mikephil.charting.interfaces.datasets

import com.github.mikephil.charting.data.Entry

interface ILineDataSet {
    var isVisible: Boolean
    val entryCount: Int

    fun addEntry(e: Entry): Boolean
}
