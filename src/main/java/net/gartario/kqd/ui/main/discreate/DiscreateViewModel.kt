/*
 * Loads a paged football list and a company list for a screen. Each page from
 * fetchFootballDiscreteList is published on its own in discreateListLiveData. It is also appended
 * to discreateAllListLiveData, which collects every page since the last page-1 request. That list
 * is changed in place, so appends do not notify its observers; they learn of new items through
 * discreateListLiveData, which is set after the append.
 */
package net.gartario.kqd.ui.main.discreate

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import discrete.DiscreateList
import json.JsonUtils
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

class DiscreateViewModel : BaseViewModel() {
    val discreateListLiveData = MutableLiveData<DiscreateList>()
    /**
     * It starts as an empty list so that the clear and addAll calls below always have a list to
     * work on.
     */
    val discreateAllListLiveData = MutableLiveData<MutableList<DiscreateList.DiscreateItem>>(
        mutableListOf()
    )
    val companyInfo = MutableLiveData<Any>()

    fun fetchFootballDiscreteList(data: String, page: Int, companyIds: String) {
        launch {
            val key = CacheManager.getLastSign()
            handleResponse(
                DataRepository.getFootballDiscreteList(key, data, page, companyIds),
                {
                    val info =
                        JsonUtils.fromJson(JsonUtils.toJson(it.data), DiscreateList::class.java)
                    // Page 1 starts a fresh query: loading pages 1 and 2, then page 1 again,
                    // leaves only the newest page-1 items.
                    if (page == 1) {
                        discreateAllListLiveData.value?.clear()
                    }
                    // A null result or null list adds nothing, but info is still posted below.
                    info?.list?.let {
                        discreateAllListLiveData.value?.addAll(it)
                    }
                    discreateListLiveData.value = info
                }
            )
        }
    }


    fun fetchFootballVipCompany() {
        launch {
            val key = CacheManager.getLastSign()
            handleResponse(DataRepository.getFootballVipCompany(key, 0), {
                // The raw data is stored as Any, with no JSON conversion.
                companyInfo.value = it.data
            }, {
                false
            })
        }
    }

    override fun start() {

    }
}
