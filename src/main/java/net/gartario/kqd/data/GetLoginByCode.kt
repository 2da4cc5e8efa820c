package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * 登录接口
 *
 * @param sign         签名
 * @param phone     手机号
 * @param code        验证码
 */
suspend fun getLoginByCode(
    sign: String,
    phone: String,
    code: String
): ApiResponse<Any> {
    // Sign, phone and code are forwarded unchanged; no validation happens here.
    return DataRepository.service.getLoginByCode(sign = sign, phone = phone, code = code)
}
