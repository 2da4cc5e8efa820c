/*
 * Draws a column of index letters spread evenly down the view and reports which letter a finger is
 * over. onTouchEvent turns the touch y into an index, stores it in selectedIndex, calls the
 * listener and invalidates, so onDraw repaints that entry in selectedColor. On ACTION_UP or
 * ACTION_CANCEL the index goes back to -1 and the optional text dialog is hidden. While the finger
 * moves, the dialog shows the current letter. setOnTouchingLetterChangedListener must be called
 * before the first in-range touch, because onTouchEvent dereferences the listener with !!.
 */
package com.evbevia.lib_base.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * 右侧字母快速选择的导航view
 */
class SideBar : View {

    companion object {
        /**
         * Held in the companion object, so every SideBar instance draws and indexes the same
         * array, and a change made through one shows in all of them.
         */
        var letters = arrayOf(
            "★", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X",
            "Y", "Z"
        )
    }

    private var listener: OnLetterChangedListener? = null
    private var textDialog: TextView? = null
    private lateinit var paint: Paint

    private val textSize = 24

    //选中item颜色
    private val selectedColor = Color.parseColor("#2DB7E1")

    //颜色
    private val textColor = Color.parseColor("#FF333333")

    //未选中的item颜色
    private val unselectedColor = Color.parseColor("#ffbbbbbb")
    /**
     * -1 means no entry is highlighted; onDraw compares each index against it.
     */
    private var selectedIndex = -1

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
        initPaint()
    }

    private fun initPaint() {
        paint = Paint()
        paint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val height = height
        val width = width

        if (letters.isEmpty()) {
            return
        }

        // Integer division gives every letter an equal slot, e.g. a height of 540 with 27 entries
        // gives 20 px per slot; any remainder is left empty at the bottom.
        val singleHeight = height / letters.size

        for (i in letters.indices) {
            if (i == selectedIndex) {
                paint.color = selectedColor
            } else {
                paint.color = textColor
            }

            paint.textSize = textSize.toFloat()
            if ("" == letters[i]) {
                letters[i] = "★"
            }
            // Centers the text horizontally, and puts the baseline at the bottom of slot i, e.g.
            // slot 0 at y=20 and slot 2 at y=60 for 20 px slots.
            val xPos = width / 2 - paint.measureText(letters[i]) / 2
            val yPos = singleHeight * i + singleHeight
            canvas.drawText(letters[i], xPos, yPos.toFloat(), paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val y = event.y
        val singleHeight = height / letters.size
        // Picks the slot under the finger, e.g. y=45 with 20 px slots gives 2, which is "B"; toInt
        // truncates toward zero, so a y just above the top still gives 0.
        val index = (y / singleHeight).toInt()

        selectedIndex = index

        // A touch outside the letter range clears the background, hides the dialog and still
        // consumes the event so the gesture keeps streaming.
        if (index < 0 || index >= letters.size) {
            setBackgroundColor(Color.TRANSPARENT)
            textDialog?.visibility = View.INVISIBLE
            return true
        }

        // Called for every in-range event, including moves that stay on the same letter, so the
        // listener may receive repeats.
        listener!!.onTouchingLetterChanged(selectedIndex, letters[selectedIndex])

        // Lifting or cancelling resets the highlight to none; any other action keeps it and shows
        // the dialog with the current letter.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setBackgroundColor(Color.TRANSPARENT)
            selectedIndex = -1
            invalidate()
            textDialog?.visibility = View.INVISIBLE
        } else {
            invalidate()
            textDialog?.run {
                text = letters[selectedIndex]
                visibility = View.VISIBLE
            }
        }
        return true
    }

    fun setOnTouchingLetterChangedListener(listener: OnLetterChangedListener) {
        this.listener = listener
    }

    fun setTextDialog(textDialog: TextView) {
        this.textDialog = textDialog
    }

    interface OnLetterChangedListener {
        fun onTouchingLetterChanged(position: Int, s: String)
    }
}
