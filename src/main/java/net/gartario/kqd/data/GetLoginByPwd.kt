package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * 登录接口
 *
 * @param sign      签名
 * @param phone     手机号
 * @param password  密码
 */
suspend fun getLoginByPwd(
    sign: String,
    phone: String,
    password: String
): ApiResponse<Any> {
    // The password is forwarded as given; nothing is checked or transformed here.
    return DataRepository.service.getLoginByPwd(sign = sign, phone = phone, password = password)
}
