package app.comment.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * One comment (or reply) under a vlog. Flags are 0/1 numbers, except isTop, which the server sends
 * as text ("1" pinned).
 */
@Getter
@Setter
public final class CommentItemBean {
    private String id;
    private String commentId;
    private String parentId;
    private String scheduleId;
    private String commentContents;
    private String userId;
    private String userNick;
    private String userHeadImg;
    private String opTime;
    private String likeCount;
    private int isSelfLike;
    private int isSelfReply;
    private int isVip;
    private String vipIcon;
    private String replyUserNick;
    private int replyIsVip;
    private String replyVipIcon;
    private int replyCount;
    private String isTop;
}
