/*
 * Draws three discrete-value trend lines (home win, draw and away win) on an MPAndroidChart line
 * chart inside a page, with one checkbox per line to show or hide it. `initData` creates the lists
 * and empty data sets, and `renderView` wires the checkboxes and builds the chart with three data
 * sets at indexes 0 to 2. `onDataSetChanged` parses the page's JSON parameter into a `MatchOdds`
 * and either plots its embedded change list or fetches one on a coroutine. `updateView` resets the
 * three sets, adds one point per non-null value and marks chosen x labels with dashed limit lines.
 * The shared `mLineData`, the `LINE_NUMBER_*` indexes and `mChangeList` (read by the x-axis label
 * formatter) tie these steps together.
 */
package net.gartario.kqd.ui.main.match.detail.member.discrete

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.view.View
import android.widget.CheckBox
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.components.Description
import json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.databinding.LiveZqHyLsfxQsdxBinding
import net.gartario.kqd.ui.examples.MemberExamplesActivity
import net.gartario.kqd.ui.main.match.detail.member.sameodds.SameOddsFragment
import sports.odds.MatchOdds
import java.util.ArrayList

/**
 * 离散趋势折线图页面
 */
class TrendDiscrete : RBasePage<LiveZqHyLsfxQsdxBinding>, View.OnClickListener {

    constructor(context: Context) : super(context)

    /**
     * `objectParame` is later cast to `String` and parsed as `MatchOdds` JSON in
     * `onDataSetChanged`.
     */
    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    /**
     * Limit lines are added to this axis by `maxLine` and removed by `clearValues`, so they do not
     * pile up across updates.
     */
    var mXAxis: XAxis? = null

    var mLegend: Legend? = null

    /**
     * Assigned in `initLineChart`; any method that touches it before `renderView` throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var mLineChart: LineChart
    var mLeftYAxis: YAxis? = null
    var mRightYAxis: YAxis? = null

    /**
     * Source y values that `createLine` and `resteLine` turn into entries at x = index; created in
     * `initData` and emptied by `clearValues`.
     */
    var mList1: MutableList<Float>? = null
    var mList2: MutableList<Float>? = null
    var mList3: MutableList<Float>? = null
    /**
     * Entry lists that back `mLineDataSet1..3`; `clearValues` empties them before building new
     * sets on them.
     */
    var mEntries1: MutableList<Entry>? = null
    var mEntries2: MutableList<Entry>? = null
    var mEntries3: MutableList<Entry>? = null
    /**
     * `clearValues` replaces these with new objects, so a reference taken earlier points to a set
     * that is no longer in the chart.
     */
    lateinit var mLineDataSet1: LineDataSet
    lateinit var mLineDataSet2: LineDataSet
    lateinit var mLineDataSet3: LineDataSet

    /**
     * Filled in `initView` in win, draw, lose order, so position j matches data set index j used
     * by `showLine`.
     */
    private lateinit var mCheckBoxList: MutableList<CheckBox>

    var mLimitline: LimitLine? = null

    /**
     * The single data object shown by the chart; `updateView` reattaches it because
     * `mLineChart.clear()` drops the chart's data.
     */
    private lateinit var mLineData: LineData

    /**
     * Built on the first `showFilterDialog` call and reused afterwards.
     */
    private var discreateCompanySelectDialog: DiscreateCompanySelectDialog? = null

    /**
     * 占位
     */
    private class NoOpCompanySelectListener : DiscreateCompanySelectDialog.CompanySelectListener {
        /**
         * Company selections from the dialog are ignored, so choosing companies does not change
         * the plotted lines.
         */
        override fun setOnSelectClick(list: List<*>) {
            // 占位方法
        }
    }

    /**
     * 显示过滤公司的对话框
     */
    fun showFilterDialog() {
        // The dialog is created only once; later calls only show it again with the current list.
        if (discreateCompanySelectDialog == null) {
            discreateCompanySelectDialog = DiscreateCompanySelectDialog(
                context
            ).apply {
                setSelectCompanyListener(NoOpCompanySelectListener())
            }
        }
        // The companies offered come from the shared `SameOddsFragment.companyList`.
        discreateCompanySelectDialog!!.show(SameOddsFragment.companyList)
    }

