/*
 * Sends payment and VIP requests through DataRepository inside launch blocks, each signed with
 * CacheManager.lastSign. The handleResponse block passes the response data either to a caller's
 * callback or, for VIP info, into userPayVipSingleBean.
 */
package net.gartario.kqd.ui.main.disicion

import androidx.lifecycle.MutableLiveData
import vip.VipInfoResponse
import beanutil.toBean
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import jsonutil.toJsonStr
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager

class UserDecisionProfileViewModel : BaseViewModel() {
    /**
     * Set only from the handleResponse block in fetchFootballPropVipSingle.
     */
    val userPayVipSingleBean = MutableLiveData<VipInfoResponse>()
    /**
     * 提交支付凭证 receipt
     */
    fun fetchAppPayDoAlipay(receipt: String, successCallBack: (Any?) -> Any? = {}) {
        launch {
            handleResponse(DataRepository.getAppPayDoAlipay(CacheManager.lastSign,receipt)) {
                // The callback gets the data untyped, and its return value is ignored.
                successCallBack(it.data)
            }
        }
    }
    /**
     * 支付-数字商品下单
     */
    fun fetchAppPayOrders(plat: Int, shopping_id: Int, pay_type: Int, coupon60_id: Int, successCallBack: (Any?) -> Any? = {}) {
        launch {
            handleResponse(DataRepository.getAppPayOrders(CacheManager.lastSign,plat,shopping_id,pay_type,coupon60_id)) {
                successCallBack(it.data)
            }
        }
    }
    /**
     *
     * 查看用户vip信息
     * @param type 类型
     */
    fun fetchFootballPropVipSingle(type: Int) {
        launch {
            handleResponse(DataRepository.getFootballPropVipSingle(CacheManager.lastSign, type)) {
                // Round-trips the data through JSON to turn the untyped payload into a
                // VipInfoResponse.
                userPayVipSingleBean.value =it.data.toJsonStr().toBean(VipInfoResponse::class.java)
            }
        }
    }
    /**
     * Empty, so no request runs until a fetch method is called.
     */
    override fun start() {
    }

}
