package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Sends sign and profile through the service's setUpdateUserNick call, unchanged and in order.
 */
suspend fun setUpdateUserProfile( sign:String, profile:String ): ApiResponse<Any> {
    return DataRepository.service.setUpdateUserNick(
        sign,
        profile
    )
}
