package support

import android.content.Context
import android.util.Log

/**
 * The app's uncaught-exception handler: logs the crash, then hands it to the handler it replaced.
 */
class CrashHandler : Thread.UncaughtExceptionHandler {

    var defaultHandler: Thread.UncaughtExceptionHandler? = null

    var appContext: Context? = null

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Log.e("CrashHandler", "uncaught exception in ${thread.name}", throwable)
        defaultHandler?.uncaughtException(thread, throwable)
    }

    companion object {
        @JvmStatic
        var instance: CrashHandler? = null
    }
}
