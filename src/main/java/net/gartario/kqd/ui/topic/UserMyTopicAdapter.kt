/*
 * Binds each row of the topic list: the first thumbnail through Glide with a placeholder icon, the
 * content text and the time. Implementing LoadMoreModule gives the adapter the loadMoreModule that
 * the list screen drives for paging.
 */
package net.gartario.kqd.ui.topic

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R
import vlog.model.CommunitySimpleVlogItemBean

class UserMyTopicAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_my_topic_item), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Any item that is not a CommunitySimpleVlogItemBean throws ClassCastException here.
        val simpleBean = item as CommunitySimpleVlogItemBean
        //占位图
        val options: RequestOptions = RequestOptions()
            .placeholder(R.drawable.team_icon)
            .fallback(R.drawable.team_icon)
            .error(R.drawable.team_icon)
        val pic = holder.getView<ImageView>(R.id.ivMyBlogPicItemId)
        //图片
        try {
            // Only the first thumbnail is shown. An empty bThumb list gives a null URL.
            val imgUrl = simpleBean.vImg?.bThumb?.firstOrNull()
            // An empty or null URL hides the image view, so rows without a thumbnail show no
            // placeholder.
            pic.visibility = if (TextUtils.isEmpty(imgUrl)) View.GONE else View.VISIBLE
            // Glide still loads a null URL into the hidden view, which then holds the fallback
            // icon.
            Glide.with(context).load(imgUrl).apply(options).into(pic)
        } catch (e: Exception) {

        }
        //内容
        val content = simpleBean.vCon
        holder.setText(R.id.tvMyBlogItemTitleId, content)

        //时间
        val time = simpleBean.opTime
        holder.setText(R.id.tvMyBlogItemTimerId, time)
    }
}
