package scorebean

/**
 * A score change pushed by the socket (type score_event_sub) for one match.
 */
class ScoreEventSubBean {
    var schedule_id: Int = 0
    var home_score: String? = null
    var away_score: String? = null
}
