/*
 * Attaches one exception to another as suppressed, calling Throwable.addSuppressed directly when
 * the SDK level is 19 or above or unknown, and otherwise delegating to the PlatformSupport
 * version.
 */
package app.compat

import app.platform.PlatformSupport

/**
 * <b>创建描述：</b>API 19 及以上（或非 Android 环境）直接使用 Throwable.addSuppressed
 */
open class ThrowableSuppressor : PlatformSupport() {

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (SdkVersion.sdkInt == null || SdkVersion.sdkInt >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    object SdkVersion {
        @JvmField
        val sdkInt: Int?

        init {
            // Stays null when Build.VERSION cannot be loaded, the field read throws, or SDK_INT is
            // not a positive Int, which sends addSuppressed down the direct path.
            var ret: Int? = null
            try {
                val buildVersion = Class.forName("android.os.Build\$VERSION")
                val sdkIntField = buildVersion.getField("SDK_INT")
                val value = sdkIntField.get(null)
                if (value is Int) {
                    ret = value.takeIf { it > 0 }
                }
            } catch (e: Throwable) {
                // 非 Android 环境，无法读取 SDK 版本
            }

            sdkInt = ret
        }
    }
}
