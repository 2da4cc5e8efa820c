/*
 * Backs a community post detail screen: it loads the post detail, top-level comments and reply
 * pages, and sends add-comment, like, favourite and delete requests. Each method reads the last
 * sign from CacheManager as a token and calls the matching DataRepository method inside launch. It
 * then passes the response to handleResponse, whose block hands `it.data` to the caller's
 * callback. Four results are also stored in LiveData fields, so both observers and the one-off
 * callback see them. Like, favourite and delete results reach only the callback.
 */
package net.gartario.kqd.ui.community.detail

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.launch
import com.evbevia.lib_base.ext.handleResponse
import app.comment.bean.CommentItemBean
import bean.CommentLikeBean
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.ui.community.detail.comment.bean.CommentChildBean
import net.gartario.kqd.ui.community.detail.comment.bean.CommentMainBean
import vlog.model.CommunitySimpleVlogItemBean

/**
 * 描述: 社区视频&图文详情页数据
 */
class CommunitySimpleDetailViewModel : BaseViewModel() {

    /**
     * Holds the post last loaded by fetchCommunityVBlogDetail and stays empty until that method's
     * response block runs.
     */
    val communitySimpleVlogItemBean = MutableLiveData<CommunitySimpleVlogItemBean>()

    /**
     * Each call to fetchCommunityCommentsList replaces this value with the page it fetched, so
     * observers see only the latest page and must merge pages themselves.
     */
    val commentMainBeanLiveData = MutableLiveData<CommentMainBean>()

    /**
     * Replaced by every fetchCommunityCommentsReplyList result, so replies for different parent
     * comments overwrite one another here.
     */
    val commentChildBeanLiveData = MutableLiveData<CommentChildBean>()

    /**
     * Receives only the comment returned by fetchCommunityAddComments, which lets an observer
     * insert it without reloading the list.
     */
    val commentItemBeanLiveData = MutableLiveData<CommentItemBean>()

    /**
     * 描述：添加评论
     *
     * @param vBlogId           Int
     * @param commentContents   String
     * @param parentId          Int
     * @param replyCommentId    Int
     * @param successCall       (CommentItemBean) -> Any
     */
    fun fetchCommunityAddComments(
        vBlogId: Int,
        commentContents: String,
        parentId: Int,
        replyCommentId: Int,
        successCall: (CommentItemBean) -> Any = {}
    ) {
        launch {
            // The token is read inside the coroutine on every call, so a sign saved later in
            // CacheManager is used by the next request.
            val token: String = CacheManager.getLastSign()
            val response =
                DataRepository.getCommunityAddComments(
                    token,
                    vBlogId,
                    commentContents,
                    parentId,
                    replyCommentId
                )
            handleResponse(response) {
                // Assigning `value` calls LiveData's setValue, which LiveData accepts only on the
                // main thread. Active observers are notified before the callback on the next line
                // runs.
                commentItemBeanLiveData.value = it.data
                successCall.invoke(it.data)
            }
        }
    }

    /**
     * 描述：点赞
     *
     * @param vBlogId       Int
     * @param commentId     Int
     * @param successCall   (CommentLikeBean) -> Any
     */
    fun fetchCommunityCommentLike(
        vBlogId: Int,
        commentId: Int,
        successCall: (CommentLikeBean) -> Any = {}
    ) {
        launch {
            val token: String = CacheManager.getLastSign()
            // No LiveData is updated here, so with the default empty callback the like result is
            // discarded.
            val response = DataRepository.getCommunityCommentLike(token, vBlogId, commentId)
            handleResponse(response) {
                successCall.invoke(it.data)
            }
        }
    }

    /**
     * 描述：获取评论列表
     *
     * @param vBlogId       String
     * @param page          Int
     * @param successCall   (CommentMainBean) -> Any
     */
    fun fetchCommunityCommentsList(
        vBlogId: String,
        page: Int,
        successCall: (CommentMainBean) -> Any = {}
    ) {
        launch {
            val token: String = CacheManager.getLastSign()
            // vBlogId is a String here, while the add, like and delete calls take an Int id.
            val response = DataRepository.getCommunityCommentsList(token, vBlogId, page)
            handleResponse(response) {
                commentMainBeanLiveData.value = it.data
                successCall.invoke(it.data)
            }
        }
    }

    /**
     * 描述：更多评论列表接口获取
     *
     * @param id            Int
     * @param parentId      Int
     * @param commentId     Int
     * @param page          Int
     * @param successCall   (CommentChildBean) -> Any
     */
    fun fetchCommunityCommentsReplyList(
        id: Int,
        parentId: Int,
        commentId: Int,
        page: Int,
        successCall: (CommentChildBean) -> Any = {}
    ) {
        launch {
            val token: String = CacheManager.getLastSign()
            // Returns one page of replies, selected by id, parentId, commentId and page, which are
            // passed through unchanged.
            val response =
                DataRepository.getCommunityCommentsReplyList(
                    token,
                    id,
                    parentId,
                    commentId,
                    page
                )
            handleResponse(response) {
                commentChildBeanLiveData.value = it.data
                successCall.invoke(it.data)
            }
        }

    }

    /**
     * 描述：视频 收藏/取消收藏
     *
     * @param type          Int
     * @param vBlogId       Int
     * @param successCall   (Any) -> Any
     */
    fun fetchCommunityCommentsVBlogFav(
        type: Int,
        vBlogId: Int,
        successCall: (Any) -> Any = {}
    ) {
        launch {
            val token: String = CacheManager.getLastSign()
            // `type` is passed through without checks, so whether the request favourites or
            // unfavourites the post is decided further down the call.
            val response = DataRepository.getCommunityCommentsVBlogFav(token, type, vBlogId)
            handleResponse(response) {
                successCall.invoke(it.data)
            }
        }
    }

    /**
     * 描述：删除评论
     *
     * @param vBlogId       Int
     * @param commentId     Int
     * @param successCall   () -> Any
     */
    fun fetchCommunityDelComment(
        vBlogId: Int,
        commentId: Int,
        successCall: () -> Any = {}
    ) {
        launch {
            val token: String = CacheManager.getLastSign()
            val response = DataRepository.getCommunityDelComment(token, vBlogId, commentId)
            handleResponse(response) {
                // The callback takes no arguments, so the caller gets no response data after a
                // delete and must update its own list.
                successCall.invoke()
            }
        }
    }

    /**
     * 描述：获取视频&图文详情数据
     *
     * @param vBlogId           String
     * @param successCall       (CommunitySimpleVlogItemBean) -> Any
     */
    fun fetchCommunityVBlogDetail(
        vBlogId: String,
        successCall: (CommunitySimpleVlogItemBean) -> Any = {}
    ) {
        launch {
            val token: String = CacheManager.getLastSign()
            val response = DataRepository.getCommunityVBlogDetail(token, vBlogId)
            handleResponse(response) {
                communitySimpleVlogItemBean.value = it.data
                successCall.invoke(it.data)
            }
        }
    }

    /**
     * start has no body, so nothing loads until the screen calls one of the fetch methods.
     */
    override fun start() {

    }

}
