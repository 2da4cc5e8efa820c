package com.evbevia.lib_base.data.local

import android.content.Context
import com.evbevia.lib_base.BaseApp

/**
 * The server address setting: "data_default_ip_and_port" is the address in use, "data_ip_set" the
 * addresses entered so far. Writes are synchronous, because a change of address restarts the
 * process right after.
 */
class IpManager private constructor() {

    private val prefs
        get() = BaseApp.instance.getSharedPreferences("ip_manager", Context.MODE_PRIVATE)

    fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun decodeStringSet(key: String, defaultValue: Set<String>): MutableSet<String>? =
        prefs.getStringSet(key, defaultValue)?.toSortedSet()

    fun encode(key: String, value: String): Boolean = prefs.edit().putString(key, value).commit()

    fun encode(key: String, value: Set<String>): Boolean = prefs.edit().putStringSet(key, HashSet(value)).commit()

    companion object {
        @JvmStatic
        val mmkv: IpManager = IpManager()

        @JvmStatic
        fun getInstance(): IpManager = mmkv
    }
}
