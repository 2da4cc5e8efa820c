package net.gartario.kqd.ui.main.match.detail.member.sameodds.adapter

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R

/**
 * Rows of a label and a value; a value that is a percentage also fills the row's bar.
 */
class SameResultAdapter : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_same_result) {

    override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
        holder.setText(R.id.tv_name, item.first)
        holder.setText(R.id.tv_per, item.second)
        val percent = item.second.removeSuffix("%").toFloatOrNull()
        holder.setGone(R.id.pb_per, !item.second.endsWith("%") || percent == null)
        holder.getView<ProgressBar>(R.id.pb_per).progress = percent?.toInt() ?: 0
    }
}
