package orientation

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.provider.Settings
import kotlin.math.abs

/**
 * Turns [activity] to landscape or portrait as the device is held, read from the accelerometer,
 * while [sensorEnabled] is set and the system's auto-rotate setting is on. The screen registers
 * [sensorListener] for [sensor] with [sensorManager] while it is in the foreground.
 */
class OrientationManager(private val activity: Activity) {
    val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    val sensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    var sensorEnabled = false

    /** The system's auto-rotate setting; RotationObserver keeps it current. */
    var autoRotate = readAutoRotate()

    val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            if (!sensorEnabled || !autoRotate) return
            val x = event.values[0]
            val y = event.values[1]
            // Gravity along the x axis means the device lies on its side.
            val orientation = when {
                abs(x) > abs(y) + TILT -> if (x > 0) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                else ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                y > abs(x) + TILT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                else -> return
            }
            if (activity.requestedOrientation != orientation) activity.requestedOrientation = orientation
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    fun readAutoRotate(): Boolean =
        Settings.System.getInt(activity.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1

    private companion object {
        /** How much more gravity (m/s²) one axis needs before the screen turns. */
        const val TILT = 3f
    }
}
