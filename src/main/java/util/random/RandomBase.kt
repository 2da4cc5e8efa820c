package util.random

import kotlin.random.Random

/** A Kotlin [Random] drawing from a java.util.Random. */
abstract class RandomBase : Random() {
    abstract fun asJavaRandom(): java.util.Random

    override fun nextBits(bitCount: Int): Int =
        (asJavaRandom().nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
}
