package core.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.android.asCoroutineDispatcher

internal object MainHandlerFactory {

    // Dispatcher bound to the main looper, or null if it could not be created
    private val mainDispatcher = try {
        createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
    } catch (t: Throwable) {
        null
    }

    @VisibleForTesting
    internal fun createMainHandler(looper: Looper): Handler {
        // On API 28 and later, createAsync is looked up reflectively, and this branch has no
        // fallback.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            val async = method.invoke(null, looper) as Handler
            async
        } else {
            // Hidden constructor taking an "async" flag; fall back to a plain handler when it is absent
            try {
                val construct = Handler::class.java
                    .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
                // The true argument is the async flag, and the callback is null.
                construct.newInstance(looper, null, true)
            } catch (t: NoSuchMethodException) {
                Handler(looper)
            }
        }
    }
}
