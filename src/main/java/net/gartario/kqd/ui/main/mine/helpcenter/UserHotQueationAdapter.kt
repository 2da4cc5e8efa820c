package net.gartario.kqd.ui.main.mine.helpcenter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R
import question.HotQuestion

/**
 * Binds each HotQuestion row in item_hot_question_item, and shows only its n_title text.
 */
class UserHotQueationAdapter : BaseQuickAdapter<HotQuestion, BaseViewHolder>(R.layout.item_hot_question_item) {
    override fun convert(
        holder: BaseViewHolder,
        item: HotQuestion,
    ) {
        holder.setText(R.id.n_title, item.n_title)
    }
}
