package net.gartario.kqd.ui.main.basketball.recycleview.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The outer list of the basketball live tab, whose rows hold lists of their own; those inner lists
 * do not scroll themselves, so a drag anywhere scrolls this one.
 */
class NestedParentRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr)
