package com.evbevia.lib_base.widgets.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.decoration.PinnedHeaderObserver
import com.chad.library.adapter.base.entity.SectionEntity
import pinnedheader.OnHeaderClickListener

/**
 * Pins the section header of the topmost rows over a RecyclerView (the next header pushes it up),
 * draws an optional divider under the other rows and reports taps and long presses on the pinned
 * header. Section headers are the items of type [SectionEntity.HEADER_TYPE], as a
 * BaseSectionQuickAdapter gives them.
 */
class PinnedHeaderItemDecoration(private val builder: Builder) : RecyclerView.ItemDecoration() {

    class Builder {
        var enableDivider = false

        /** Drawable drawn under each row that is not a header. */
        var dividerId = 0
        var headerClickListener: OnHeaderClickListener? = null
    }

    private var adapter: RecyclerView.Adapter<*>? = null
    private var observer: PinnedHeaderObserver? = null
    private var divider: Drawable? = null
    private var header: RecyclerView.ViewHolder? = null
    private var headerPosition = RecyclerView.NO_POSITION
    private var pinned: View? = null
    private var pinnedTop = 0
    private var touchWatched = false

    private fun isHeader(parent: RecyclerView, position: Int): Boolean {
        val a = parent.adapter ?: return false
        return position >= 0 && position < a.itemCount && a.getItemViewType(position) == SectionEntity.HEADER_TYPE
    }

    private fun divider(parent: RecyclerView): Drawable? {
        if (!builder.enableDivider || builder.dividerId == 0) return null
        return divider ?: ContextCompat.getDrawable(parent.context, builder.dividerId).also { divider = it }
    }

    private fun Drawable.height() = if (intrinsicHeight > 0) intrinsicHeight else 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider(parent) ?: return
        if (!isHeader(parent, parent.getChildAdapterPosition(view))) outRect.set(0, 0, 0, d.height())
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider(parent) ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isHeader(parent, parent.getChildAdapterPosition(child))) continue
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            d.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + d.height())
            d.draw(c)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        watch(parent)
        pinned = null
        val first = parent.getChildAt(0) ?: return
        var position = parent.getChildAdapterPosition(first)
        while (position >= 0 && !isHeader(parent, position)) position--
        if (position < 0) return
        val view = headerView(parent, position)
        pinnedTop = 0
        for (i in 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            val p = parent.getChildAdapterPosition(child)
            if (p > position && isHeader(parent, p)) {
                pinnedTop = minOf(0, child.top - view.height)
                break
            }
        }
        pinned = view
        val saved = c.save()
        c.translate(view.left.toFloat(), pinnedTop.toFloat())
        view.draw(c)
        c.restoreToCount(saved)
    }

    @Suppress("UNCHECKED_CAST")
    private fun headerView(parent: RecyclerView, position: Int): View {
        val a = parent.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = header ?: a.createViewHolder(parent, a.getItemViewType(position)).also { header = it }
        val view = holder.itemView
        if (headerPosition != position) {
            a.bindViewHolder(holder, position)
            headerPosition = position
            val height = view.layoutParams?.height ?: 0
            view.measure(
                View.MeasureSpec.makeMeasureSpec(parent.width - parent.paddingLeft - parent.paddingRight, View.MeasureSpec.EXACTLY),
                if (height > 0) View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            view.layout(parent.paddingLeft, 0, parent.paddingLeft + view.measuredWidth, view.measuredHeight)
        }
        return view
    }

    /**
     * Follows the RecyclerView's adapter: its changes rebind the header (PinnedHeaderObserver), and
     * touches on the pinned header go to the click listener.
     */
    private fun watch(parent: RecyclerView) {
        val a = parent.adapter
        if (a !== adapter) {
            observer?.let { adapter?.unregisterAdapterDataObserver(it) }
            adapter = a
            observer = a?.let { PinnedHeaderObserver(this).also { o -> it.registerAdapterDataObserver(o) } }
            header = null
            headerPosition = RecyclerView.NO_POSITION
        }
        if (!touchWatched && builder.headerClickListener != null) {
            parent.addOnItemTouchListener(HeaderTouchListener(parent))
            touchWatched = true
        }
    }

    private inner class HeaderTouchListener(parent: RecyclerView) : RecyclerView.SimpleOnItemTouchListener() {
        private var inside = false
        private var handled = false
        private val detector = GestureDetector(parent.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                pinned?.let { builder.headerClickListener?.onHeaderClick(it, it.id, headerPosition) }
                handled = true
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                pinned?.let { builder.headerClickListener?.onHeaderLongClick(it, it.id, headerPosition) }
                handled = true
            }
        })

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            val view = pinned ?: return false
            if (e.actionMasked == MotionEvent.ACTION_DOWN) {
                handled = false
                inside = e.y >= pinnedTop && e.y < pinnedTop + view.height
            }
            if (!inside) return false
            detector.onTouchEvent(e)
            return handled
        }
    }

    companion object {
        /**
         * The adapter's data changed: the pinned header is bound again on the next draw.
         */
        @JvmStatic
        fun onAdapterDataChanged(decoration: PinnedHeaderItemDecoration) {
            decoration.headerPosition = RecyclerView.NO_POSITION
        }
    }
}
