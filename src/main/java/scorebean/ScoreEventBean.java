package scorebean;

/**
 * A score-event push (websocket type score_event); the screens take it as a signal to reload
 * the match's score events.
 */
public final class ScoreEventBean {
}
