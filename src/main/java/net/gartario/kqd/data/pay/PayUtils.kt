package net.gartario.kqd.data.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONException
import org.json.JSONObject

/**
 * Hands an order of getAppPayOrders to the payment app. Alipay answers through the listener, on
 * the main thread; WeChat through the local broadcast net.gartario.kqd.weixinpay.RECEIVER_ACTION,
 * whose "code" extra is the WeChat error code ("0" paid), which the paying screens listen to.
 */
object PayUtils {

    interface OrderListener {
        fun onPayResult(payResult: String)
    }

    /**
     * orderInfo is the order string of the answer. The payment call blocks, so it runs on its own
     * thread.
     */
    @JvmStatic
    fun aliPay(activity: Activity, orderInfo: String?, listener: OrderListener) {
        Thread {
            val result = PayTask(activity).pay(orderInfo, true)
            activity.runOnUiThread { listener.onPayResult(result) }
        }.start()
    }

    /**
     * payParams is the answer's JSON: appid, partnerid, prepayid, package, noncestr, timestamp,
     * sign. When WeChat cannot take the request, the failure goes out as the result broadcast.
     */
    @JvmStatic
    fun wxpay(context: Context, payParams: String) {
        val sent = try {
            val params = JSONObject(payParams)
            val appId = params.optString("appid")
            val api = WXAPIFactory.createWXAPI(context, appId)
            api.registerApp(appId)
            api.sendReq(PayReq().apply {
                this.appId = appId
                partnerId = params.optString("partnerid")
                prepayId = params.optString("prepayid")
                packageValue = params.optString("package")
                nonceStr = params.optString("noncestr")
                timeStamp = params.optString("timestamp")
                sign = params.optString("sign")
            })
        } catch (e: JSONException) {
            false
        }
        if (!sent) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(
                Intent("net.gartario.kqd.weixinpay.RECEIVER_ACTION")
                    .putExtra("code", BaseResp.ErrCode.ERR_COMM.toString())
            )
        }
    }

    /**
     * The second WeChat channel (platform 4): its order answer carries the same parameters.
     */
    @JvmStatic
    fun wxClpay(context: Context, payParams: String) {
        wxpay(context, payParams)
    }
}
