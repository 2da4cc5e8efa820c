package app.platform

import kotlin.random.Random
import util.fallbackrandom.FallbackRandomSource

/**
 * Platform services whose best form depends on the runtime; subclasses pick the better form
 * for newer platforms.
 */
open class PlatformSupport {
    /** Records [exception] as suppressed by [cause]; this base form has no platform support for it. */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
    }

    open fun createRandom(): Random = FallbackRandomSource()
}
