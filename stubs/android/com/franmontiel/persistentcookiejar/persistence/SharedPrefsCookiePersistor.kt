// Stand-in for PersistentCookieJar's persistor: cookies saved in SharedPreferences.
package com.franmontiel.persistentcookiejar.persistence

import android.content.Context
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl

class SharedPrefsCookiePersistor(context: Context) {

    private val prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE)

    /** Each value is the URL the cookie belongs to, a newline, and the Set-Cookie header. */
    fun loadAll(): List<Cookie> = prefs.all.values.mapNotNull { value ->
        val parts = (value as? String)?.split('\n', limit = 2) ?: return@mapNotNull null
        if (parts.size == 2) Cookie.parse(parts[0].toHttpUrl(), parts[1]) else null
    }

    fun saveAll(cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        cookies.forEach {
            val url = "${if (it.secure) "https" else "http"}://${it.domain}${it.path}"
            // The library stores a full serialized cookie; this Set-Cookie text reloads with its
            // expiry cut to whole seconds.
            editor.putString(SetCookieCache.key(it), "$url\n$it")
        }
        editor.apply()
    }

    fun removeAll(cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        cookies.forEach { editor.remove(SetCookieCache.key(it)) }
        editor.apply()
    }

    fun clear() {
        prefs.edit().clear().apply()
    }
}
