package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import sf.r_2
import sf.w_2

/**
 * Forwards sign and file as given; the response carries a String payload.
 */
suspend fun setUserHeadimg( sign: w_2, file: r_2.c): ApiResponse<String> {
    return DataRepository.service.setUserHeadimg(
        sign,
        file
    )
}
