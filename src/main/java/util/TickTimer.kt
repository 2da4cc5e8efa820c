package util

import android.os.Handler
import android.os.Looper

/**
 * The app's one-second tick on the main thread. Every TickTimer() hands on to the same ticker:
 * it runs while at least one listener is registered.
 */
class TickTimer {

    /** Called on the main thread once a second. */
    interface OnTickListener {
        fun onTick()
    }

    fun addOnTickListener(listener: OnTickListener) {
        if (listeners.add(listener) && listeners.size == 1) {
            handler.postDelayed(tick, PERIOD_MS)
        }
    }

    fun removeOnTickListener(listener: OnTickListener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            handler.removeCallbacks(tick)
        }
    }

    private companion object {
        const val PERIOD_MS = 1000L
        val listeners = LinkedHashSet<OnTickListener>()
        val handler = Handler(Looper.getMainLooper())
        val tick: Runnable = object : Runnable {
            override fun run() {
                listeners.toList().forEach { it.onTick() }
                if (listeners.isNotEmpty()) handler.postDelayed(this, PERIOD_MS)
            }
        }
    }
}
