/*
 * Uploads a multipart file with a sign through setUserHeadimg. The String-sign overload goes to
 * DataBasketBallRepository's service, and the RequestBody-sign overload goes to DataRepository's
 * service and returns ApiResponse<String>.
 */
package net.gartario.kqd.data

import okhttp3.RequestBody
import com.evbevia.lib_base.data.bean.ApiResponse
import okhttp3.MultipartBody

suspend fun setUserHeadimg(sign: String,file : MultipartBody.Part) = DataBasketBallRepository.service.setUserHeadimg(sign,file)

suspend fun setUserHeadimg( sign: RequestBody, file: MultipartBody.Part): ApiResponse<String> {
    return DataRepository.service.setUserHeadimg(
        sign,
        file
    )
}
