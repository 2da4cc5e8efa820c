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

    val cookieJar: PersistentCookieJar by lazy {
        PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(BaseApp.instance())
        )
    }
}
