/*
 * Binds each follower to a row: Glide loads headimg into iv_head and the nick goes into tv_nick.
 * Implementing LoadMoreModule gives the adapter the loadMoreModule that UserFansActivity uses for
 * paging.
 */
package net.gartario.kqd.ui.main.mine.fans

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import fans.FansBean
import net.gartario.kqd.R

/**
 * A follower: head image and nick.
 */
class UserFansAdapter : BaseQuickAdapter<FansBean, BaseViewHolder>(R.layout.item_user_fans_item), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: FansBean) {
        // The default profile drawable shows while the image loads, when loading fails and when
        // headimg is null.
        val options = RequestOptions().placeholder(R.drawable.default_profile).error(R.drawable.default_profile)
            .fallback(R.drawable.default_profile)
        Glide.with(context).load(item.headimg).apply(options).into(holder.getView<ImageView>(R.id.iv_head))
        holder.setText(R.id.tv_nick, item.nick)
    }
}
