/*
 * Sends the two password-change requests for the activity. Each one reads the cached sign, calls
 * DataRepository inside launch, and hands the caller's success callback to handleResponse.
 */
package net.gartario.kqd.ui.main.mine.password

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch

import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

class UpdatePasswordModel : BaseViewModel() {
    override fun start() {

    }

    fun featchUserCheckOldPassword(
        oldPass: String,
        successCall: () -> Any = {}
    ) {
        launch {
            // The sign is read when the coroutine runs, not when the method is called.
            val lastSign = CacheManager.lastSign
            val response = DataRepository.userCheckOldPassword(lastSign, oldPass)
            handleResponse(response) {
                successCall.invoke()
            }
        }
    }

    fun featchUserSetNewPassword(
        oldPass: String,
        newPass: String,
        newPass2: String,
        successCall: () -> Any = {}
    ){
        launch {
            val lastSign = CacheManager.lastSign
            val response = DataRepository.userSetNewPassword(lastSign,oldPass,newPass,newPass2)
            handleResponse(response){
                successCall.invoke()
            }
        }
    }
}
