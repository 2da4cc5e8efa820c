package util

import android.graphics.Color

/** Colours the server sends as text ("#RRGGBB", "#AARRGGBB", or the same without "#"). */
object ColorUtils {
    /** The colour of [color]; black for no colour or text that is no colour. */
    @JvmStatic
    fun parseColor(color: String?): Int {
        if (color.isNullOrBlank()) return Color.BLACK
        val text = color.trim()
        return try {
            Color.parseColor(if (text.startsWith("#")) text else "#$text")
        } catch (e: IllegalArgumentException) {
            Color.BLACK
        }
    }

    @JvmStatic
    fun string2Int(color: String?): Int = parseColor(color)

    /** [color] as "#AARRGGBB". */
    @JvmStatic
    fun toColorString(color: Int): String = String.format("#%08X", color)
}
