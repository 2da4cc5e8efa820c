package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * 二级页-足球指数-预警数据
 *
 * @param sign        签名
 * @param data        当前日期
 * @param order        排序
 */
suspend fun getFootballWarnList(
    sign: String,
    data: String,
    order: String
): ApiResponse<Any> {
    // The parameter named data carries the current date; all three values pass to the service
    // unchanged.
    return DataRepository.service.getFootballWarnList(sign = sign, data = data, order = order)
}
