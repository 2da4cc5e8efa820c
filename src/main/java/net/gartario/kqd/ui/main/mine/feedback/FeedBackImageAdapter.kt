package net.gartario.kqd.ui.main.mine.feedback

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R

/**
 * The pictures picked for a feedback, report or post, by file path; imageView shows one and
 * iv_delete is its remove mark.
 */
class FeedBackImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_feedback_filter_image) {

    override fun convert(holder: BaseViewHolder, item: String) {
        Glide.with(context).load(item).into(holder.getView<ImageView>(R.id.imageView))
    }
}
