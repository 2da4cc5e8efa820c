/*
 * Relays a feedback submission to DataRepository.service and returns its response.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody

suspend fun getHelpFeedback(
    type: Int,
    params: Map<String, @JvmSuppressWildcards RequestBody>,
    file: List<MultipartBody.Part>
): ApiResponse<Any> {
    // type passes by position, while params and file pass by name.
    return DataRepository.service.getHelpFeedback(type,
        params = params, file = file)
}
