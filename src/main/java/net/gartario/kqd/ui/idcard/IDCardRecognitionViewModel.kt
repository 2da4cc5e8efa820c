/*
 * Wraps three DataRepository requests in the view model's coroutine launcher. Each reads the last
 * sign from CacheManager, sends it with any caller arguments, and passes handleResponse a success
 * lambda that gives the response's data to the caller's callback.
 */
package net.gartario.kqd.ui.idcard

import realname.RealNameResult
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

class IDCardRecognitionViewModel() : BaseViewModel() {

    /**
     * Left empty, so no request goes out until one of the fetch methods is called.
     */
    override fun start() {
    }

    fun fetchAppSmsSend(phone: String, type: Int, successCall: (Any) -> Any?) {
        // The request runs in the view model's scope; a failure goes to requestException.
        launch({
            handleResponse(
                DataRepository.getAppSmsSend(
                    CacheManager.getLastSign(),
                    phone,
                    type
                ),
                success = { successCall(it.data) }
            )
        })
    }

    fun fetchDiamoCheckRealname(code: String, successCall: (Any) -> Any?) {
        launch({
            handleResponse(
                DataRepository.getDiamoCheckRealname(
                    CacheManager.getLastSign(),
                    code
                ),
                success = { successCall(it.data) }
            )
        })
    }

    /**
     * Unlike the other two, this callback receives the data typed as RealNameResult, not Any.
     */
    fun fetchDiamoRealname(successCall: (RealNameResult) -> Any?) {
        launch({
            handleResponse(
                DataRepository.getDiamoRealname(
                    CacheManager.getLastSign()
                ),
                success = { successCall(it.data) }
            )
        })
    }

}
