package net.gartario.kqd.data

import android.util.Log
import com.google.gson.Gson
import com.evbevia.lib_base.BaseApp
import com.evbevia.lib_base.http.RetrofitManager
import app.http.CacheInterceptor
import app.http.DeviceHeaderInterceptor
import app.http.LoggingConfig
import net.gartario.kqd.data.http.BasketBallApi
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

object DataBasketBallRepository {

    /**
     * Built once on first access and reused afterwards; BaseApp.instance must already be set by
     * then, because its cacheDir is read here.
     */
    val service: BasketBallApi by lazy {
        val msg = RetrofitManager.defaultIpPort
        // Long messages are logged in chunks of 5000 characters
        if (msg.length > 5000) {
            // A 12000-character message is logged as pieces of 5000, 5000 and 2000.
            var start = 0
            while (start < msg.length) {
                val end = start + 5000
                Log.d("BTPJ", msg.substring(start, Math.min(end, msg.length)))
                start = end
            }
        } else {
            Log.d("BTPJ", msg)
        }
        Retrofit.Builder()
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(DeviceHeaderInterceptor("BSK"))
                    .addInterceptor(LoggingConfig)
                    .cache(Cache(File(BaseApp.instance.cacheDir, "net_cache")))
                    .addInterceptor(CacheInterceptor())
                    .connectTimeout(10L, TimeUnit.SECONDS)
                    .cookieJar(RetrofitManager.cookieJar)
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .baseUrl("https://api.basketball.example ")
            .build()
            .create(BasketBallApi::class.java)
    }
}
