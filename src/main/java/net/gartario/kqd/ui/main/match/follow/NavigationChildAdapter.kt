/*
 * Binds Article items to list_item_tv rows in a BaseQuickAdapter list that has load-more support,
 * and plays the scale-in animation as rows appear.
 */
package net.gartario.kqd.ui.main.match.follow

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import net.gartario.kqd.R
import net.gartario.kqd.data.bean.Article
import net.gartario.kqd.databinding.ListItemTvBinding

class NavigationChildAdapter : BaseQuickAdapter<Article, BaseDataBindingHolder<ListItemTvBinding>>(R.layout.list_item_tv), LoadMoreModule {

    init {
        // The animation is set in init, so it covers rows from the first bind onward.
        setAnimationWithDefault(AnimationType.ScaleIn)
    }

    override fun convert(holder: BaseDataBindingHolder<ListItemTvBinding>, item: Article) {
    }

}
