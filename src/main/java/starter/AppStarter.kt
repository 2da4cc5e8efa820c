package starter

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.provider.Settings
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

/**
 * The install's configuration (channel, version, device id, debug and restricted flags) and the
 * start of the statistics SDK once the main screen is up (App only pre-initialises it).
 */
object AppStarter {
    private const val UMENG_KEY = "YOUR_UMENG_APP_KEY"
    private const val DEFAULT_CHANNEL = "KQD"

    /** The channel where store rules keep the lottery ("sp") content hidden. */
    private const val RESTRICTED_CHANNEL = "huawei"

    @JvmStatic
    fun init(app: Application) {
        UMConfigure.init(app, UMENG_KEY, getChannel(app), UMConfigure.DEVICE_TYPE_PHONE, null)
    }

    @JvmStatic
    fun start(app: Application) {
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    /** The channel from the manifest's UMENG_CHANNEL meta-data, else the default one. */
    @JvmStatic
    fun getChannel(context: Context): String = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("UMENG_CHANNEL")?.toString() ?: DEFAULT_CHANNEL
    } catch (e: PackageManager.NameNotFoundException) {
        DEFAULT_CHANNEL
    }

    @JvmStatic
    fun getChannelId(context: Context): String = getChannel(context)

    /** The application id (package name). */
    @JvmStatic
    fun getAppId(context: Context): String = context.packageName

    @JvmStatic
    fun getAppVersion(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    @JvmStatic
    fun getDevId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    @JvmStatic
    fun isDebug(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /** Whether this install runs restricted: lottery content and video live stay hidden. */
    @JvmStatic
    fun isRestricted(context: Context): Boolean = getChannel(context) == RESTRICTED_CHANNEL

    @JvmStatic
    fun isAppInReview(context: Context): Boolean = isRestricted(context)

    @JvmStatic
    fun isPlayerTest(context: Context): Boolean = isRestricted(context)

    @JvmStatic
    fun isSpecialEnabled(context: Context): Boolean = isRestricted(context)
}