    /**
     * 清除折线图上的所有数据和配置
     */
    private fun clearValues() {
        // 清除数据列表
        mList1!!.clear()
        mList2!!.clear()
        mList3!!.clear()
        mEntries1!!.clear()
        mEntries2!!.clear()
        mEntries3!!.clear()

        // 创建初始的 LineDataSet 对象
        mLineDataSet1 = LineDataSet(mEntries1, "折线1")
        mLineDataSet2 = LineDataSet(mEntries2, "折线2")
        mLineDataSet3 = LineDataSet(mEntries3, "折线3")

        // 设置默认颜色和线型
        resteLine(mList1, mEntries1, mLineDataSet1, Color.RED, mLineData, mLineChart, LINE_NUMBER_1)
        resteLine(mList2, mEntries2, mLineDataSet2, Color.BLUE, mLineData, mLineChart, LINE_NUMBER_2)
        resteLine(mList3, mEntries3, mLineDataSet3, Color.GREEN, mLineData, mLineChart, LINE_NUMBER_3)

        // 显示所有线条
        showLine(LINE_NUMBER_1)
        showLine(LINE_NUMBER_2)
        showLine(LINE_NUMBER_3)

        // 清除限制线
        mXAxis!!.limitLines.clear()

        // 取消高亮
        mLineChart.highlightValue(null)
    }

    /**
     * 设置图表的标签样式
     *
     * @param legend
     */
    private fun createLegend(legend: Legend) {
        legend.form = Legend.LegendForm.CIRCLE
        legend.textSize = 12f
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.setDrawInside(false)
        // All settings above stay stored, but the legend is switched off and is not drawn.
        legend.isEnabled = false
    }

    /**
     * 设置折线图上的一条线
     *
     * @param list     Y 轴数据列表
     * @param entries  存放数据点的列表，用于创建折线图数据集
     * @param dataSet  用于创建折线图数据集的对象
     * @param lineColor 折线的颜色
     * @param lineData 折线图数据对象，用于包含折线图所有线的数据集
     * @param lineChart 折线图对象，用于显示折线图数据
     */
    private fun createLine(
        list: List<Float>?,
        entries: MutableList<Entry>?,
        dataSet: LineDataSet,
        lineColor: Int,
        lineData: LineData?,
        lineChart: LineChart
    ) {
        // 将数据转换为折线图数据集并存放到 entries 中
        for (i in list!!.indices) {
            // The x value is the list index, so `list = [1.5, 2.0]` gives points (0, 1.5) and (1,
            // 2.0).
            val entry = Entry(i.toFloat(), list[i])
            entries!!.add(entry)
        }

        // 初始化折线图数据集
        initLineDataSet(dataSet, lineColor, LineDataSet.Mode.HORIZONTAL_BEZIER)
        val lineDataSet = dataSet

        // The parameter is only tested for null; when it is non-null, the set goes into the
        // chart's current data. `initLineChart` assigns `mLineData` to the chart before this, so
        // both are the same object.
        if (lineData == null) {
            // 如果折线图数据对象为空，则创建新的折线图数据对象并添加数据集
            val data = LineData()
            data.addDataSet(lineDataSet)
            lineChart.data = data
        } else {
            // 如果折线图数据对象已经存在，则直接添加数据集
            lineChart.lineData.addDataSet(lineDataSet)
        }

        // 刷新折线图显示
        lineChart.invalidate()
    }

