/*
 * Loads and holds data for a membership renewal screen. Each fetch method starts a coroutine
 * through launch, reads the current CacheManager.lastSign, calls one DataRepository request and
 * hands the response to handleResponse. On success, the two payment calls pass the raw data to the
 * caller's callback, while the other two write into the LiveData fields the screen observes.
 */
package net.gartario.kqd.ui.main.mine.renewal

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import json.JsonUtils
import vip.UserMemberRenewalBean
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager
import shop.ShopInfo

/**
 * 描述     ：会员续费ViewModel
 */
class UserMemberRenewalViewModel : BaseViewModel() {

    /**
     * Holds the renewal center data; only fetchUserVipRenewalCenter sets it.
     */
    val mUserMemberRenewalBean: MutableLiveData<UserMemberRenewalBean> = MutableLiveData<UserMemberRenewalBean>()

    /**
     * Holds the page policy as ShopInfo; only fetchFootballPagePolicy sets it.
     */
    val homePagePolicy: MutableLiveData<ShopInfo> = MutableLiveData<ShopInfo>()

    /**
     *  创建一个app订单
     */
    fun fetchAppPayOrders(
        plat: Int,
        shopping_id: Int,
        pay_type: Int,
        coupon60_id: Int,
        successCallBack: (Any?) -> Any? = {},
    ) {
        launch {

            // The sign is read inside each launch, so every request uses the value cached at call
            // time.
            val lastSign = CacheManager.lastSign
            val response = DataRepository.getAppPayOrders(lastSign, plat, shopping_id, pay_type, coupon60_id);
            // The callback gets untyped data, so the caller must cast it.
            handleResponse(response, success= {
                successCallBack.invoke(it.data)
            })
        }
    }

    /**
     * 根据 receipt 获取支付宝支付信息
     */
    fun fetchAppPayDoAlipay(
        receipt: String,
        successCallBack: (Any?) -> Any? = {},
    ) {
        launch {

            val lastSign = CacheManager.lastSign
            val response = DataRepository.getAppPayDoAlipay(lastSign, receipt);
            handleResponse(response, success= {
                successCallBack.invoke(it.data)
            })
        }
    }

    /**
     * 获取页面策略信息
     */
    fun fetchFootballPagePolicy() {
        launch {

            val lastSign = CacheManager.lastSign
            val response = DataRepository.getFootballPagePolicy(lastSign);
            handleResponse(response, success= {
                // 先转成 JSON 再解析为 ShopInfo
                val shopInfo = JsonUtils.fromJson(JsonUtils.toJson(it.data), ShopInfo::class.java)
                homePagePolicy.value = shopInfo
            })
        }
    }

    /**
     * 获取 UserVipRenewalCenter
     */
    fun fetchUserVipRenewalCenter() {
        launch {

            val lastSign = CacheManager.lastSign
            val response = DataRepository.getUserVipRenewalCenter(lastSign, 3);
            handleResponse(response, success= {
                mUserMemberRenewalBean.value = it.data
            })
        }
    }

    /**
     * Does no work, so data loads only when a fetch method is called.
     */
    override fun start() {
    }

}
