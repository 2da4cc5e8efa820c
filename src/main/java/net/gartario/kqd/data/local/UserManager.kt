package net.gartario.kqd.data.local

import android.content.Context
import android.content.SharedPreferences
import com.evbevia.lib_base.BaseApp
import com.google.gson.Gson
import net.gartario.kqd.data.bean.UserInfoDataBean

/**
 * The signed-in user, kept between runs: getUserData saves it, a logout forgets it. Also the last
 * user name (offered on the login screen) and the day the new-user offer was last shown.
 */
object UserManager {

    /** The application's preferences (the framework keeps one instance per name). */
    private val prefs: SharedPreferences
        get() = BaseApp.instance.getSharedPreferences("user_manager", Context.MODE_PRIVATE)
    private val gson = Gson()
    private var cachedUser: UserInfoDataBean? = null

    /**
     * The same instance on every read, so a change made to it (vip_limit after a payment) is seen
     * by the next reader.
     */
    @get:JvmName("currentUser")
    val user: UserInfoDataBean?
        get() {
            if (cachedUser == null) {
                cachedUser = prefs.getString("user", null)?.let { gson.fromJson(it, UserInfoDataBean::class.java) }
            }
            return cachedUser
        }

    fun getUser(): UserInfoDataBean? = user

    fun saveUser(user: UserInfoDataBean) {
        cachedUser = user
        prefs.edit().putString("user", gson.toJson(user)).apply()
    }

    @get:JvmName("loggedIn")
    val isLogin: Boolean
        get() = user != null

    fun isLogin(): Boolean = user != null

    fun logout() {
        cachedUser = null
        prefs.edit().remove("user").apply()
    }

    @get:JvmName("lastName")
    val lastUserName: String
        get() = prefs.getString("last_user_name", "")!!

    fun getLastUserName(): String = lastUserName

    fun saveLastUserName(name: String) {
        prefs.edit().putString("last_user_name", name).apply()
    }

    fun getCustomUserData(): String? = prefs.getString("custom_user_data", null)

    fun setCustomUserData(date: String?) {
        prefs.edit().putString("custom_user_data", date).apply()
    }

    fun setCustomState(state: Boolean) {
        prefs.edit().putBoolean("custom_state", state).apply()
    }
}
