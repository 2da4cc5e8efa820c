/*
 * Fetches one page of followed experts with the last sign and posts it to expertAttach.
 */
package net.gartario.kqd.ui.main.mine.attend

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

/**
 * The experts the user follows, one page (1 to 10) at a time.
 */
class UserAttenExpertModel : BaseViewModel() {

    val expertAttach = MutableLiveData<ExpertAttachBean?>()

    override fun start() = Unit

    /**
     * Each call replaces the value with the page asked for; callers merge pages themselves.
     */
    fun featchExpertAttach(page: Int) {
        launch({
            val response = DataRepository.getExpertAttach(CacheManager.getLastSign(), page)
            handleResponse(response, { expertAttach.value = it.data })
        })
    }
}
