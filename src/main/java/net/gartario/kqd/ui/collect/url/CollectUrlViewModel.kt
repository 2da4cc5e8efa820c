/*
 * Loads the collected addresses into urlList, and removes one by id, calling the caller back
 * through handleResponse.
 */
package net.gartario.kqd.ui.collect.url

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.bean.CollectUrl

class CollectUrlViewModel : BaseViewModel() {

    val urlList = MutableLiveData<List<CollectUrl>>()

    override fun start() {}

    fun fetchCollectUrlList() {
        launch {
            // Null data becomes an empty list, so observers always get a list they can show as
            // empty.
            handleResponse(DataRepository.getCollectUrlList(), { urlList.value = it.data ?: emptyList() })
        }
    }

    fun unCollectUrl(id: Int, successCallBack: () -> Any) {
        launch {
            handleResponse(DataRepository.unCollectUrl(id), { successCallBack.invoke() })
        }
    }
}
