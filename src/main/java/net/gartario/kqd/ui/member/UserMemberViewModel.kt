/*
 * Sends three repository requests, each in a coroutine started by launch and each passing
 * CacheManager.lastSign first. The VIP request publishes its parsed result through userPayVipBean,
 * while the order and payment requests hand their raw data to a callback supplied by the caller.
 */
package net.gartario.kqd.ui.member

import androidx.lifecycle.MutableLiveData
import vip.UserPayVipBean
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import json.JsonUtils
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

class UserMemberViewModel : BaseViewModel() {


    /**
     * Only fetchFootballPropVip writes this, so it holds the bean parsed from the latest VIP
     * response.
     */
    val userPayVipBean = MutableLiveData<UserPayVipBean>()

    override fun start() {
    }


    fun fetchFootballPropVip(type: Int) {
        launch {
            handleResponse(
                DataRepository.getFootballPropVip(CacheManager.lastSign, type),
                {
                    // The response data is re-read as JSON into the VIP bean
                    userPayVipBean.value = JsonUtils.fromJson(
                        JsonUtils.toJson(it.data),
                        UserPayVipBean::class.java
                    )
                }
            )
        }
    }


    /**
     * Results reach the caller only through successCallBack, and its return value is ignored; with
     * the default callback the request is still sent but its data is dropped.
     */
    fun fetchAppPayOrders(
        plat: Int,
        shoppingId: Int,
        payType: Int,
        coupon60Id: Int,
        successCallBack: (Any?) -> Any? = {},
    ) {
        launch {
            handleResponse(
                DataRepository.getAppPayOrders(CacheManager.lastSign, plat, shoppingId, payType, coupon60Id),
                {
                    successCallBack.invoke(it.data)
                }
            )
        }
    }


    /**
     * Like fetchAppPayOrders, this passes the response data to the callback untyped.
     */
    fun fetchAppPayDoAlipay(receipt: String, successCallBack: (Any?) -> Any? = {}) {
        launch {
            handleResponse(
                DataRepository.getAppPayDoAlipay(CacheManager.lastSign, receipt),
                {
                    successCallBack.invoke(it.data)
                }
            )
        }
    }

}
