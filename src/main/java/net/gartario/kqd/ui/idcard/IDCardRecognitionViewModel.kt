package net.gartario.kqd.ui.idcard

import bean.RealNameResult
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import kotlinx.coroutines.coroutineScope
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

class IDCardRecognitionViewModel() : BaseViewModel() {

    override fun start() {
    }

    /**
     * The sign is read from CacheManager on every call, so each request uses the latest cached
     * value.
     */
    suspend fun fetchAppSmsSend(phone: String, type: Int, successCall: (Any) -> Any?) {
        // coroutineScope makes this suspend until all work started inside it finishes; a failure
        // inside cancels the rest and is rethrown to the caller.
        coroutineScope {
            handleResponse(
                DataRepository.getAppSmsSend(
                    CacheManager.getLastSign(),
                    phone,
                    type
                ),
                success = { successCall(it.data) }
            )
        }
    }

    suspend fun fetchDiamoCheckRealname(code: String, successCall: (Any) -> Any?) {
        coroutineScope {
            handleResponse(
                DataRepository.getDiamoCheckRealname(
                    CacheManager.getLastSign(),
                    code
                ),
                success = { successCall(it.data) }
            )
        }
    }

    suspend fun fetchDiamoRealname(successCall: (RealNameResult) -> Any?) {
        coroutineScope {
            handleResponse(
                DataRepository.getDiamoRealname(
                    CacheManager.getLastSign()
                ),
                success = { successCall(it.data) }
            )
        }
    }

}