    /**
     * 初始化折线图数据集对象
     *
     * @param lineDataSet 数据集对象
     * @param lineColor   折线颜色
     */
    private fun initLineDataSet(lineDataSet: LineDataSet, lineColor: Int, lineMode: LineDataSet.Mode?) {
        // Each caller passes `HORIZONTAL_BEZIER`; the `CUBIC_BEZIER` fallback applies only to a
        // null mode.
        lineDataSet.run {
            setCircleColor(lineColor)
            circleHoleColor = lineColor // 设置空心圆的填充颜色
            setDrawCircleHole(false) // 设置是否绘制空心圆的洞
            setDrawValues(false) // 设置是否绘制数据点的值
            setDrawFilled(false) // 设置是否填充折线下方的区域
            lineWidth = 10f // 设置折线的宽度
            setDrawHighlightIndicators(false) // 设置是否绘制高亮指示器
            circleRadius = 1f // 设置圆圈的半径
            valueTextSize = 15f // 设置数据点值的文本大小
            setDrawValues(false) // 设置是否绘制数据点的值
            // A null `lineMode` falls back to cubic Bezier smoothing.
            mode = lineMode ?: LineDataSet.Mode.CUBIC_BEZIER // 设置折线模式，如果未提供则使用曲线模式
        }
    }

    /**
     * 设置最大线条
     */
    private fun maxLine(xValue: Float, liveOrEnd: String) {
        // Puts a vertical line at x index `xValue`, labelled with the axis text for that index.
        val limitLine = LimitLine(xValue, liveOrEnd)
        limitLine.lineWidth = 1f // 设置线宽
        limitLine.textSize = 10f // 设置文本大小
        limitLine.lineColor = Color.parseColor("#898989") // 设置线的颜色
        // The pattern is 10 units drawn, then a 5-unit gap, starting at phase 0.
        limitLine.enableDashedLine(10f, 5f, 0f) // 设置线的样式
        limitLine.labelPosition = LimitLine.LimitLabelPosition.LEFT_TOP // 设置标签的位置
        limitLine.textColor = Color.parseColor("#A1A1A1") // 设置文本的颜色
        mXAxis!!.addLimitLine(limitLine) // 将限制线添加到X轴上
        limitLine.isEnabled = true // 启用限制线
    }

    /**
     * 重置折线
     */
    private fun resteLine(
        list: List<Float>?,
        entries: MutableList<Entry>?,
        dataSet: LineDataSet,
        lineColor: Int,
        lineData: LineData,
        lineChart: LineChart,
        lineNumber: Int
    ) {
        for (i in list!!.indices) {
            val entry = Entry(i.toFloat(), list[i])
            entries!!.add(entry)
        }

        // 初始化折线图数据集

        initLineDataSet(dataSet, lineColor, LineDataSet.Mode.HORIZONTAL_BEZIER)
        // Overwrites the slot in place, so `lineNumber` must already exist (it is created by
        // `initLine`); otherwise the list throws `IndexOutOfBoundsException`.
        lineData.dataSets[lineNumber] = dataSet
        lineChart.invalidate()
    }

    /**
     * 显示图表上的标记视图
     */
    private fun setMarkerView(chart: LineChart) {
        // The marker is bound to this chart and is drawn next to whichever entry is highlighted.
        val mv: MarkerView = LineChartMarkView(context)
        mv.chartView = chart
        chart.marker = mv
        chart.invalidate()
    }

