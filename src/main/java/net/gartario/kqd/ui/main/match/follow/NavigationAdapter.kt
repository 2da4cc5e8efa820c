/*
 * Binds Navigation items to list_item_system rows in a BaseQuickAdapter list that has load-more
 * support, and plays the scale-in animation as rows appear.
 */
package net.gartario.kqd.ui.main.match.follow

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import net.gartario.kqd.R
import net.gartario.kqd.data.bean.Navigation
import net.gartario.kqd.databinding.ListItemSystemBinding

class NavigationAdapter : BaseQuickAdapter<Navigation, BaseDataBindingHolder<ListItemSystemBinding>>(R.layout.list_item_system), LoadMoreModule {

    init {
        // The animation is set in init, so it covers rows from the first bind onward.
        setAnimationWithDefault(AnimationType.ScaleIn)
    }

    override fun convert(holder: BaseDataBindingHolder<ListItemSystemBinding>, item: Navigation) {
    }

}
