/*
 * Binds each collected article to its row by setting it as the layout's collectArticle variable,
 * and plays a scale-in animation as rows appear.
 */
package net.gartario.kqd.ui.collect.article

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import net.gartario.kqd.BR
import net.gartario.kqd.R
import net.gartario.kqd.data.bean.CollectArticle
import net.gartario.kqd.databinding.ListItemCollectArticleBinding

/**
 * Rows inflate list_item_collect_article through data binding; LoadMoreModule supplies the
 * loadMoreModule the fragment drives for paging.
 */
class CollectArticleAdapter : BaseQuickAdapter<CollectArticle, BaseDataBindingHolder<ListItemCollectArticleBinding>>(R.layout.list_item_collect_article),
    LoadMoreModule {

    init {
        setAnimationWithDefault(AnimationType.ScaleIn)
    }

    override fun convert(holder: BaseDataBindingHolder<ListItemCollectArticleBinding>, item: CollectArticle) {
        // If the holder has no binding, the safe call skips binding and the row gets no data for
        // this item.
        holder.dataBinding?.setVariable(BR.collectArticle, item)
    }
}
