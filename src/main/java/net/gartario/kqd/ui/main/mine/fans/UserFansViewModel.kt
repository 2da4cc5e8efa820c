/*
 * Loads one page of followers under the stored sign and puts the page's data into fans, which
 * UserFansActivity observes. Failures are left to handleResponse and the base view model.
 */
package net.gartario.kqd.ui.main.mine.fans

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import fans.FansBean
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

/**
 * The users who follow the logged-in user, a page at a time.
 */
class UserFansViewModel : BaseViewModel() {

    val fans = MutableLiveData<List<FansBean>?>()

    override fun start() = Unit

    fun fetchUserGetFans(page: Int) {
        launch({
            val response = DataRepository.getUserGetFans(CacheManager.getLastSign(), page)
            // Set only on success. The data may be null, and the activity reads that as an empty
            // page.
            handleResponse(response, { fans.value = it.data })
        })
    }
}
