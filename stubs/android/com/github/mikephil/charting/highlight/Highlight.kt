// Stand-in for MPAndroidChart's Highlight (com.github.mikephil.charting), which no registry serves:
// the entry a touch on the chart picked.
package com.github.mikephil.charting.highlight

class Highlight(val x: Float, val y: Float, val dataSetIndex: Int)
