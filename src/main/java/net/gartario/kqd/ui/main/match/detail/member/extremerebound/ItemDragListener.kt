/*
 * Implements all three item drag callbacks with empty bodies, so starting, moving or ending a drag
 * triggers nothing.
 */
package net.gartario.kqd.ui.main.match.detail.member.extremerebound

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.listener.OnItemDragListener

class ItemDragListener : OnItemDragListener {

    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {}
    override fun onItemDragMoving(
        source: RecyclerView.ViewHolder,
        from: Int,
        target: RecyclerView.ViewHolder,
        to: Int
    ) {
    }

    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {

    }
}
