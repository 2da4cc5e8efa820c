package config

import android.content.Context
import com.evbevia.lib_base.http.RetrofitManager

/** Addresses of the app's web pages, served by the app's server (the address setting). */
object MatchStateBean {
    /** The privacy policy page. */
    @JvmStatic
    fun getPrivacyUrl(context: Context): String = RetrofitManager.hostUrl + "privacy.html"
}
