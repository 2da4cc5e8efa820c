/*
 * Checks connectivity through the system ConnectivityManager.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    /** Whether the device has no connected network. */
    @JvmStatic
    fun isOffline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the value is null, which is not true, so that case counts as
        // offline.
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected != true
    }
}
