/*
 * Supplies the Random source for this platform, reading the SDK level from
 * android.os.Build.VERSION.SDK_INT by reflection. Only a known level below 24 selects
 * FallbackRandomSource; every other result selects ThreadLocalRandomSource.
 */
package util.random

import app.compat.ThrowableSuppressor
import kotlin.random.Random
import util.fallbackrandom.FallbackRandomSource
import util.random2.ThreadLocalRandomSource

open class PlatformRandomProvider : ThrowableSuppressor() {
    /**
     * sdkInt is computed once, when the object is first used; a missing class or field, a non-Int
     * value or a value of 0 or less gives null.
     */
    object BuildVersion {
        @JvmField
        val sdkInt: Int? = try {
            @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
            val clazz = Class.forName("android.os.Build\$VERSION")
            val field = clazz.getField("SDK_INT")
            (field.get(null) as? Int)?.takeIf { it > 0 }
        } catch (exception: Throwable) {
            null
        }
    }

    // Only a known SDK below 24 uses the fallback source
    final override fun createRandom(): Random =
        if (BuildVersion.sdkInt?.let { it < 24 } == true) FallbackRandomSource() else ThreadLocalRandomSource()
}
