/*
 * Implements RandomBase by passing each override to the calling thread's ThreadLocalRandom, so
 * threads share no generator state.
 */
package util.random2

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import util.random.RandomBase

class ThreadLocalRandomSource: RandomBase() {
    /**
     * Returns the current thread's own instance, which should not be handed to another thread.
     */
    override fun asJavaRandom(): Random = ThreadLocalRandom.current()

    override fun nextLong(bound: Long): Long = ThreadLocalRandom.current().nextLong(bound)

    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)

    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextDouble(bound: Double): Double = ThreadLocalRandom.current().nextDouble(bound)
}
