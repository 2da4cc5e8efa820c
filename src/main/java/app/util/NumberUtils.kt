package app.util

import ch.qos.logback.classic.spi.StackTraceElementProxy

object NumberUtils {
    /**
     * How many frames [frames] has in common with the enclosing trace [enclosing], counted from
     * the bottom (outermost call) up to the first frame that differs.
     */
    @JvmStatic
    fun countCommonFrames(frames: Array<StackTraceElement>?, enclosing: Array<StackTraceElementProxy>?): Int {
        if (frames == null || enclosing == null) return 0
        var i = frames.size - 1
        var j = enclosing.size - 1
        var count = 0
        while (i >= 0 && j >= 0 && frames[i] == enclosing[j].stackTraceElement) {
            count++
            i--
            j--
        }
        return count
    }
}
