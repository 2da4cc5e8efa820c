/*
 * Shows each past search word in tv_key.
 */
package net.gartario.kqd.ui.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R

/**
 * The words searched before; a row's ✕ removes the word.
 */
class SearchHistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_history) {

    /**
     * Registering tv_delete sends its clicks to the item-child listener instead of the row's item
     * listener.
     */
    init {
        addChildClickViewIds(R.id.tv_delete)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_key, item)
    }
}
