package net.gartario.kqd.ui.main.match.detail.member

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.data.bean.ApiResponse
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import json.JsonUtils
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager
import vip.UserPayVipBean

/**
 * The member tab's requests: the match's member summary (getFootballVipWhole), the VIP packages
 * and the two payment calls. Code 3000 on the summary means the user is not a VIP; its data (the
 * VIP match count) goes to huiyuanErrInfo.
 */
class HuiyuanModel : BaseViewModel() {
    val memeberInfo = MutableLiveData<Any>()
    val huiyuanErrInfo = MutableLiveData<Any>()
    val userPayVipBean = MutableLiveData<UserPayVipBean>()
    val userPayErrInfo = MutableLiveData<Any>()

    override fun start() {}

    fun fetchFootballAnalysisWhole(matchId: Int) {
        launch {
            handleResponse(
                DataRepository.getFootballVipWhole(CacheManager.getLastSign(), matchId),
                {
                    memeberInfo.value = it.data
                },
                {
                    if (it.code == 3000) {
                        huiyuanErrInfo.value = it.data
                    }
                    false
                }
            )
        }
    }

    fun fetchFootballPropVip(type: Int) {
        launch {
            handleResponse(
                DataRepository.getFootballPropVip(CacheManager.getLastSign(), type),
                {
                    userPayVipBean.value = JsonUtils.fromJson(JsonUtils.toJson(it.data), UserPayVipBean::class.java)
                },
                {
                    userPayErrInfo.value = it
                    false
                }
            )
        }
    }

    /**
     * success gets the order answer: a number (the new vip_limit of a free package), an Alipay
     * order string or the WeChat order object.
     */
    fun fetchAppPayOrders(
        platform: Int,
        payId: Int,
        payType: Int,
        coupon60Id: Int,
        success: (Any?) -> Any?
    ) {
        launch {
            handleResponse(
                DataRepository.getAppPayOrders(CacheManager.getLastSign(), platform, payId, payType, coupon60Id),
                {
                    success(it.data)
                }
            )
        }
    }

    /**
     * Sends the Alipay result for checking. error answers whether it handled the failure itself.
     */
    fun fetchAppPayDoAlipay(
        info: String,
        success: (Any?) -> Any?,
        error: (ApiResponse<Any>) -> Boolean
    ) {
        launch {
            handleResponse(
                DataRepository.getAppPayDoAlipay(CacheManager.getLastSign(), info),
                {
                    success(it.data)
                },
                {
                    error(it)
                }
            )
        }
    }
}
