package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * 设置密码
 * @param sign          签名
 * @param phone         手机号码
 * @param code          验证码
 * @param password      第一次输入密码
 * @param password2     再次输入密码
 * @param devId         设备ID
 */
suspend fun getLoginSetPassword(
    sign: String, phone: String, code: String, password: String, password2: String, devId: String
): ApiResponse<Any> {
    // All six are positional Strings, so swapping any two, such as password and password2, still
    // compiles.
    return DataRepository.service.getLoginSetPassword(sign, phone, code, password, password2, devId)
}
