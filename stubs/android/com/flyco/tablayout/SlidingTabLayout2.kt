// Stand-in for FlycoTabLayout's ViewPager2 tab strip (SlidingTabLayout2), which the served
// flycoTabLayout 3.0.0 lacks: a row of titles, bound to a ViewPager2 or used alone, with a bar under
// the current tab and a count badge on one tab.
package com.flyco.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.listener.OnTabSelectListener

open class SlidingTabLayout2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    private val strip = LinearLayout(context)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var pager: ViewPager2? = null
    private var listener: OnTabSelectListener? = null
    private var badgeTab = -1
    private var badgeCount = 0
    private var badgeMargin = 0f

    var currentTab: Int = 0
        set(value) {
            field = value
            pager?.let { if (it.currentItem != value) it.currentItem = value }
            for (i in 0 until strip.childCount) {
                (strip.getChildAt(i) as TextView).setTextColor(if (i == value) Color.parseColor("#E53935") else Color.parseColor("#666666"))
            }
            invalidate()
        }

    init {
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        setWillNotDraw(false)
        addView(strip, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setTabData(titles: Array<String>) {
        strip.removeAllViews()
        titles.forEachIndexed { i, title ->
            strip.addView(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                setPadding(dp(12f).toInt(), 0, dp(12f).toInt(), 0)
                setOnClickListener {
                    if (currentTab == i) listener?.onTabReselect(i) else {
                        currentTab = i
                        listener?.onTabSelect(i)
                    }
                }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        currentTab = currentTab.coerceIn(0, maxOf(titles.size - 1, 0))
    }

    fun bindViewPager(viewPager: ViewPager2, titles: List<String>) {
        pager = viewPager
        setTabData(titles.toTypedArray())
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (currentTab != position) currentTab = position
            }
        })
        currentTab = viewPager.currentItem
    }

    fun bindViewPager(viewPager: ViewPager2, titles: Array<String>) = bindViewPager(viewPager, titles.toList())

    fun setViewPager(viewPager: ViewPager2, titles: Array<String>) = bindViewPager(viewPager, titles.toList())

    fun setOnTabSelectListener(l: OnTabSelectListener) {
        listener = l
    }

    /** Which tab carries the count badge, and how far right of the title's centre it sits (dp). */
    fun setFocusMsgMargin(position: Int, margin: Float) {
        badgeTab = position
        badgeMargin = margin
        invalidate()
    }

    fun showFocusNum(count: Int) {
        badgeCount = count
        invalidate()
    }

    fun hideFocusMsg() = showFocusNum(0)

    fun setMsgMargin(position: Int, margin: Float) = setFocusMsgMargin(position, margin)

    fun setMsgCount(count: Int) = showFocusNum(count)

    fun hideMsg() = hideFocusMsg()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        strip.getChildAt(currentTab)?.let {
            paint.color = Color.parseColor("#E53935")
            canvas.drawRect(it.left + it.width / 4f, height - dp(3f), it.right - it.width / 4f, height.toFloat(), paint)
        }
        val tab = strip.getChildAt(badgeTab) ?: return
        if (badgeCount <= 0) return
        val cx = tab.left + tab.width / 2f + dp(badgeMargin)
        val cy = dp(10f)
        paint.color = Color.parseColor("#E53935")
        canvas.drawCircle(cx, cy, dp(8f), paint)
        paint.color = Color.WHITE
        paint.textSize = dp(10f)
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText(if (badgeCount > 99) "99+" else badgeCount.toString(), cx, cy + dp(3.5f), paint)
    }

    private fun dp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, resources.displayMetrics)
}
