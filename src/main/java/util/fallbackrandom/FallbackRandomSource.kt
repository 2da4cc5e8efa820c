package util.fallbackrandom

import util.random.RandomBase

/** One java.util.Random per thread, for platforms without ThreadLocalRandom. */
class FallbackRandomSource : RandomBase() {
    private val perThread = object : ThreadLocal<java.util.Random>() {
        override fun initialValue() = java.util.Random()
    }

    override fun asJavaRandom(): java.util.Random = perThread.get()!!
}
