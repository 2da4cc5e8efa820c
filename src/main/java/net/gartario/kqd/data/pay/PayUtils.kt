package net.gartario.kqd.data.pay

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

/**
 * Hands an order to the payment apps. WeChat answers through the local broadcast
 * net.gartario.kqd.weixinpay.RECEIVER_ACTION; Alipay through the listener, on the main thread.
 */
object PayUtils {

    interface OrderListener {
        fun onPayResult(payResult: String)
    }

    /**
     * WeChat pay with the parameters of the order answer: appid, partnerid, prepayid, package,
     * noncestr, timestamp, sign.
     */
    @JvmStatic
    fun wxpay(context: Context, payParams: String) {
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
    }

    /**
     * The other WeChat channel: its order answer carries the same payment parameters.
     */
    @JvmStatic
    fun wxClpay(context: Context, payParams: String) {
        wxpay(context, payParams)
    }

    /**
     * Pays orderInfo with Alipay (the SDK call blocks, so it runs on its own thread) and gives
     * the result, in "key={value};" form, to listener.
     */
    @JvmStatic
    fun aliPay(activity: Activity, orderInfo: String?, listener: OrderListener) {
        Thread {
            val result = PayTask(activity).payV2(orderInfo, true)
            val text = result.entries.joinToString(";") { "${it.key}={${it.value}}" }
            Handler(Looper.getMainLooper()).post { listener.onPayResult(text) }
        }.start()
    }
}
