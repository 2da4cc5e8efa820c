/*
 * Binds one picture URL per grid cell: the cell width comes from the screen width and the
 * adapter's item count, the height from AspectRatioUtils, and Glide then loads the URL into the
 * resized image.
 */
package net.gartario.kqd.ui.community.simple

import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import vlog.model.AspectRatioUtils
import net.gartario.kqd.R

class CommunitySimpleVlogPicAdapter : BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_community_vlog_pic), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: String) {

        val ivPic = holder.getView<ImageView>(R.id.iv_pic)
        // Assumes the parent of iv_pic is a FrameLayout; the edited params are set back on the
        // view so the new size gets laid out.
        val layoutParams = ivPic.layoutParams as FrameLayout.LayoutParams
        val width: Int
        val height: Int


        // 根据不同条件设置宽高
        if (itemCount == 1) {
            width = holder.itemView.resources.displayMetrics.widthPixels
            height = AspectRatioUtils.calculateHeightBasedOnAspectRatio(width, 2f)
        } else if (itemCount == 2 || itemCount == 4) {
            width = holder.itemView.resources.displayMetrics.widthPixels / 2
            height = AspectRatioUtils.calculateHeightBasedOnAspectRatio(width, 1.5f)
        } else {
            width = holder.itemView.resources.displayMetrics.widthPixels / 3
            height = AspectRatioUtils.calculateHeightBasedOnAspectRatio(width, 1f)
        }

        layoutParams.width = width
        layoutParams.height = height
        ivPic.layoutParams = layoutParams

        Glide.with(holder.itemView.context).load(item).into(ivPic)
    }
}
