/*
 * Derives a height from a width and a width-to-height ratio.
 */
package vlog.model

object AspectRatioUtils {
    fun calculateHeightBasedOnAspectRatio(width: Int, aspectRatio: Float): Int {
        // The result is rounded to the nearest integer: 1000 / 1.5f = 666.67, which becomes 667.
        return Math.round(width / aspectRatio)
    }
}
