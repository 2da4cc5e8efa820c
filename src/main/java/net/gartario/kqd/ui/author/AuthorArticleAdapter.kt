/*
 * Lists Article rows; LoadMoreModule gives the adapter the loadMoreModule that pages the list.
 */
package net.gartario.kqd.ui.author

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import net.gartario.kqd.BR
import net.gartario.kqd.R
import net.gartario.kqd.data.bean.Article
import net.gartario.kqd.databinding.ListItemArticleBinding

class AuthorArticleAdapter :
    BaseQuickAdapter<Article, BaseDataBindingHolder<ListItemArticleBinding>>(R.layout.list_item_article), LoadMoreModule {

    init {
        // The row's collect toggle raises the child click that collects or uncollects it.
        addChildClickViewIds(R.id.item_article_collect)
    }

    override fun convert(holder: BaseDataBindingHolder<ListItemArticleBinding>, item: Article) {
        // Each bind hands the whole Article to the layout's article variable, so the layout's
        // expressions, not this code, fill the views; the safe call skips a holder without a
        // binding.
        holder.dataBinding?.setVariable(BR.article, item)
    }
}
