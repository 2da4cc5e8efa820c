/*
 * Serializable holder for one page of top-level comments, like the child-comment holder but with
 * an extra bulletin string; all fields pass through plain accessors with no checks.
 */
package net.gartario.kqd.ui.community.detail.comment.bean;

import java.io.Serializable;
import java.util.List;

import app.comment.bean.CommentItemBean;

public class CommentMainBean implements Serializable {
    /**
     * Has a getter but no setter, so getBulletin returns null unless the field is filled without a
     * setter.
     */
    private String bulletin;
    private int count;
    private List<CommentItemBean> list;
    private int page;
    private String replyStatus;

    public String getBulletin() {
        return this.bulletin;
    }

    public int getCount() {
        return this.count;
    }

    public List<CommentItemBean> getList() {
        return this.list;
    }

    public int getPage() {
        return this.page;
    }

    public String getReplyStatus() {
        return this.replyStatus;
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
