@file:JvmName("BaseViewModelExtKt")

package com.evbevia.lib_base.ext

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.data.bean.ApiResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * Runs block on the main thread in the view model's scope. An exception it throws goes to error
 * and to requestException, which the screen shows through requestError.
 */
@JvmOverloads
fun BaseViewModel.launch(
    block: suspend CoroutineScope.() -> Unit,
    error: suspend CoroutineScope.(Exception) -> Unit = {}
): Job = viewModelScope.launch {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        error(e)
        requestException.value = e
    }
}

/**
 * Code 0 or 200 runs success. Any other code runs error; unless error returns true (it handled
 * the answer itself) the answer goes on to errorResponse, where the screen reacts to it: -1001
 * opens login, 1001 stores the new sign, other codes show msg.
 */
suspend fun <T> BaseViewModel.handleResponse(
    response: ApiResponse<T>,
    success: suspend CoroutineScope.(ApiResponse<T>) -> Unit,
    error: suspend CoroutineScope.(ApiResponse<T>) -> Boolean = { false }
) {
    kotlinx.coroutines.coroutineScope {
        if (response.code == 0 || response.code == 200) {
            success(response)
        } else if (!error(response)) {
            errorResponse.value = response
        }
    }
}
