package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * All arguments are Strings, so swapping phone and code still compiles.
 */
suspend fun userCheckOldPhone( sign: String,phone:String,code:String): ApiResponse<Any> {
    return DataRepository.service.userCheckOldPhone(
        sign ,phone,code
    )
}