    /**
     * 根据变化数据更新折线图
     */
    private fun updateView(changes: MatchOdds.ChangeList?) {
       // A missing change list or an empty `list` field clears the chart and hides its container,
       // leaving the previous data out of view.
       changes?.list?: kotlin.run {
          mLineChart.clear()
          mLineChart.setNoDataText("暂无数据")
          mBinding.llChart.visibility = View.GONE
          return
      }

        // 显示图表视图
        mBinding.llChart.visibility = View.VISIBLE
        // Stored before any points are added, so the x-axis formatter labels the new data from
        // this object's `xAxis`.
        mChangeList = changes
        // Needed after an earlier `mLineChart.clear()`, which leaves the chart with no data;
        // `clearValues` and `showLine` read `mLineChart.lineData`.
        mLineChart.data = mLineData

        // 清除所有数据
        clearValues()

        // 更新第一条线的数据
        val count1 = changes.list?.homeWinDiscrete?.size ?: 0
        // Points whose discrete is null are skipped; each remaining point keeps its own index as
        // x. Example: values 5, null, 7 plot at x = 0 and x = 2.
        for (i in 0 until count1) {
            changes.list?.homeWinDiscrete?.get(i)?.let {changePoint->
                changePoint.discrete?.let {
                    addEntryAt(i.toFloat(), it.toFloat(), LINE_NUMBER_1, changePoint.subData)
                }
            }
        }

        // 更新第二条线的数据
        val count2 = changes.list?.drawDiscrete?.size ?: 0
        // The draw series follows the same rule: null values are skipped and the remaining points
        // keep their indexes.
        for (i in 0 until count2) {
            changes.list?.drawDiscrete?.get(i)?.let {changePoint->
                changePoint.discrete?.let {
                    addEntryAt(i.toFloat(), it.toFloat(), LINE_NUMBER_2, changePoint.subData)
                }
            }
        }

        // 更新第三条线的数据
        val count3 = changes.list?.awayWinDiscrete?.size ?: 0
        // The away-win series follows the same rule, filling data set index 2.
        for (i in 0 until count3) {
            changes.list?.awayWinDiscrete?.get(i)?.let {changePoint->
                changePoint.discrete?.let {
                    addEntryAt(i.toFloat(), it.toFloat(), LINE_NUMBER_3, changePoint.subData)
                }
            }
        }

        // 添加X轴限制线
        val count = changes.xAxis?.size ?: 0
        // Each label index i is checked; a label that contains either marker substring gets a
        // limit line at x = i. Empty or null labels are skipped.
        for (i in 0 until count) {
            val liveOrEnd = changes.xAxis?.get(i) ?: ""
            if (liveOrEnd.isNotEmpty()) {
                if (liveOrEnd.contains("12h") || liveOrEnd.contains("开赛")) {
                    maxLine(i.toFloat(), liveOrEnd)
                }
            }
        }
    }
    /**
     * 向折线图添加数据点
     */
    fun addEntry(lineData: LineData, lineChart: LineChart, value: Float, lineNumber: Int, subData: Any?) {
        // 获取当前数据集的数据点个数
        val entryCount = lineData.getDataSetByIndex(lineNumber).entryCount

        // 在指定的折线图数据集中添加新的数据点
        lineData.addEntry(Entry(entryCount.toFloat(), value, subData), lineNumber)

        // 通知数据集改变
        lineData.notifyDataChanged()

        // 通知 LineChart 更新显示
        lineChart.notifyDataSetChanged()

        // 刷新 LineChart 显示
        lineChart.invalidate()
    }

    /**
     * 设置图表的基本属性
     */
    fun setChartBasicAttr(lineChart: LineChart) {
        // 隐藏网格背景
        lineChart.setDrawGridBackground(false)
        // 隐藏图表边框
        lineChart.setDrawBorders(false)
        // 允许拖动图表
        lineChart.isDragEnabled = true
        // 允许缩放
        lineChart.setScaleEnabled(true)
        // 允许触摸
        lineChart.setTouchEnabled(true)
        // 启动动画效果，持续 1500 毫秒
        lineChart.animateX(1500)
        // 禁用图表描述
        val description = Description()
        description.isEnabled = false
        lineChart.description = description
    }

    /**
     * 设置X轴和Y轴
     *
     * @param lineChart 折线图
     * @param xAxis     X轴
     * @param leftYAxis 左侧Y轴
     * @param rightYAxis 右侧Y轴
     */
    fun setXYAxis(lineChart: LineChart, xAxis: XAxis, leftYAxis: YAxis, rightYAxis: YAxis) {
        // 设置X轴的位置
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        // 重置X轴的最小值
        xAxis.resetAxisMinimum()

        // 设置X轴是否绘制网格线
        xAxis.setDrawGridLines(false)

        // 设置X轴是否绘制轴线
        xAxis.setDrawAxisLine(false)

        // 设置X轴文本的颜色
        xAxis.textColor = Color.parseColor("#898989")

        // 设置X轴的标签格式
        xAxis.valueFormatter = object : ValueFormatter() {
            // Labels are read from the xAxis of the change list last shown. The value is truncated to an
            // index, so 2.7 reads label 2, and a negative or out-of-range index gives an empty
            // label.
            override fun getFormattedValue(value: Float): String {
                // A float position is turned into a label index by truncation.
                val index = value.toInt()
                var label = ""
                if (index >= 0) {
                    try {
                        mChangeList?.xAxis?.get(index)?.let {
                            label = it
                        }
                    } catch (e: IndexOutOfBoundsException) {
                    }
                }
                return label
            }
        }

        // 重置左侧Y轴的最小值
        leftYAxis.resetAxisMinimum()

        // 禁用右侧Y轴
        rightYAxis.isEnabled = false

        // 设置左侧Y轴是否绘制网格线
        leftYAxis.setDrawGridLines(false)

        // 禁用左侧Y轴零线
        leftYAxis.setDrawZeroLine(false)

        // 设置网格线为虚线
        leftYAxis.enableGridDashedLine(10f, 5f, 0f)
    }


