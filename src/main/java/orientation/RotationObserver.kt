package orientation

import android.app.Activity
import android.database.ContentObserver
import android.os.Handler

/**
 * Watches the system's auto-rotate setting (the screen registers it with [contentResolver]) and
 * hands each change to the [OrientationManager].
 */
class RotationObserver(
    handler: Handler,
    activity: Activity,
    private val orientationManager: OrientationManager
) : ContentObserver(handler) {
    val contentResolver = activity.contentResolver!!

    override fun onChange(selfChange: Boolean) {
        orientationManager.autoRotate = orientationManager.readAutoRotate()
    }
}
