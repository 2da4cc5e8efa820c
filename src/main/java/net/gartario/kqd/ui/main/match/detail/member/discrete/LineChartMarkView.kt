/*
 * Acts as the popup a chart shows when a data point is selected. It fills a fixed layout's text
 * views with the values of the SubData attached to the selected Entry. All thirteen views are
 * looked up once, when the marker is built. Each refreshContent call overwrites all of them from
 * the new entry, then hands off to the chart library's MarkerView logic to size and place the
 * popup.
 */
package net.gartario.kqd.ui.main.match.detail.member.discrete

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import sports.odds.SubData
import com.bytedance.sdk.openadsdk.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

/**
 * @Desc：选中数据点时的弹窗样式
 */
class LineChartMarkView(context: Context) : MarkerView(context, R.layout.custom_marker_view) {
    /**
     * Each of these views is resolved from custom_marker_view when the marker is constructed, so
     * that layout must contain every id used here.
     */
    private val mOpTime: TextView = findViewById(R.id.tv_opTime)
    private val homeWinAvg: TextView = findViewById(R.id.tv_homeWinAvg)
    private val drawAvg: TextView = findViewById(R.id.tv_drawAvg)
    private val awayWinAvg: TextView = findViewById(R.id.tv_awayWinAvg)
    private val homeWinDiscrete: TextView = findViewById(R.id.tv_homeWinDiscrete)
    private val drawDiscrete: TextView = findViewById(R.id.tv_drawDiscrete)
    private val awayWinDiscrete: TextView = findViewById(R.id.tv_awayWinDiscrete)
    private val firstAvgHomeWin: TextView = findViewById(R.id.tv_firstAvgHomeWin)
    private val firstAvgDraw: TextView = findViewById(R.id.tv_firstAvgDraw)
    private val firstAvgAwayWin: TextView = findViewById(R.id.tv_firstAvgAwayWin)
    private val firstHomeWinDiscrete: TextView = findViewById(R.id.tv_firstHomeWinDiscrete)
    private val firstDrawDiscrete: TextView = findViewById(R.id.tv_firstDrawDiscrete)
    private val firstAwayWinDiscrete: TextView = findViewById(R.id.tv_firstAwayWinDiscrete)

    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry, highlight: Highlight) {
        // Entries shown with this marker must carry a SubData as data, or this cast
        // throws.
        val model: SubData = e.data as SubData
        // Only the time gets a label prefix; the other fields show the SubData strings exactly as
        // given.
        mOpTime.text = "时间 " + model.opTime
        homeWinAvg.text = model.homeWinAvg
        drawAvg.text = model.drawAvg
        awayWinAvg.text = model.awayWinAvg
        homeWinDiscrete.text = model.homeWinDiscrete
        drawDiscrete.text = model.drawDiscrete
        awayWinDiscrete.text = model.awayWinDiscrete
        firstAvgHomeWin.text = model.firstAvgHomeWin
        firstAvgDraw.text = model.firstAvgDraw
        firstAvgAwayWin.text = model.firstAvgAwayWin
        firstHomeWinDiscrete.text = model.firstHomeWinDiscrete
        firstDrawDiscrete.text = model.firstDrawDiscrete
        firstAwayWinDiscrete.text = model.firstAwayWinDiscrete
        // Called last, so the library measures and lays out the marker with the text that was just
        // set.
        super.refreshContent(e, highlight)
    }

}
