/*
 * Binds broadcast entries for the horizontal strip, loading each cover with a shared icon used as
 * placeholder, fallback and error image, and setting the title beside it.
 */
package net.gartario.kqd.ui.realinfo

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R
import net.gartario.kqd.ui.home.bean.HomePageWholeV2Bean

class UserRealInfoAdapter constructor() : BaseQuickAdapter<HomePageWholeV2Bean.BroadcastBean, BaseViewHolder>(R.layout.item_user_real_info){



    override fun convert(holder: BaseViewHolder, item: HomePageWholeV2Bean.BroadcastBean) {
        //封面
        val options = RequestOptions().placeholder(R.drawable.team_icon)
            .fallback(R.drawable.team_icon)
            .error(R.drawable.team_icon)
        val imageView = holder.getView<ImageView>(R.id.iv_real_user)
        // Exceptions thrown while starting the load are swallowed, so the title is still set.
        try {
            Glide.with(context)
                .load(item.a_cover).apply(options).into(imageView)
        } catch (e: Exception) {
        }


        //标题
        holder.setText(R.id.tv_title,item.title)

    }

}
