package util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date texts for the screens. Server times come as epoch seconds (text or number); a value of
 * more than 11 digits is taken as milliseconds, and a text like "2022-09-02 12:00" is read as a date.
 */
object DateUtils {
    private const val DAY = "yyyy-MM-dd"
    private val readPatterns = arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", DAY)

    private fun toDate(time: Any?): Date? {
        val text = time?.toString()?.trim()
        if (text.isNullOrEmpty()) return null
        text.toLongOrNull()?.let { return Date(if (text.length > 11) it else it * 1000) }
        for (pattern in readPatterns) {
            try {
                return SimpleDateFormat(pattern, Locale.getDefault()).parse(text)
            } catch (e: ParseException) {
            }
        }
        return null
    }

    private fun dayFromToday(offset: Int): Date =
        Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }.time

    /** [time] in [pattern]; "" for no time, the text itself when it is no time at all. */
    @JvmStatic
    fun formatDate(time: Any?, pattern: String): String {
        val date = toDate(time) ?: return time?.toString() ?: ""
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }

    @JvmStatic
    fun formatDate(time: Any?): String = formatDate(time, "MM-dd")

    @JvmStatic
    fun formatTime(time: Any?, pattern: String): String = formatDate(time, pattern)

    @JvmStatic
    fun getStringDate(time: Any?, pattern: String): String = formatDate(time, pattern)

    @JvmStatic
    fun convertFormat(time: Any?, pattern: String): String = formatDate(time, pattern)

    @JvmStatic
    fun format(time: Any?, pattern: String): String = formatDate(time, pattern)

    /** A day tab's label, e.g. "09-02 周五". */
    @JvmStatic
    fun format(date: Date): String = SimpleDateFormat("MM-dd E", Locale.CHINA).format(date)

    /** A "yyyy-MM-dd" day; throws ParseException for other text. */
    @JvmStatic
    fun parse(date: String): Date = SimpleDateFormat(DAY, Locale.getDefault()).parse(date)!!

    @JvmStatic
    fun parseDate(date: String): Date = parse(date)

    /** The "yyyy-MM-dd" day [offset] days from today. */
    @JvmStatic
    fun dayKey(offset: Int): String = SimpleDateFormat(DAY, Locale.getDefault()).format(dayFromToday(offset))

    @JvmStatic
    fun dayLabel(offset: Int): String = format(dayFromToday(offset))

    @JvmStatic
    fun getStringData(offset: Int): String = dayKey(offset)

    @JvmStatic
    fun getStringDateShort(): String = dayKey(0)

    @JvmStatic
    fun getNextDay(date: String): String = getNextDay(date, "1", DAY)

    /** The "yyyy-MM-dd" [date] plus [days] days, in [pattern]. */
    @JvmStatic
    fun getNextDay(date: String?, days: String?, pattern: String): String {
        val calendar = Calendar.getInstance()
        calendar.time = parse(date ?: "")
        calendar.add(Calendar.DAY_OF_MONTH, days?.trim()?.toIntOrNull() ?: 0)
        return SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.time)
    }

    /** The time from [from] to [now] (epoch seconds) in words: "5分钟", "3小时"... */
    @JvmStatic
    fun timeAgo(from: Long, now: Long): String {
        val seconds = (now - from).coerceAtLeast(0)
        return when {
            seconds < 60 -> "${seconds}秒"
            seconds < 3600 -> "${seconds / 60}分钟"
            seconds < 86400 -> "${seconds / 3600}小时"
            else -> "${seconds / 86400}天"
        }
    }

    @JvmStatic
    fun formatTimeSpan(from: Long, now: Long): String = timeAgo(from, now)
}
