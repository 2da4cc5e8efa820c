/*
 * Serializable holder for one page of child comments: the comment items, a count, the page number
 * and a reply status string, each read and written through plain getters and setters with no
 * checks.
 */
package net.gartario.kqd.ui.community.detail.comment.bean;

import java.io.Serializable;
import java.util.List;

import app.comment.bean.CommentItemBean;

public class CommentChildBean implements Serializable {
    private int count;
    /**
     * Kept as the given reference, not copied, and null until setList is called.
     */
    private List<CommentItemBean> list;
    private int page;
    private String replyStatus;

    public int getCount() {
        return count;
    }

    public List<CommentItemBean> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public String getReplyStatus() {
        return replyStatus;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<CommentItemBean> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setReplyStatus(String replyStatus) {
        this.replyStatus = replyStatus;
    }
}
