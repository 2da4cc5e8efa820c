/*
 * Holds the two LiveData streams that the fragment fills and observes: the home page data and the
 * policy.
 */
package net.gartario.kqd.ui.realinfo

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import net.gartario.kqd.ui.home.bean.HomePageWholeV2Bean
import shop.ShopInfo

class RealInfoViewModel : BaseViewModel() {
    val homePageData = MutableLiveData<HomePageWholeV2Bean>()
    /**
     * 政策
     */
    val footballPagePolicy = MutableLiveData<ShopInfo>()
    /**
     * Left empty, so creating this view model starts no loading on its own.
     */
    override fun start() {

    }


}
