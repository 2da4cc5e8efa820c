package pinnedheader

import android.view.View

/** Clicks on a pinned section header: the header view, its id and the adapter position. */
interface OnHeaderClickListener {
    fun onHeaderClick(view: View?, id: Int, position: Int)

    fun onHeaderLongClick(view: View?, id: Int, position: Int)
}
