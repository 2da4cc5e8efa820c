package bean;

/**
 * The payload of answers whose data the app does not read (likes, reports, uploads...).
 */
public final class CommentLikeBean {
}
