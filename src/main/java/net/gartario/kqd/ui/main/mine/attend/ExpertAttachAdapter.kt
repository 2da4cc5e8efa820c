package net.gartario.kqd.ui.main.mine.attend

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R

/**
 * A followed expert: the nick and the follow button, which reads "已关注" while gz is 1.
 */
class ExpertAttachAdapter :
    BaseQuickAdapter<ExpertAttachBean.ListBean, BaseViewHolder>(R.layout.item_expert_attach_item), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ExpertAttachBean.ListBean) {
        holder.setText(R.id.item_nick_tv, item.nick)
        holder.setText(R.id.item_follow_tv, if (item.gz == 1) "已关注" else "关注")
    }
}
