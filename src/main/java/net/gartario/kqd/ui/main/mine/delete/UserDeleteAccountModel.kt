/*
 * Deletes the current account: fetchLoginCancellation sends the stored sign to
 * DataRepository.getLoginCancellation inside launch and runs successCallBack through
 * handleResponse.
 */
package net.gartario.kqd.ui.main.mine.delete

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

class UserDeleteAccountModel : BaseViewModel() {

    fun fetchLoginCancellation(
        successCallBack: () -> Any = {},
    ) {
        launch {
            // The sign is read at request time, before the activity overwrites it on success.
            val userSign = CacheManager.getLastSign()
            val response = DataRepository.getLoginCancellation(userSign)
            handleResponse(response, {
                successCallBack.invoke()
            })
        }
    }

    override fun start() = Unit
}
