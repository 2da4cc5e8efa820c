package u8

import util.DateUtils

/** This time (epoch seconds or a date text) in [pattern]. */
fun Any?.formatDate(pattern: String): String = DateUtils.formatDate(this, pattern)