    /**
     * 初始化折线图
     */
    fun initLine() {
        // 创建第一条折线
        createLine(mList1, mEntries1, mLineDataSet1, Color.RED, mLineData, mLineChart)
        // 创建第二条折线
        createLine(mList2, mEntries2, mLineDataSet2, Color.BLUE, mLineData, mLineChart)
        // 创建第三条折线
        createLine(mList3, mEntries3, mLineDataSet3, Color.GREEN, mLineData, mLineChart)

        // 隐藏所有折线
        for (i in 0 until mLineData.dataSetCount) {
            (mLineChart.lineData.dataSets[i] as ILineDataSet).isVisible = false
        }

        // 显示指定的折线
        showLine(LINE_NUMBER_1)
        // All sets were hidden just above, and each call makes its line visible again only if the
        // matching checkbox is checked. That relies on `initView` having filled `mCheckBoxList`
        // first.
        showLine(LINE_NUMBER_2)
        showLine(LINE_NUMBER_3)
    }

    /**
     * 显示指定的折线
     */
    fun showLine(j: Int) {
        // 获取指定索引的折线数据集
        val iLineDataSet = mLineChart.lineData.dataSets[j] as ILineDataSet
        // 根据复选框状态设置折线的可见性
        iLineDataSet.isVisible = mCheckBoxList[j].isChecked
        // 刷新折线图显示
        mLineChart.invalidate()
    }


    /**
     * 初始化折线图
     */
    fun initLineChart() {
        // 设置折线图和其他组件的初始化
        mLineChart = mBinding.linechart
        // Axes and legend are cached in fields so that `maxLine` and `clearValues` can reach the
        // x-axis later.
        mXAxis = mLineChart.xAxis
        mLeftYAxis = mLineChart.axisLeft
        mRightYAxis = mLineChart.axisRight
        mLegend = mLineChart.legend
        // A fresh, empty `LineData` is attached before `initLine` runs, because `createLine` adds
        // the sets through `mLineChart.lineData`.
        mLineData = LineData()
        mLineChart.data = mLineData

        // 设置折线图的基本属性和外观
        setChartBasicAttr(mLineChart)
        setXYAxis(mLineChart, mXAxis!!, mLeftYAxis!!, mRightYAxis!!)
        // This creates data sets 0, 1 and 2 in red, blue and green order, matching
        // `LINE_NUMBER_1..3`.
        initLine()
        createLegend(mLegend!!)
        // The marker is attached last, after data and axes are configured.
        setMarkerView(mLineChart)
    }


    /**
     * 初始化数据
     */
    override fun initData() {
        // Must run before `renderView`, because `initView` adds to `mCheckBoxList` and `initLine`
        // uses the three data sets.
        mCheckBoxList = mutableListOf()
        mList1 = mutableListOf()
        mList2 = mutableListOf()
        mList3 = mutableListOf()
        mEntries1 = mutableListOf()
        mEntries2 = mutableListOf()
        mEntries3 = mutableListOf()
        mLineDataSet1 = LineDataSet(mEntries1, "折线1")
        mLineDataSet2 = LineDataSet(mEntries2, "折线2")
        mLineDataSet3 = LineDataSet(mEntries3, "折线3")
    }

