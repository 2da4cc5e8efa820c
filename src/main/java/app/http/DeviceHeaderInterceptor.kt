/*
 * Stamps each outgoing request with fixed JSON content headers and device identity headers, then
 * forwards it with the original method and body. The device values are read once from
 * BaseApp.instance through AppStarter when the interceptor is constructed, so it has to be built
 * after that instance exists. The constructor argument becomes the SPORTTYPE header.
 */
package app.http

import android.os.Build
import starter.AppStarter
import com.evbevia.lib_base.BaseApp
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class DeviceHeaderInterceptor(bBskStr: String) : Interceptor {

    val sportType: String

    var devId: String
    var appVersion: String
    var channelId: String
    var model: String

    init {
        val app = BaseApp.instance
        devId = AppStarter.getDevId(app)
        appVersion = AppStarter.getAppVersion(app)
        channelId = AppStarter.getChannelId(app)
        // Falls back to Build.DEVICE, then to an empty string, when MODEL is null.
        model = Build.MODEL ?: Build.DEVICE ?: ""
        sportType = bBskStr
    }


    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val source = chain.request()
        val target = source.newBuilder()
        //固定配置
        target.header("Accept", "application/json")
        // header() replaces any existing value of the same name, so these override headers set by
        // the caller.
        target.header("Content-Type", "application/json; charset=utf-8")
        target.header("appver", appVersion)  //应用版本号
        target.header("os", "1")  //操作系统,1:安卓
        target.header("devid", devId)
        target.header("channelid", channelId)
        target.header("model", model)  //手机型号
        target.header("appmodule", "kqd")
        target.header("SPORTTYPE", sportType)

        //原有的请求参数
        target.method(source.method, source.body)

        return chain.proceed(target.build())
    }


}
