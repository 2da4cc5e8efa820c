package net.gartario.kqd.data.local

import android.content.Context
import android.content.SharedPreferences
import com.evbevia.lib_base.BaseApp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * What the app keeps between runs: the session sign, the first-use flag, the splash background,
 * the start count, the user's display preferences (the sys_* keys that getAppSettingConfig sets)
 * and the league filters of the match lists (one tab index per list key, and the excluded league
 * ids; the home lists keep them per tab and per sport, 1 football, 2 basketball).
 */
object CacheManager {

    /** The application's preferences (the framework keeps one instance per name). */
    private val prefs: SharedPreferences
        get() = BaseApp.instance.getSharedPreferences("cache_manager", Context.MODE_PRIVATE)
    private val gson = Gson()
    private val idListType = object : TypeToken<List<String>>() {}.type

    @get:JvmName("lastSign")
    @set:JvmName("lastSign")
    var lastSign: String
        get() = prefs.getString("last_sign", "")!!
        set(value) = prefs.edit().putString("last_sign", value).apply()

    fun getLastSign(): String = lastSign

    fun setLastSign(sign: String) {
        lastSign = sign
    }

    /**
     * True until the user accepts the agreement shown on the first start.
     */
    var isFirstUse: Boolean
        get() = prefs.getBoolean("first_use", true)
        set(value) = prefs.edit().putBoolean("first_use", value).apply()

    /**
     * The privacy policy is part of the agreement accepted on the first start.
     */
    fun isAgreePrivacyAgreement(): Boolean = !isFirstUse

    @get:JvmName("splashBg")
    val splashBg: String?
        get() = prefs.getString("splash_bg", null)

    fun setSplashBg(url: String?) {
        prefs.edit().putString("splash_bg", url).apply()
    }

    var starAppCount: Int
        get() = prefs.getInt("star_app_count", 0)
        set(value) = prefs.edit().putInt("star_app_count", value).apply()

    /**
     * Keeps a setting the server accepted (sys_show_cards, sys_lang, ...).
     */
    fun setPreferenceConfig(key: String, valInt: Int) {
        prefs.edit().putInt(key, valInt).apply()
    }

    fun getPreferenceConfig(key: String, default: Int): Int = prefs.getInt(key, default)

    @get:JvmName("showSysCards")
    val showSysCards: Int
        get() = prefs.getInt("sys_show_cards", 1)

    @get:JvmName("showSysRank")
    val showSysRank: Int
        get() = prefs.getInt("sys_show_rank", 1)

    @get:JvmName("showSysTimeLine")
    val showSysTimeLine: Int
        get() = prefs.getInt("sys_show_timeline", 1)

    val showSysLang: Int
        get() = prefs.getInt("sys_lang", 1)

    fun getShowSysCards(): Int = showSysCards

    fun getShowSysRank(): Int = showSysRank

    fun getShowSysTimeLine(): Int = showSysTimeLine

    val allDataType: Int
        get() = prefs.getInt("all_data_type", 0)

    val scheduleType: Int
        get() = prefs.getInt("schedule_type", 0)

    fun getFocuseSelectType(): Int = prefs.getInt("focuse_select_type", 0)

    /**
     * The filter tab chosen for a list, -1 when none was chosen.
     */
    fun getFilterTab(key: String): Int = prefs.getInt("filter_tab_$key", -1)

    fun setFilterTab(key: String, position: Int) {
        prefs.edit().putInt("filter_tab_$key", position).apply()
    }

    fun saveHomeFilterData(tab: Int, ids: List<String>, sportType: Int = 1) {
        saveIds("home_filter_${sportType}_$tab", ids)
    }

    fun getHomeFilterData(tab: Int, sportType: Int = 1): List<String>? = readIds("home_filter_${sportType}_$tab")

    fun saveOtherFilterData(key: String, ids: List<String>) {
        saveIds("other_filter_$key", ids)
    }

    fun getOtherFilterData(key: String): List<String>? = readIds("other_filter_$key")

    /**
     * Forgets the filter of a list: its tab and its excluded leagues.
     */
    fun clear(key: String) {
        prefs.edit().remove("filter_tab_$key").remove("other_filter_$key").apply()
    }

    fun saveSearchHistoryData(list: List<String>) {
        saveIds("search_history", list)
    }

    fun getSearchHistoryData(): List<String>? = readIds("search_history")

    private fun saveIds(key: String, ids: List<String>) {
        prefs.edit().putString(key, gson.toJson(ids)).apply()
    }

    private fun readIds(key: String): List<String>? =
        prefs.getString(key, null)?.let { gson.fromJson<List<String>>(it, idListType) }
}
