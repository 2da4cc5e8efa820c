package interceptor

import app.http.DeviceHeaderInterceptor
import okhttp3.Interceptor

/**
 * The device headers every football request carries (app version, os, device id, channel, model),
 * the same set the basketball client adds with DeviceHeaderInterceptor.
 */
object CommonInterceptor : Interceptor by DeviceHeaderInterceptor("FT")
