/*
 * Runs a suspending API call on the IO dispatcher and returns its ApiResponse to the caller.
 */
package com.evbevia.lib_base.http

import com.evbevia.lib_base.data.bean.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class BaseRepository {

    suspend fun <T> apiCall(
        api: suspend () -> ApiResponse<T>
    ): ApiResponse<T> {
        // Blocking network work runs on IO threads, keeping the caller's thread, often the main
        // one, free.
        return withContext(Dispatchers.IO) {
            api()
        }
    }

}
