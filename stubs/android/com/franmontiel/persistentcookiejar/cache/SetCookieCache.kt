// Stand-in for PersistentCookieJar's cookie cache: one cookie per name, domain and path.
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

class SetCookieCache {

    private val cookies = LinkedHashMap<String, Cookie>()

    fun addAll(newCookies: Collection<Cookie>) {
        newCookies.forEach { cookies[key(it)] = it }
    }

    fun all(): List<Cookie> = cookies.values.toList()

    fun removeIf(predicate: (Cookie) -> Boolean): List<Cookie> {
        val removed = cookies.values.filter(predicate)
        removed.forEach { cookies.remove(key(it)) }
        return removed
    }

    fun clear() = cookies.clear()

    companion object {
        // Unlike the library's cache, a cookie's identity here leaves out hostOnly.
        fun key(cookie: Cookie) = "${if (cookie.secure) "https" else "http"}://${cookie.domain}${cookie.path}|${cookie.name}"
    }
}
