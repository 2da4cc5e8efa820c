package bean;

/**
 * The answer to a comment like: isCancel is 1 when the call took the user's like back, else 0.
 */
public final class CommentLikeBean {
    private int isCancel;
}
