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
 * Runs block on the main thread in the view model's scope. An exception it throws goes to
 * requestException, which the screen shows through requestError.
 */
fun BaseViewModel.launch(block: suspend CoroutineScope.() -> Unit): Job = launch(block) {}

/**
 * As launch(block), and an exception also goes to error first.
 */
fun BaseViewModel.launch(
    block: suspend CoroutineScope.() -> Unit,
    error: suspend CoroutineScope.(Exception) -> Unit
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
 * Code 0 or 200 runs success. Any other code goes to errorResponse, where the screen reacts to it:
 * -1001 opens login, 1001 stores the new sign, other codes show msg.
 */
suspend fun <T> BaseViewModel.handleResponse(
    response: ApiResponse<T>,
    success: suspend CoroutineScope.(ApiResponse<T>) -> Unit
) = handleResponse(response, success) { false }

/**
 * As handleResponse(response, success), but a failure runs error first, and goes on to
 * errorResponse only when error returns false (true: it handled the answer itself).
 */
suspend fun <T> BaseViewModel.handleResponse(
    response: ApiResponse<T>,
    success: suspend CoroutineScope.(ApiResponse<T>) -> Unit,
    error: suspend CoroutineScope.(ApiResponse<T>) -> Boolean
) {
    kotlinx.coroutines.coroutineScope {
        if (response.code == 0 || response.code == 200) {
            success(response)
        } else if (!error(response)) {
            errorResponse.value = response
        }
    }
}
