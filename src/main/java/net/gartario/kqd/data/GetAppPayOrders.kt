package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

/*
* 订单创建
* @param plat 购买平台
* @param shopping_id 充值id
* @param pay_type 支付方式
* @param coupon60_id 60券id */
suspend fun getAppPayOrders(
    sign: String,
    plat: Int,
    shopping_id: Int,
    pay_type: Int,
    coupon60_id: Int
): ApiResponse<Any> {
    // Four adjacent Int parameters mean a swapped argument still compiles but sends wrong values.
    return DataRepository.service.getAppPayOrders(sign, plat, shopping_id, pay_type, coupon60_id)
}
