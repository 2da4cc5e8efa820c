/*
 * Lists CollectUrl rows by handing each item to the row layout's collectUrl variable, so the
 * layout's bindings fill the views.
 */
package net.gartario.kqd.ui.collect.url

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import net.gartario.kqd.BR
import net.gartario.kqd.R
import net.gartario.kqd.data.bean.CollectUrl
import net.gartario.kqd.databinding.ListItemCollectUrlBinding

class CollectUrlAdapter :
    BaseQuickAdapter<CollectUrl, BaseDataBindingHolder<ListItemCollectUrlBinding>>(R.layout.list_item_collect_url) {

    init {
        // The row's "取消收藏" raises the child click that removes it.
        addChildClickViewIds(R.id.item_collect_url_delete)
    }

    override fun convert(holder: BaseDataBindingHolder<ListItemCollectUrlBinding>, item: CollectUrl) {
        // The safe call leaves a row unfilled when its holder carries no binding.
        holder.dataBinding?.setVariable(BR.collectUrl, item)
    }
}
