package utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import starter.AppStarter

/** Device identifiers sent with the login check. */
object DeviceUtils {
    /** The IMEI, or "" when the system does not hand it out (no permission, no phone). */
    @SuppressLint("MissingPermission", "HardwareIds")
    @JvmStatic
    fun getImei(context: Context): String = try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId ?: ""
    } catch (e: Exception) {
        ""
    }

    /** The device's Android id. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getOuid(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** Whether this install runs restricted (see [AppStarter.isRestricted]). */
    @JvmStatic
    fun isRestricted(context: Context): Boolean = AppStarter.isRestricted(context)
}
