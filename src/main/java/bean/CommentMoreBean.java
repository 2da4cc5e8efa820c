package bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

import app.comment.bean.CommentItemBean;
import lombok.Getter;
import lombok.Setter;

/**
 * State of a comment's "more replies" footer: the replies shown (subList), the ones added locally
 * since (addList), the next page to fetch, and whether the replies are folded, loaded or loading.
 */
@Getter
@Setter
public final class CommentMoreBean {
    private CommentItemBean mainCommendBean;
    private List<BaseNode> subList = new ArrayList<>();
    private List<BaseNode> addList = new ArrayList<>();
    private int currentPage = 1;
    private boolean isZheDie = true;
    private boolean isLoaded;
    public boolean isLoading;
}
