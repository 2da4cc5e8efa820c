/*
 * Forwards sign, key and valInt to DataRepository.service.getAppSettingConfig and returns the
 * ApiResponse with its Any payload untouched.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

/*
* 项目配置 */
suspend fun getAppSettingConfig(sign: String, key: String, valInt: Int): ApiResponse<Any> {
    return DataRepository.service.getAppSettingConfig(sign, key, valInt)
}
