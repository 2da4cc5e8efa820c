/*
 * Draws a trend chart with one row per map in ballDataList. Each row gets a background band,
 * optional grid lines and "num" values, and a marker in the column given by "red". A blue polyline
 * links the markers, and each marker holds its "redResult" text. onDraw works in passes: it writes
 * each marker's centre back into its map as "x"/"y", and the polyline pass then reads those keys,
 * so the maps are shared, mutable state. setBallDataList counts the value columns into maxIndex
 * and asks for a new layout; onMeasure sizes the height as cellHeight times the row count. Cell
 * size defaults to a twelfth of the screen width and can be set in dp.
 */
package com.evbevia.lib_base.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import app.basket.BasketLiveHelper
import util.DisplayUtils

/**
 * 趋势图
 */
class TrendView1 : View {
    /**
     * Cell size in pixels, used for every row and column position; both start at screenWidth/12,
     * so cells are square until setDeltaWidth or setDeltaHeight changes them.
     */
    private var cellWidth = 0f
    private var cellHeight = 0f

    /**
     * 各行 num 列个数的最大值
     */
    private var maxIndex = 0

    /**
     * Optional; onTouchEvent calls it only on a tap.
     */
    private var itemSelectedListener: OnItemSelectedListener? = null
    private var drawCircles = true

    private val BACKGROUND_EVEN_COLOR = Color.parseColor("#F5F6F9")
    private val BACKGROUND_ODD_COLOR = Color.parseColor("#FFFFFF")

    /**
     * Every map must hold an Int under "red" and a non-null String under "redResult", because
     * onDraw casts both without checks. Optional String values go under "num0", "num1" and so on.
     */
    private var ballDataList: List<MutableMap<String, Any?>> = ArrayList()
    private lateinit var backgroundPaint: Paint
    private lateinit var gridPaint: Paint
    private lateinit var labelPaint: Paint
    private lateinit var valuePaint: Paint
    private lateinit var redPaint: Paint
    private lateinit var bluePaint: Paint
    private lateinit var greenPaint: Paint
    private lateinit var resultPaint: Paint
    private lateinit var linePaint: Paint
    /**
     * The y of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from a drag.
     */
    private var touchDownY = 0f
    private var showGrid = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    init {
        initPaints()
    }

