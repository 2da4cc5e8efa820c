// Stand-in for MultipleStatusView (com.classic.common), which no registry serves: a layout that
// shows either its content (the children the layout gives it) or a loading spinner in its place.
package com.classic.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout

class MultipleStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var loadingView: View? = null
    private val hiddenContent = mutableListOf<View>()

    fun showLoading() {
        val loading = loadingView ?: ProgressBar(context).also {
            loadingView = it
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { addRule(CENTER_IN_PARENT) })
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child !== loading && child.visibility == View.VISIBLE) {
                child.visibility = View.GONE
                hiddenContent.add(child)
            }
        }
        loading.visibility = View.VISIBLE
    }

    fun showContent() {
        loadingView?.visibility = View.GONE
        hiddenContent.forEach { it.visibility = View.VISIBLE }
        hiddenContent.clear()
    }
}
