package app.share

/**
 * Transaction ids of WeChat share requests: the type of message and the time, so that each
 * request has its own.
 */
object TransactionUtil {
    @JvmStatic
    fun buildTransaction(type: String?): String =
        if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
}
