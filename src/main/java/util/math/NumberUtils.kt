/*
 * Rounds a float to the nearest Int, halves upward: 2.5 gives 3.
 */
package util.math

import kotlin.math.roundToInt

object NumberUtils {
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()
}
