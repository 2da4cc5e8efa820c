/*
 * Binds each report reason string to the tv_content view of one row.
 */
package net.gartario.kqd.ui.community.detail.report

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R

class CommentReportAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_comment_report_layout){

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_content,item)
    }
}
