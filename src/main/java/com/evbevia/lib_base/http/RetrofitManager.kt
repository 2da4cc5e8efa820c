package com.evbevia.lib_base.http

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.evbevia.lib_base.BaseApp
import com.evbevia.lib_base.data.local.IpManager

object RetrofitManager {

    /**
     * 默认IP 和 端口号
     */
    val defaultIpPort: String = IpManager.getInstance().getString(
        "data_default_ip_and_port",
        ""
    )!!

    /**
     * The server's base URL: the address setting, ending in "/" as Retrofit wants it.
     */
    val hostUrl: String
        get() = defaultIpPort.trim().let { if (it.endsWith("/")) it else "$it/" }

    val cookieJar: PersistentCookieJar by lazy {
        PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(BaseApp.instance)
        )
    }

    /**
     * Forgets the session cookies, as on logging out.
     */
    fun clearCookie() {
        cookieJar.clear()
    }
}
