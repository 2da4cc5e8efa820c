package matchbean

/**
 * A live alert pushed by the socket (type live_alert) about one match.
 */
class LiveAlertBean {
    var schedule_id: Int = 0
    var content: String? = null
}