    /**
     * The last parsed match; its `matchId` is compared with the next parameter to detect a
     * switched match.
     */
    var discretaModelBean: MatchOdds? = null
    /**
     * Written only by `updateView` after a non-null list check; the x-axis formatter reads it.
     */
    private var mChangeList: MatchOdds.ChangeList? = null
    override fun onDataSetChanged() {
        // A null parameter leaves the chart as it is.
        if (objectParame != null) {
            // The parameter must be a `String`; any other type fails the cast.
            val modelBean = JsonUtils.fromJson(objectParame as String, MatchOdds::class.java)
            // 比赛已切换时重新请求数据
            if (modelBean != null && discretaModelBean != null) {
                // When the match has changed, discretaModelBean is replaced, fresh data is
                // requested and the method returns.
                if (modelBean.matchId != discretaModelBean!!.matchId) {
                    discretaModelBean = modelBean
                    modelBean.matchId?.let {
                        fetchFootballDiscreteChgList(it)
                    }
                    return
                }
            }
            // Reached on the first call (no previous match) or when the match is unchanged, so
            // embedded change data may be used directly.
            discretaModelBean = modelBean

            // If the parse returns null, nothing further happens.
            modelBean?.let { change ->
                change.chgList?.list?: let {
                    change.matchId?.let {
                        fetchFootballDiscreteChgList(it)
                    }
                    return
                }
                // Embedded data is plotted directly, without a network request.
                updateView(change.chgList)
            }
        }
    }
    /**
     * Holds the running fetch, so a new fetch or detaching the view can cancel it.
     */
    private var job: Job? = null
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here stops a late response from updating a view that is no longer attached.
        job?.cancel()
    }
    fun fetchFootballDiscreteChgList(scheduleId: String) {
        // Any earlier request is cancelled, so only the most recent match's response reaches
        // `updateView`.
        job?.cancel()
        // Launched on the main dispatcher, so `updateView` runs on the UI thread after the IO step
        // returns.
        job = GlobalScope.launch(Dispatchers.Main) {
            // 在 IO 线程请求离散变化数据
            val result = withContext(Dispatchers.IO) {
                // The request runs on the IO dispatcher with the cached sign value and the given
                // match id.
                val data = DataRepository.getFootballDiscreteChgList(CacheManager.lastSign, scheduleId)
                data
            }

            // 根据响应码处理数据
            when (result.code) {
                // Only codes 0 and 200 update the chart; any other code leaves the current display
                // as it is.
                0, 200 -> {
                    // `result.data` is serialised back to JSON and parsed as `ChangeList` to
                    // convert it to the expected type.
                    val custData = JsonUtils.fromJson(
                        JsonUtils.toJson(result.data),
                        MatchOdds.ChangeList::class.java
                    )
                    updateView(changes = custData)
                }
            }

        }
    }

    fun initView() {
        // The add order must match `LINE_NUMBER_1..3`, because `showLine(j)` reads
        // `mCheckBoxList[j]`.
        mCheckBoxList.add(mBinding.cbWin)
        mCheckBoxList.add(mBinding.cbDraw)
        mCheckBoxList.add(mBinding.cbLose)
        mBinding.cbWin.setOnClickListener(this)
        mBinding.cbDraw.setOnClickListener(this)
        mBinding.cbLose.setOnClickListener(this)

        // The filter entry is hidden whatever the context is; the click handler below is attached
        // but only reachable if the view is made visible.
        mBinding.tvFilterCompany.visibility = View.GONE

        // Inside `MemberExamplesActivity` no filter click handler is attached.
        if (context !is MemberExamplesActivity) {
            mBinding.tvFilterCompany.setOnClickListener {
                showFilterDialog()
            }
        }

        // The clear button only removes the current highlight; it does not remove data.
        mBinding.tvClear.setOnClickListener(this)
    }


    /**
     * Each checkbox click clears the highlight first, so the marker is not left on a line that may
     * now be hidden, then re-applies that line's visibility.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cb_win -> {
                mLineChart.highlightValue(null) // 取消高亮
                showLine(LINE_NUMBER_1) // 调用显示 第一条线的逻辑
            }
            R.id.cb_draw -> {
                mLineChart.highlightValue(null) // 取消高亮
                showLine(LINE_NUMBER_2) // 调用显示 第二条线的逻辑
            }
            R.id.cb_lose -> {
                mLineChart.highlightValue(null) // 取消高亮
                showLine(LINE_NUMBER_3) // 调用显示 第三条线的逻辑
            }

            // Removes only the marker highlight.
            R.id.tv_clear -> {
                mLineChart.highlightValue(null) // 取消高亮
            }
        }
    }

    override fun createObserve() {
    }


    /**
     * 添加 折线1的数据
     *
     * @param data 折线1的数据
     */
    private fun addLine1Data(data: Float, subData: Any?) {
        // Through `addEntry`, the x value is the set's current entry count. For example, a set
        // with 3 entries gets the new point at x = 3, so points are packed with no gaps, unlike
        // `updateView`.
        addEntry(mLineData, mLineChart, data, LINE_NUMBER_1,subData)
    }

    /**
     * 添加 折线2的数据
     *
     * @param data 折线2的数据
     */
    private fun addLine2Data(data: Float, subData: Any?) {
        addEntry(mLineData, mLineChart, data, LINE_NUMBER_2,subData)
    }

    /**
     * 添加 折线3的数据
     *
     * @param data 折线3的数据
     */
    private fun addLine3Data(data: Float, subData: Any?) {
        addEntry(mLineData, mLineChart, data, LINE_NUMBER_3,subData)
    }

    /**
     * The caller chooses x, so skipped null values leave gaps. Every call notifies and redraws the
     * chart, once per point.
     */
    private fun addEntryAt(x: Float, value: Float, lineNumber: Int, subData: Any?) {
        mLineData.addEntry(Entry(x, value, subData), lineNumber)
        mLineData.notifyDataChanged()
        mLineChart.notifyDataSetChanged()
        mLineChart.invalidate()
    }

    /**
     * 重置 线的数据
     *
     * @param k            折线
     * @param dataList     折线数据
     * @param xAxisLabel   数据集的标签
     * @param lineColor    折线颜色
     */
    fun resetLine(
        k: Int,
        dataList: MutableList<MatchOdds.ChangeList.ChangeSeries.ChangePoint>,
        xAxisLabel: String?,
        lineColor: Int
    ) {
        val lineData = mLineData
        val sets = lineData.dataSets
        // An index with no existing data set is ignored rather than added.
        if (sets.size <= k) return

        val entries = ArrayList<Entry>()
        val size = dataList.size
        for (i in 0 until size) {
            // Unlike `updateView`, a null discrete value is plotted as 0. For example, 5, null, 7
            // gives y = 5, 0, 7 at x = 0, 1, 2.
            val value = dataList[i].discrete?.toFloat() ?: 0f
            entries.add(Entry(i.toFloat(), value))
        }

        val dataSet = LineDataSet(entries, xAxisLabel)
        initLineDataSet(
            dataSet, lineColor,
            LineDataSet.Mode.HORIZONTAL_BEZIER
        )
        // The new set does not go through `showLine`, so its visibility is not synced to the
        // checkbox here.
        lineData.dataSets[k] = dataSet
        mLineChart.invalidate()
    }

    /**
     * `initView` must come first, because `initLineChart` → `initLine` → `showLine` reads the
     * checkbox list.
     */
    override fun renderView() {
        initView()
        initLineChart()
    }


    override fun loadViewLayout(): Int = R.layout.live_zq_hy_lsfx_qsdx

    fun registerMessageReceiver() {
    }

    fun unRegisterMessageReceiver() {
    }



    /**
     * Indexes into both `mLineData.dataSets` and `mCheckBoxList`; 0 is win, 1 is draw and 2 is
     * lose.
     */
    companion object {
        const val LINE_NUMBER_1 = 0
        const val LINE_NUMBER_2 = 1
        const val LINE_NUMBER_3 = 2

    }
}
