/*
 * Shows each popular search word as one row, with its name in the platform's one-line text layout.
 */
package net.gartario.kqd.ui.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.data.bean.HotSearch

class HotSearchAdapter : BaseQuickAdapter<HotSearch, BaseViewHolder>(android.R.layout.simple_list_item_1) {

    override fun convert(holder: BaseViewHolder, item: HotSearch) {
        holder.setText(android.R.id.text1, item.name)
    }
}
