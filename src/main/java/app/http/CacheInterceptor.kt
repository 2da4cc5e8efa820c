/*
 * Rewrites OkHttp requests and responses based on connectivity. Online requests bypass the cache.
 * Every response gets a Cache-Control header that keeps it fresh for one hour when online, or lets
 * it be served up to thirty days stale when offline, so that a response cache can use it.
 */
package app.http

import app.network.NetworkUtils
import com.evbevia.lib_base.BaseApp
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class CacheInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Offline requests pass through unchanged.
        if (!NetworkUtils.isOffline(BaseApp.instance)) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .build()
        }
        var response = chain.proceed(request)
        response = if (!NetworkUtils.isOffline(BaseApp.instance)) {
            val maxTime = 60 * 60//有网络时 设置缓存超时时间1个小时
            response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=$maxTime")
                    .build()
        } else {
            val maxStale = 60 * 60 * 24 * 30 //无网络时，设置缓存超时时间1个月
            response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=$maxStale")
                    .build()
        }
        return response
    }
}
