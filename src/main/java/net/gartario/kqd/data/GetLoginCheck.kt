package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.gartario.kqd.data.bean.LoginSignBean

/**
 * 获取sign
 *
 * @param sign      签名
 * @param devId     设备ID
 * @param appver    应用版本
 * @param os        系统类型
 */
suspend fun getLoginCheck(
    sign: String,
    devId: String,
    appver: String,
    os: Int
): ApiResponse<LoginSignBean> {
    // Arguments are positional, so their order must match the service method's parameter order.
    return DataRepository.service.getLoginCheck(sign, devId, appver, os)
}
