/*
 * Sends debug messages under the caller's own tag, and throwables as warnings under one fixed tag.
 */
package app.debug

import android.util.Log

/** The app's debug log. */
object AppLog {
    private const val TAG = "kqd"

    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun logThrowable(throwable: Throwable) {
        Log.w(TAG, throwable)
    }
}
