package record

import java.util.Collections

/**
 * Statistics records (their type numbers) waiting to be sent until the app has a session sign;
 * the main screen sends them once the start-up check is done.
 */
object PendingRecords {
    @JvmField
    val types: MutableList<Int> = Collections.synchronizedList(ArrayList())
}
