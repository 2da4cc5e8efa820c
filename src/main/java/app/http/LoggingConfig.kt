/*
 * Builds one shared OkHttp logging interceptor at BASIC level that writes to Logcat under a fixed
 * tag.
 */
package app.http

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

object LoggingConfig {

    val loggingInterceptor: HttpLoggingInterceptor = let {
        return@let HttpLoggingInterceptor(HttpLoggingInterceptor.Logger {
            // Messages longer than 5000 characters are logged in 5000-character chunks, so a
            // 12000-character message is logged as 5000, 5000 and 2000.
            if (it.length > 5 * 1000) {
                var i = 0
                while (i < it.length) {
                    val step = 5 * 1000
                    Log.d("BTPJ", it.substring(i, minOf(i + step, it.length)))
                    i += step
                }
            } else {
                Log.d("BTPJ", it)
            }
        })
    }.apply {
        level = HttpLoggingInterceptor.Level.BASIC
    }

}
