// Stand-in for PhotoView (com.github.chrisbanes.photoview), which no registry the build uses serves:
// an image view that shows its picture fitted to the view, zooms it about a focal point and reports
// double taps to a listener.
package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    val minimumScale = 1f
    val mediumScale = 1.75f
    val maximumScale = 3f

    /** The zoom over the fitted picture, between [minimumScale] and [maximumScale]. */
    var scale = 1f
        private set

    private var focalX = 0f
    private var focalY = 0f
    private var doubleTapListener: GestureDetector.OnDoubleTapListener? = null

    private val detector = GestureDetector(context, GestureDetector.SimpleOnGestureListener()).apply {
        setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
            override fun onSingleTapConfirmed(e: MotionEvent) = doubleTapListener?.onSingleTapConfirmed(e) ?: false
            override fun onDoubleTap(e: MotionEvent) = doubleTapListener?.onDoubleTap(e) ?: false
            override fun onDoubleTapEvent(e: MotionEvent) = doubleTapListener?.onDoubleTapEvent(e) ?: false
        })
    }

    init {
        scaleType = ScaleType.MATRIX
    }

    fun setOnDoubleTapListener(listener: GestureDetector.OnDoubleTapListener?) {
        doubleTapListener = listener
    }

    /** Zooms to [scale] about the point ([focalX], [focalY]) of the view; the change is immediate. */
    fun setScale(scale: Float, focalX: Float, focalY: Float, animate: Boolean) {
        this.scale = scale.coerceIn(minimumScale, maximumScale)
        this.focalX = focalX
        this.focalY = focalY
        updateImageMatrix()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        updateImageMatrix()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateImageMatrix()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        super.onTouchEvent(event)
        return true
    }

    private fun updateImageMatrix() {
        val picture = drawable ?: return
        if (width == 0 || height == 0 || picture.intrinsicWidth <= 0 || picture.intrinsicHeight <= 0) {
            return
        }
        val matrix = Matrix()
        matrix.setRectToRect(
            RectF(0f, 0f, picture.intrinsicWidth.toFloat(), picture.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        matrix.postScale(scale, scale, focalX, focalY)
        imageMatrix = matrix
    }
}
