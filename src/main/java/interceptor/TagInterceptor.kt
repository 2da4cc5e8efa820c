package interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Tags every request with the sport it asks about (SPORTTYPE: FT or BSK), which is how the server
 * tells football from basketball on the same paths.
 */
class TagInterceptor(private val sportType: String) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("SPORTTYPE", sportType).build())
}