    private fun initPaints() {
        backgroundPaint = Paint()
        backgroundPaint.color = Color.parseColor("#F5F6F9")
        backgroundPaint.isAntiAlias = true
        backgroundPaint.style = Paint.Style.FILL
        gridPaint = Paint()
        gridPaint.color = Color.parseColor("#F5F6F9")
        gridPaint.isAntiAlias = true
        gridPaint.strokeWidth = DisplayUtils.dp2px(context, 1f)
        labelPaint = Paint()
        labelPaint.color = Color.BLACK
        labelPaint.isAntiAlias = true
        labelPaint.strokeWidth = DisplayUtils.dp2px(context, 0.5f)
        labelPaint.textSize = DisplayUtils.defaultTextSize(context)
        valuePaint = Paint()
        valuePaint.color = Color.parseColor("#333333")
        valuePaint.isAntiAlias = true
        valuePaint.strokeWidth = DisplayUtils.dp2px(context, 0.5f)
        valuePaint.textSize = DisplayUtils.defaultTextSize(context)
        redPaint = Paint()
        redPaint.isAntiAlias = true
        redPaint.color = Color.RED
        redPaint.style = Paint.Style.FILL
        bluePaint = Paint()
        bluePaint.isAntiAlias = true
        bluePaint.color = Color.parseColor("#007AFF")
        bluePaint.style = Paint.Style.FILL
        greenPaint = Paint()
        greenPaint.isAntiAlias = true
        greenPaint.color = Color.parseColor("#6FC382")
        greenPaint.style = Paint.Style.FILL
        resultPaint = Paint()
        resultPaint.color = Color.WHITE
        resultPaint.textSize = DisplayUtils.defaultTextSize(context)
        resultPaint.isAntiAlias = true
        resultPaint.strokeWidth = DisplayUtils.dp2px(context, 0.5f)
        linePaint = Paint()
        linePaint.color = Color.parseColor("#007AFF")
        linePaint.isAntiAlias = true
        linePaint.strokeWidth = DisplayUtils.dp2px(context, 1f)
        // Twelve columns fill the screen width, e.g. 1080 px gives 90 px cells.
        cellWidth = (DisplayUtils.screenWidth(context) / 12).toFloat()
        cellHeight = (DisplayUtils.screenWidth(context) / 12).toFloat()
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 画 每行背景色
        for (position in ballDataList.indices) {
            // Each row's band spans 12 cells wide and one cell high, starting at cellHeight times
            // the row index.
            val singleTop = cellHeight * position
            val singleRight = cellWidth * 12
            val top = singleTop
            val bottom = singleTop + cellHeight
            canvas.drawRect(0f, top, singleRight, bottom, backgroundPaint)
        }

        // 画横线（行间分割线）
        if (showGrid) {
            // 上边最顶端的横线与底边最下面的横线为背景颜色
            // 要多一行就在后面加一条横线 例如 decimal 10 len 实际=11  上面空了一条线
            if (ballDataList.size >= 0) {
                // The inclusive range draws one more line than there are rows, e.g. 3 rows give
                // lines at 0, h, 2h and 3h, closing the bottom edge.
                for (position in 0..ballDataList.size) {
                    val x1 = 0f
                    val y1 = cellHeight * position
                    val x2 = measuredWidth.toFloat()
                    val y2 = cellHeight * position
                    canvas.drawLine(x1, y1, x2, y2, gridPaint)
                }
            }

            // 画竖线
            var i = 0
            // Twelve vertical lines, at x = 0 to 11 cells, running the full measured height.
            while (i < 12) {
                val startX = cellWidth * i
                val startY = 0f
                val stopX = cellWidth * i
                val stopY = measuredHeight.toFloat()
                canvas.drawLine(startX, startY, stopX, stopY, gridPaint)
                i += 1
            }
        }

        if (showGrid) {
            // 画数据,循环行数
            for (position in ballDataList.indices) {
                val mData: MutableMap<String, Any?> = ballDataList[position]
                val fm = valuePaint.fontMetrics
                // 由于 ascent 为负值所以 取相反值
                val value1 = Math.abs(fm.ascent)
                // The offset comes from BasketLiveHelper.divideOffset, fed with the positive
                // ascent, the descent, 2 and half the cell height, and is added to the row top to
                // give the text baseline.
                val value3 = BasketLiveHelper.divideOffset(value1, fm.descent, 2f, cellHeight / 2)
                val y = cellHeight * position + value3

                //画每行里面的数值
                for (i in 0 until maxIndex) {
                    val singleLeft = cellWidth * i
                    val index = singleLeft + cellWidth * 0
                    // maxIndex columns are written for every row, each value centered in its cell
                    // by splitting the leftover width (cellWidth minus text width) evenly on both
                    // sides.
                    canvas.drawText("" + mData["num" + i], index + (cellWidth - valuePaint.measureText("" + mData["num" + i])) / 2, y, valuePaint)
                }
            }
        }


        // 计算折线(蓝色的线)的坐标点
        for (position in ballDataList.indices) {
            val mData: MutableMap<String, Any?> = ballDataList[position]
            // A row with red below zero has no marker; no point is written for it here, so the
            // polyline skips it unless its map already holds "x" and "y" from earlier.
            val red = mData["red"] as Int
            if (red >= 0) // red>=0 时有居中的点
            {
                // The marker centre is in the middle of cell (red, position), e.g. red=2 in row 3
                // with 90 px cells gives x=225, y=315.
                mData["x"] = cellWidth * 0 + red * cellWidth + cellWidth / 2.toFloat()
                mData["y"] = position * cellHeight + cellHeight / 2.toFloat()
            }
        }

        // 根据居中点坐标，画 折线(蓝色的线)
        if (ballDataList.size != 0 && ballDataList[0]["x"] != null && ballDataList[0]["y"] != null) {
            // Needs a point on row 0; if row 0 has none, no line is drawn at all.
            var startX = ballDataList[0]["x"] as Float
            var startY = ballDataList[0]["y"] as Float
            // The end starts at the first ball, so a row without a ball is bridged, not drawn to the
            // corner.
            var stopX = startX
            var stopY = startY
            var position = 1
            val len = ballDataList.size

            // 偶数行更新起点，奇数行更新终点，每次更新后连线
            while (position < len) {
                val mData: MutableMap<String, Any?> = ballDataList[position]
                // Even rows replace the start and odd rows replace the end, and a segment is drawn
                // after each update. This makes a continuous chain: P0-P1, then P2-P1, then P2-P3.
                if (position % 2 == 0) {
                    if (mData["x"] == null) {
                        position++
                        continue
                    } else {
                        startX = mData["x"] as Float
                        startY = mData["y"] as Float
                    }
                } else {
                    if (mData["x"] == null) {
                        position++
                        continue
                    } else {
                        stopX = mData["x"] as Float
                        stopY = mData["y"] as Float
                    }
                }
                canvas.drawLine(startX, startY, stopX, stopY, linePaint)
                position++
            }
        }

        // 画红色实心球
        for (position in ballDataList.indices) {
            val red = ballDataList[position]["red"] as Int
            if (red >= 0) {
                if (drawCircles) {
                    // A circle filling the marker cell, with a radius 5.8 px short of half the
                    // cell width.
                    canvas.drawCircle(
                        cellWidth * 0f + red * cellWidth + cellWidth / 2.toFloat(),
                        position * cellHeight + cellHeight / 2.toFloat(),
                        cellWidth / 2.toFloat() - 5.8f,
                        redPaint
                    )
                } else {
                    // Without circles, the marker is a rectangle inset 10 px from the sides and 20
                    // px from the top and bottom, with 5 px corners. Its color is picked by the
                    // column: red for 0, blue for 1, green for any other column.
                    when (red) {
                        0 -> canvas.drawRoundRect(cellWidth * 0f + red * cellWidth + 10, position * cellHeight + 20, cellWidth * 0 + (red + 1) * cellWidth - 10, position * cellHeight + cellHeight - 20, 5f, 5f, redPaint)
                        1 -> canvas.drawRoundRect(cellWidth * 0f + red * cellWidth + 10, position * cellHeight + 20, cellWidth * 0 + (red + 1) * cellWidth - 10, position * cellHeight + cellHeight - 20, 5f, 5f, bluePaint)
                        else -> canvas.drawRoundRect(cellWidth * 0f + red * cellWidth + 10, position * cellHeight + 20, cellWidth * 0 + (red + 1) * cellWidth - 10, position * cellHeight + cellHeight - 20, 5f, 5f, greenPaint)
                    }
                }
            }
        }

        // 画每行的结果文字
        for (position in ballDataList.indices) {
            // The result text is drawn on every row, with its x taken from that row's red column.
            val redResult = ballDataList[position]["redResult"] as String
            val red = ballDataList[position]["red"] as Int
            val textWidth = resultPaint.measureText("" + redResult)
            val fm = resultPaint.fontMetrics
            // Moves the baseline down from the cell middle by half of (ascent minus descent), so
            // the glyphs sit centered vertically in the row.
            val baseY: Float = cellHeight / 2 + (Math.abs(fm.ascent) - fm.descent) / 2
            // BasketLiveHelper.divideOffset takes the cell width, the text width, 2 and the left
            // edge of the red cell, and gives the text's x position.
            val x: Float = BasketLiveHelper.divideOffset(cellWidth, textWidth, 2f, cellWidth * 0 + red * cellWidth)
            val y = position * cellHeight + baseY
            canvas.drawText(redResult, x, y, resultPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Height follows the rows, e.g. 10 rows of 90 px give 900 px.
        val height = (cellHeight * ballDataList.size).toInt()
        setMeasuredDimension(widthMeasureSpec, height)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> touchDownY = event.y //获取低点Y
            // A tap counts only when the finger is lifted at exactly the y where it went down;
            // returning true keeps the event stream coming so ACTION_UP arrives.
            MotionEvent.ACTION_UP -> if (touchDownY == event.y) {
                itemSelectedListener?.onItemSelected()
            }
        }
        return true
    }

    fun setBallDataList(mBallDataList: List<MutableMap<String, Any?>>) {
        ballDataList = mBallDataList
        maxIndex = 0
        for (index in mBallDataList.indices) {
            val mData = mBallDataList[index]
            // Counts up from num0 to the first missing key, so a row with num0 to num4 stops at 5.
            // maxIndex keeps the largest such count across all rows. Values must be Strings, or
            // the cast throws.
            for (i in 0..Int.MAX_VALUE) {
                if ((mData["num$i"] as String?) == null) {
                    if (maxIndex < i) {
                        maxIndex = i
                    }
                    break
                }
            }
        }
        // The height follows the row count.
        requestLayout()
        invalidate()
    }

    fun setDeltaHeight(deltaHeight: Float) {
        // Converts dp to pixels and drops the fraction, so cells fall on whole pixels.
        cellHeight =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, deltaHeight, context.resources.displayMetrics)
                .toInt().toFloat()
        invalidate()
    }

    fun setDeltaWidth(deltaWidth: Float) {
        cellWidth =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, deltaWidth, context.resources.displayMetrics)
                .toInt().toFloat()
        invalidate()
    }

    /**
     * 设置是否绘制圆点
     */
    fun setDrawCircle(isDraw: Boolean) {
        drawCircles = isDraw
        // Turning circles on also switches the polyline to red. Turning them off leaves linePaint
        // at whatever color it already has.
        if (drawCircles) {
            linePaint.color = Color.RED
        }
        invalidate()
    }

    fun setShow(isShow: Boolean) {
        // When false, both the grid lines and the "num" values are hidden. The markers, polyline
        // and result text are still drawn.
        showGrid = isShow
        invalidate()
    }

    fun setItemSelectedListener(listener: OnItemSelectedListener) {
        itemSelectedListener = listener
    }

    interface OnItemSelectedListener {
        fun onItemSelected()
    }
}
