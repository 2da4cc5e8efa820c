/*
 * Shows one community post with its paged, two-level comment tree, and lets the user post, reply,
 * like, delete or report comments. The view model's LiveData drive the screen: the post bean feeds
 * updateDetail, and each main comment page feeds showCommentPage. Reply pages are merged by
 * getChildEntity inside the reply-list callback. currentPage is shared by the first load,
 * load-more and showCommentPage, so it always holds the page the next request asks for. Each reply
 * footer's CommentMoreBean keeps that group's fold state, fetched replies (subList) and locally
 * posted replies (addList), and the insert and fold index arithmetic depends on them. Posting goes
 * from the input dialog through onCommitCommend into sendAddComments, which puts the returned bean
 * into the tree.
 */
package net.gartario.kqd.ui.community.detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calderix.CaldeRixDialog
import app.comment.bean.CommentItemBean
import bean.CommentMoreBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.evbevia.lib_base.BaseApp
import java.text.ParseException
import java.util.Objects
import json.JsonUtils
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.ActivityCommunitySimpleDetailBinding
import net.gartario.kqd.ui.community.detail.comment.BottomSheetFragment
import net.gartario.kqd.ui.community.detail.comment.CommendInputDialogFragment
import net.gartario.kqd.ui.community.detail.comment.adapter.CommentMsgAdapter
import net.gartario.kqd.ui.community.detail.comment.bean.CommentMainBean
import app.comment.tree.CommentReplyNode as ChildCommentNode
import app.comment.tree.CommentMoreFooterNode
import app.comment.tree.CommentWithFooterNode as MainCommentNode
import net.gartario.kqd.ui.community.detail.report.CommentReportActivity
import net.gartario.kqd.ui.community.simple.CommunitySimpleVlogPicAdapter
import net.gartario.kqd.ui.main.mine.renewal.SpacesRecycleviewItemDecoration
import net.gartario.kqd.ui.login.LoginActivity
import org.json.JSONException
import org.json.JSONObject
import util.DateUtils
import vlog.model.CommunitySimpleVlogItemBean

/**
 * Serves as the listener for the comment adapter's item, long and child clicks and for the two
 * bottom input views, so one instance routes every interaction to the handlers below.
 */
class CommunitySimpleDetailActivity :
    BaseActivity<CommunitySimpleDetailViewModel, ActivityCommunitySimpleDetailBinding>(
        R.layout.activity_community_simple_detail
    ),
    OnItemChildClickListener, OnItemClickListener,
    OnItemLongClickListener, View.OnClickListener {

    companion object {
        /**
         * Extra key under which launch stores the post id; initView, load-more, posting and
         * deleting all read the id back from it.
         */
        private const val USER_BLOG_ID = "USER_BLOG_ID"

        /**
         * Starts the screen for one post; the id travels as a String extra and is later converted
         * with toInt where the API needs a number.
         */
        fun launch(context: Context, vBlogId: String) {
            Intent(context, CommunitySimpleDetailActivity::class.java).also {
                it.putExtra(USER_BLOG_ID, vBlogId)
                context.startActivity(it)
            }
        }

        /*
         * Entry points of the dispatcher classes (listeners, observers) that stand for this
         * screen's lambdas.
         */
        /** A picture of the post [item] was tapped: it opens full screen. */
        @JvmStatic
        fun handleItemClick(item: CommunitySimpleVlogItemBean, adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            // The position indexes fullImg directly, so it is expected to match the tapped
            // thumbnail's index in the grid.
            CaldeRixDialog.open(item.vImg!!.fullImg[position])
        }

        @JvmStatic
        fun onLoadMore(activity: CommunitySimpleDetailActivity) {
            // A missing extra makes this a no-op; otherwise it requests the page currentPage
            // points at, exactly like the adapter's own load-more listener.
            activity.intent.getStringExtra(USER_BLOG_ID)?.let { vBlogId ->
                activity.mViewModel.fetchCommunityCommentsList(vBlogId, activity.currentPage)
            }
        }

        @JvmStatic
        fun onDetailLoaded(activity: CommunitySimpleDetailActivity, bean: CommunitySimpleVlogItemBean?) {
            // Null beans are ignored, so a failed detail load leaves the last shown post in place.
            bean?.let { activity.updateDetail(it) }
        }

        @JvmStatic
        fun onCommentMainChanged(activity: CommunitySimpleDetailActivity, bean: CommentMainBean?) =
            activity.showCommentPage(bean)

        /**
         * Routes to onClick, which tells the send button and the input text view apart by
         * identity.
         */
        @JvmStatic
        fun onViewClicked(activity: CommunitySimpleDetailActivity, view: View?) = activity.onClick(view)
    }

    /**
     * 底部弹窗
     */
    private var bottomSheetFragment: BottomSheetFragment? = null

    /**
     * 底部评论输入弹窗对话框
     */
    private var commendInputDialog: CommendInputDialogFragment? = null
    /**
     * Created lazily so the same adapter instance is reused by initRecycleView, initLoadMore and
     * every data update.
     */
    private val nodeAdapter by lazy { CommentMsgAdapter() }
    /**
     * Starts at 1; showCommentPage advances it only when a full page of 10 arrived. Each request
     * sends its current value.
     */
    private var currentPage = 1
    /**
     * Filled from the intent in initView; the like, report and favourite handlers force-unwrap it,
     * so they assume the extra was present.
     */
    var vBlogId: String? = null

    override fun createObserve() {
        super.createObserve()
        // Each new post bean redraws the header card; null values are skipped.
        mViewModel.communitySimpleVlogItemBean.observe(this) {
            it?.apply {
                updateDetail(it)
            }
        }
        mViewModel.commentMainBeanLiveData.observe(this) { showCommentPage(it) }
    }

    /** One page of comments arrived. */
    private fun showCommentPage(it: CommentMainBean?) {
            it?.apply {
                // Page 1 replaces the whole list, later pages append. The rows come from
                // getEntity, which reads the LiveData's current value rather than the argument.
                if (currentPage == 1) {
                    nodeAdapter.setList(getEntity())
                    // The empty layout is attached only when the first page reports zero comments;
                    // the replyStatus branches below rewrite its note text.
                    if (count == 0) {
                        nodeAdapter.setEmptyView(R.layout.layout_load_empty)
                    }
                    currentPage = 1
                } else {
                    nodeAdapter.addData(getEntity());
                }
                // Fewer than 10 comments means the last page was reached. Example: count 10 on
                // page 1 sets currentPage to 2 and lets load-more request page 2. A count of 7
                // stops further loading.
                if (count < 10) {
                    nodeAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    currentPage++
                    nodeAdapter.loadMoreModule.loadMoreComplete()
                }

                // Either replyStatus value "1" or "2" disables the input text and send button and
                // puts its own hint; showInputDialog checks the same two values before opening.
                if ("1" == it.replyStatus) {
                    mBinding.roundTextView.hint = "该评论区禁止评论"
                    mBinding.roundTextView.isEnabled = false
                    mBinding.roundButton.isEnabled = false

                    // emptyLayout is only present if setEmptyView ran, so the note text is changed
                    // only when an empty view exists.
                    val emptyView = nodeAdapter.emptyLayout
                    if (emptyView != null) {
                        var tvEmptyNote = emptyView.findViewById<TextView>(R.id.tv_empty_note)
                        tvEmptyNote.text = "该评论区禁止评论"
                    }
                } else if ("2" == it.replyStatus) {
                    mBinding.roundTextView.hint = "评论区已关闭"
                    mBinding.roundTextView.isEnabled = false
                    mBinding.roundButton.isEnabled = false
                    val emptyView = nodeAdapter.emptyLayout
                    if (emptyView != null) {
                        var tvEmptyNote = emptyView.findViewById<TextView>(R.id.tv_empty_note)
                        tvEmptyNote.text = "评论区已关闭"
                    }
                }

            }
    }

    /**
     * 刷新状态栏颜色
     */
    private fun setBackColor() {
        // The status bar colour applies only while the window draws system bar backgrounds, so the
        // flag is added before the colour is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.white)
    }

    /**
     * 初始化布局
     * @param savedInstanceState Bundle?
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Listeners, the adapter and load-more are wired before any fetch, so responses always
        // find the adapter ready.
        setBackColor()
        initListen()
        initRecycleView()
        initLoadMore()
        // Without the extra nothing is fetched and the screen stays empty.
        vBlogId = intent.getStringExtra(USER_BLOG_ID)
        if (vBlogId != null) {
            mViewModel.fetchCommunityVBlogDetail(vBlogId!!)
            mViewModel.fetchCommunityCommentsList(vBlogId!!, currentPage)
        }
    }

    /****************************************** Listen **********************************************/
    /**
     * 点击事件监听
     */
    fun initListen() {
        mBinding.roundButton.setOnClickListener(this)
        mBinding.roundTextView.setOnClickListener(this)
        mBinding.inCommunityItem.run {
            // The request type is chosen from the checkbox state after the tap: 1 when now
            // checked, 2 otherwise.
            cbFocus.setOnClickListener {
                val itemBean = mViewModel.communitySimpleVlogItemBean.value ?: return@setOnClickListener
                val type = if (cbFocus.isChecked) 1 else 2
                // After the request returns, the detail is fetched again; the observer then
                // redraws the checkbox and the count from the server's values.
                mViewModel.fetchCommunityCommentsVBlogFav(type, itemBean.id.toInt()) {
                    mViewModel.fetchCommunityVBlogDetail(vBlogId!!)
                }
            }
        }
    }

    /****************************************** RecyclerView Adapter ********************************/
    /**
     * 初始化adapter
     */
    fun initRecycleView() {
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@CommunitySimpleDetailActivity)
            nodeAdapter.run {
                setOnItemClickListener(this@CommunitySimpleDetailActivity)
                setOnItemLongClickListener(this@CommunitySimpleDetailActivity)
                // Only these ids raise onItemChildClick. The like, expand/collapse and name areas
                // are told apart there by view id.
                addChildClickViewIds(
                    R.id.layoutExpand,
                    R.id.layoutNormal,
                    R.id.tvOpen,
                    R.id.tvClose,
                    R.id.tvFavard,
                )
                setOnItemChildClickListener(this@CommunitySimpleDetailActivity)
                adapter = this
                // On first creation this is normally empty, because getEntity returns nothing
                // until the main comment LiveData has a value.
                setList(getEntity())
            }

            addOnScrollListener(object: RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
        }
    }

    /**
     * 初始化分页
     */
    private fun initLoadMore() {
        nodeAdapter.loadMoreModule.run {
            // Reads the post id from the intent on every trigger and asks for the page in
            // currentPage, which showCommentPage has already advanced.
            setOnLoadMoreListener {
                intent.getStringExtra(USER_BLOG_ID)?.let { vBlogId ->
                    mViewModel.fetchCommunityCommentsList(vBlogId, currentPage)
                }
            }
            // Loading triggers itself near the list end, and also when the first page does not
            // fill the screen.
            isAutoLoadMore = true
            isEnableLoadMoreIfNotFullPage = true
        }
    }

    /**
     * 获取评论数据
     * @return Collection<BaseNode>
     */
    private fun getEntity(): Collection<BaseNode> {
        // Wraps each main comment in a node with an empty child list, in server order. A null
        // LiveData value gives an empty collection.
        val entity = ArrayList<BaseNode>()
        if (mViewModel.commentMainBeanLiveData.value == null) return entity

        for (i in mViewModel.commentMainBeanLiveData.value?.list!!.indices) {
            val entityList = MainCommentNode(
                ArrayList(),
                mViewModel.commentMainBeanLiveData.value?.list!![i]
            )
            entity.add(entityList)
        }
        return entity
    }

    /**
     * 添加子评论
     * @param moreFooterNode CommentMoreFooterNode
     * @param parentId Int
     */
    private fun getChildEntity(
        moreFooterNode: CommentMoreFooterNode,
        parentId: Int
    ) {
        // The footer's bean is the group's state store: fetched replies go into subList, and
        // paging and fold flags are updated here.
        val commentMoreBean = moreFooterNode.commentMoreBean      //将要添加和更新评论数据的bean
        val childaddList = ArrayList<ChildCommentNode>()     //定义一个列表用来保存加载到的增加子评论
        // Runs as the reply-fetch callback; without a reply page in the LiveData nothing changes.
        if (mViewModel.commentChildBeanLiveData.value == null) return

        //拿到现有可见的列表
        val entityList = nodeAdapter.data

        //定义一个索引用来保存增加评论的位置
        var index = -1
        var node: MainCommentNode?

        //遍历现有可见的列表，找到对应的主评论
        for (i in entityList.indices) {
            //把这个位置的数据取出来，如果是MainCommentNode则继续，如果不是则跳过
            val node1 = entityList[i]
            // Reply and footer rows are skipped, so only main comment rows are compared with
            // parentId.
            if (node1 is MainCommentNode) {     //如果是可以添加的评论节点
                node = node1
            } else {
                continue
            }

            //通过当前的新评论与已经有的评论区进行对比
            if (node.commentItemBean.commentId.toInt()
                == parentId) {      //如果是对应节点，进行加载更多评论列表的加载
                // Each fetched reply is checked against the node's existing children by commentId.
                // Only replies not yet shown are collected, so ids already in childNode are not
                // added twice.
                for (j in 0 until mViewModel.commentChildBeanLiveData.value?.list!!.size) {

                    //获取到当前一条子评论数据
                    val chid: CommentItemBean =
                        mViewModel.commentChildBeanLiveData.value?.list!![j]

                    //定义一个标记，值用来表示是否查询到对应已经存在的子评论
                    var flag = false
                    // childNode is force-unwrapped and each child cast to the reply node type, so
                    // a main node is expected to carry a non-null list of reply nodes.
                    for (k in node.childNode?.indices!!) {
                        if (chid.commentId.toInt() == (node.childNode?.get(k) as ChildCommentNode).commentItemBean.commentId.toInt()) {
                            flag = true
                            break
                        }
                    }

                    if (!flag) {      //将该子评论添加到新新增列表中
                        childaddList.add(ChildCommentNode(null, chid))
                    }
                }


                //遍历完成，此时新增列表中保存有所有的新评论
                //计算新增子评论的插入位置
                index = nodeAdapter.getItemPosition(node)
                // The insert point skips the main row, the replies already fetched into subList,
                // the locally posted addList replies and one more row. Example: main at 4, subList
                // 10, addList 1 gives 4 + 10 + 1 + 1 = 16.
                index += commentMoreBean.subList.size + 1 + commentMoreBean.addList.size

                //把新数据添加进可见列表中
                nodeAdapter.addData(
                    index,
                    childaddList
                )
                // The new rows are recorded in subList so a later fold removes exactly this many
                // rows above the footer.
                commentMoreBean.subList.addAll(childaddList)

                //如果得到的数据没有10条就停止加载
                if (mViewModel.commentChildBeanLiveData.value?.count!! < 10) {
                    // A short page (under 10) marks the group fully loaded and unfolded. The next
                    // tvOpen tap then toggles locally instead of fetching.
                    commentMoreBean.isZheDie = false      //设置成展开的(此时是添加进去所有数据，所以也为展开)
                    commentMoreBean.isLoaded = true    //设置成已全部加载
                }
                //如果数据有10条，则准备加载更多
                else {
                    // A full page sets the footer's next page to the server's page plus 1.
                    // Example: page 1 returned 10 replies, so the next tap asks for page 2.
                    commentMoreBean.currentPage =
                        mViewModel.commentChildBeanLiveData.value?.page!! + 1    //页数加一
                }

                //至此，数据添加完成，刷新查看更多节点
                index = nodeAdapter.getItemPosition(moreFooterNode)
                // Only the footer row is redrawn so it can show the new fold and loaded state.
                nodeAdapter.notifyItemChanged(index)
                return
            }
        }
    }

    /**
     * 查看更多评论（从本地加载）
     * @param moreFooterNode CommentMoreFooterNode
     */
    private fun loadChildCommendFromLocal(moreFooterNode: CommentMoreFooterNode) {
        //拿到要加载和更新的bean
        val commentMoreBean = moreFooterNode.commentMoreBean

        //如果子评论当前是折叠起来的
        if (commentMoreBean.isZheDie) {

            //直接添加列表，将该列表中所有评论显示
            //设置刷新数据的起点位置
            val addIndex: Int = nodeAdapter.data.indexOf(moreFooterNode)

            //直接 添加子评论列表
            val adds: List<BaseNode> = commentMoreBean.subList
            // Unfolding re-inserts every remembered reply in front of the footer, so they appear
            // directly above it in the same order as before.
            nodeAdapter.addData(
                addIndex,
                adds
            )

            //设置为展开状态
            commentMoreBean.isZheDie = false
        } else {

            //折叠添加的子评论
            //设置刷新数据的起点位置和下标位置，值为原始位置-1
            val startIndex: Int = nodeAdapter.data.indexOf(moreFooterNode) - 1
            // Folding removes subList.size rows ending just above the footer. Example: footer at
            // 12 with 3 replies gives start 11 and end 9, so rows 11, 10 and 9 are removed. Going
            // from the back keeps the lower indexes valid while rows disappear.
            val endIndex: Int = startIndex - commentMoreBean.subList.size + 1

            //当前显示列表中，从后往前  删除和本次数据相同长度的列表
            var index: Int = startIndex
            while (index >= endIndex) {
                nodeAdapter.remove(index)
                index--
            }

            //设置为折叠状态
            commentMoreBean.isZheDie = true
        }

        // The footer's position is looked up again because removing or inserting rows above it has
        // shifted it.
        val index: Int = nodeAdapter.getItemPosition(moreFooterNode)
        //刷新一下这条评论即可
        nodeAdapter.notifyItemChanged(index)
    }

    /**
     * 查看更多评论（从网络加载）
     * @param moreFooterNode CommentMoreFooterNode
     */
    private fun loadChildCommendFromNet(moreFooterNode: CommentMoreFooterNode) {
        val commentMoreBean = moreFooterNode.commentMoreBean

        //获取到该一级评论的id
        val parentId: Int = commentMoreBean.mainCommendBean.commentId.toInt()

        // Requests the reply page stored in the footer for this main comment; the fixed 0 argument
        // is sent on every reply fetch. The result is merged only in the callback.
        mViewModel.fetchCommunityCommentsReplyList(
            commentMoreBean.mainCommendBean.scheduleId.toInt(),
            parentId,
            0,
            commentMoreBean.currentPage
        ) {
            //操作添加数据
            getChildEntity(moreFooterNode, parentId)
        }
    }

    /**
     * 评论或回复
     * @param fatherEntity BaseNode?
     */
    private fun onCommitCommend(fatherEntity: BaseNode?) {
        // The text is always taken from the bottom text view; the input dialog copies its message
        // there before calling this method.
        val commendStr = mBinding.roundTextView.text.toString()
        if (TextUtils.isEmpty(commendStr)) {
            Toast.makeText(this, "数据不能为空", Toast.LENGTH_SHORT).show()
            return
        }

        // -------- 发送评论的数据 ---------------
        // 主评论
        if (null == fatherEntity) {
            // A null parent means a top-level comment, sent with parentId and replyCommentId both
            // 0. sendAddComments uses that pair to pick the insert-at-top branch.
            sendAddComments(commendStr, 0, 0, fatherEntity)
        } else if (fatherEntity is MainCommentNode) {// 回复主评论，parentId和replyCommentId都是主评论的id
            sendAddComments(commendStr, fatherEntity.commentItemBean.commentId.toInt(), fatherEntity.commentItemBean.commentId.toInt(), fatherEntity)
        } else if (fatherEntity is ChildCommentNode) {// 回复评论，parentId为主评论id，replyCommentId为回复id
            // Replying to a reply keeps the thread under the reply's own parentId and targets the
            // reply's commentId.
            sendAddComments(commendStr, fatherEntity.commentItemBean.parentId.toInt(), fatherEntity.commentItemBean.commentId.toInt(), fatherEntity)
        }
        // The field is cleared right after the request is started, before the server answers.
        mBinding.roundTextView.text = ""
    }

    /**
     * 调取接口，发送评论数据
     * @param commendStr String
     * @param parentId Int
     * @param replyCommentId Int
     * @param fatherEntity BaseNode?
     */
    private fun sendAddComments(
        commendStr: String,
        parentId: Int,
        replyCommentId: Int,
        fatherEntity: BaseNode?
    ) {
        // Reads the post id afresh from the intent rather than from the vBlogId field.
        val vBlogId = intent.getStringExtra(USER_BLOG_ID) ?: ""

        mViewModel.fetchCommunityAddComments(
            vBlogId.toInt(),
            commendStr,
            parentId,
            replyCommentId,
        ) { bean  ->
            when {
                // 主评论
                parentId == 0 && replyCommentId == 0 -> {
                    // 插入到首条，使用对应适配器的addData(position,data)
                    nodeAdapter.addData(0, MainCommentNode(ArrayList(), bean))
                    //滚动到顶部
                    mBinding.recyclerView.smoothScrollToPosition(0)
                }

                //回复评论
                replyCommentId != 0 && fatherEntity != null -> {
                    // Starting from the tapped node, a reply is walked upward row by row until the
                    // first main comment row, which is the thread it belongs to. A main node is
                    // used as is.
                    var tmp: BaseNode? = fatherEntity
                    when {
                        tmp is ChildCommentNode -> {
                            var index: Int = nodeAdapter.getItemPosition(tmp)
                            //尝试不断往上查找自己的主评论，直到定位到主评论
                            while (index >= 0) {
                                //不断往上走
                                index--
                                //取出来的新数据赋值给tmp
                                tmp = nodeAdapter.getItem(index)
                                //取到了主评论
                                if (tmp is MainCommentNode) {
                                    break
                                }
                            }
                        }
                    }
                    // The cast expects the upward walk to have stopped on a main comment row.
                    val mainNode = tmp as MainCommentNode
                    //将评论插入到所有回复的第0位
                    //创建一个子评论节点后再将这个节点插入进去
                    val childNode = ChildCommentNode(null, bean)
                    // The new reply goes to child slot 0 of the thread, so it shows first under
                    // the main comment.
                    nodeAdapter.nodeAddData(mainNode, 0, childNode)

                    //将评论插入到数据中
                    if (mainNode.footerNode != null) {
                        // Recording the reply in addList lets getChildEntity move its insert point
                        // past this row when later pages arrive.
                        val footerNode = mainNode.footerNode as CommentMoreFooterNode
                        footerNode.commentMoreBean.addList.add(childNode)
                    }
                }
            }
        }
    }

    /**
     * Main comments and replies are handled the same way: the comment id and current like count
     * are read from whichever node type was tapped.
     */
    private fun setCommentLike(baseNode: BaseNode) {
        var itemBean: CommentItemBean? = null
        var chatBlockID = 0
        var likeCount = 0
        when (baseNode) {
            is MainCommentNode -> {
                itemBean = baseNode.commentItemBean
                chatBlockID = itemBean.commentId.toInt()
                likeCount = itemBean.likeCount.toInt()
            }
            is ChildCommentNode -> {
                itemBean = baseNode.commentItemBean
                chatBlockID = itemBean.commentId.toInt()
                likeCount = itemBean.likeCount.toInt()
            }
        }
        // The response is serialized back to JSON and read only for isCancel. A missing key or a
        // parse failure leaves the count and row unchanged.
        mViewModel.fetchCommunityCommentLike(vBlogId!!.toInt(), chatBlockID) {
            var jsonObject: JSONObject? = null
            try {
                jsonObject = JSONObject(JsonUtils.toJson(it))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            var isCancel: Int
            if (jsonObject != null) {
                if (jsonObject.has("isCancel")) {
                    isCancel = jsonObject["isCancel"].toString().toInt()
                    // isCancel 1 takes one like away, anything else adds one. Example: count 5
                    // with isCancel 1 becomes 4 and isSelfLike becomes 0. With isCancel 0 it
                    // becomes 6 and isSelfLike becomes 1.
                    likeCount = if (isCancel == 1) --likeCount else ++likeCount
                    itemBean?.let {
                        it.likeCount = likeCount.toString()
                        it.isSelfLike = if (isCancel == 0) 1 else 0
                    }
                    // The row is looked up by node rather than by the original position, so it is
                    // found even if rows shifted during the request.
                    val viewPosition: Int = nodeAdapter.getItemPosition(baseNode)
                    //只修改这条评论即可
                    nodeAdapter.notifyItemChanged(viewPosition)
                }
            }
        }
    }

    /**
     * 底部弹窗
     * @param position Int
     */
    private fun showBottomSheetDialog(type: Int, item: CommentItemBean, position: Int) {
        // The sheet and its listener are built once and reused. Each show passes the current type,
        // comment and position.
        if (bottomSheetFragment == null) {
            bottomSheetFragment = BottomSheetFragment()
            bottomSheetFragment!!.setBottomSheetListener(object : BottomSheetFragment.BottomSheetListener {
                override fun setOnBottomSheetReport(commentKey: String?) {
                    // Report opens with the comment key and the post id, which is expected to be
                    // non-null here.
                    CommentReportActivity.launch(this@CommunitySimpleDetailActivity, commentKey, vBlogId!!)
                }

                override fun setOnBottomSheetShiled(commentKey: String?) {
                    // do nothing yet
                }

                override fun setOnBottomSheetDel(commentKey: String?, p: Int) {
                    // The key is parsed to Int, and the adapter position comes back unchanged from
                    // showComment, so setCommentDel removes the row that was long-pressed.
                    setCommentDel(commentKey!!.toInt(), p)
                }
            })
        }
        bottomSheetFragment?.show(supportFragmentManager, "bottomSheet")
        bottomSheetFragment?.showComment(type, item, position)
    }

    /**
     * 底部输入弹窗
     * @param view View?
     * @param mainCommendNode BaseNode?
     * @param preFillText String
     */
    private fun showInputDialog(
        view: View?,
        mainCommendNode: BaseNode?,
        preFillText: String
    ) {
        // 评论禁止回复
        val bean: CommentMainBean? = mViewModel.commentMainBeanLiveData.value
        // A disabled comment section returns silently; the hint set in showCommentPage is the only
        // feedback.
        if (bean != null && (bean.replyStatus == "1" || bean.replyStatus == "2")) {
            return
        }

        // 判断用户是否登录
        if (!updateCommentState()) {
            return
        }

        // The dialog is built only when none exists. Its starting text, prefill and reply target
        // (mainCommendNode) are fixed at that moment and stay until onDismiss clears the
        // reference.
        if (commendInputDialog == null) {
            commendInputDialog = CommendInputDialogFragment.newInstance(
                    //把底部输入框的文字默认带出来
                    mBinding.roundTextView.text.toString(), preFillText)
            commendInputDialog?.setOnDisMissCallBack(object: CommendInputDialogFragment.InputCallback {
                override fun onDismiss() {
                    // Dismissing drops the instance, so the next tap builds a new dialog with
                    // fresh text and a fresh reply target.
                    scrollLocation(0)
                    commendInputDialog = null
                }

                override fun onTextSend(msg: String?) {
                    // The message is copied into the bottom text view first, because
                    // onCommitCommend reads the text from there and then clears it.
                    mBinding.roundTextView.text = msg
                    onCommitCommend(mainCommendNode)
                }
            })
        }
        commendInputDialog?.run {
            this.show(supportFragmentManager, this.tag)
        }
    }


    /**
     * 判断用户是否登录
     * @return Boolean
     */
    private fun updateCommentState(): Boolean {
        if (!UserManager.isLogin()) {
            // A user who is not logged in gets a toast and the login screen, with type 0 and empty
            // phone and source extras. The caller then stops.
            Toast.makeText(BaseApp.getContext(), "用户未登录，请登录", Toast.LENGTH_SHORT).show()

            //跳转到登录页面
            val loginPhone = ""
            val loginFrom = ""
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("USER_LOGIN_TYPE", 0)
            intent.putExtra("USER_LOGIN_PHONE", loginPhone)
            intent.putExtra("USER_LOGIN_FROM", loginFrom)
            startActivity(intent)
            return false
        }
        return true
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Null items are ignored. Footer rows are handled and returned early, so like taps never
        // reach a footer.
        val data = adapter.getItem(position) ?: return

        // 查看更多评论
        if (data is CommentMoreFooterNode) {
            val commentMoreBean: CommentMoreBean = data.commentMoreBean

            //点击了查看更多评论按钮
            if (view.id == R.id.tvOpen) {
                // Once every reply is loaded, tvOpen only toggles the saved rows; before that,
                // each tap fetches the next page.
                if (commentMoreBean.isLoaded) {
                    loadChildCommendFromLocal(data)
                } else {
                    loadChildCommendFromNet(data)
                }
            }

            //点击了收起更多评论按钮
            if (view.id == R.id.tvClose) {

                //当前显示列表中，从后往前  删除和本次数据相同长度的列表
                var index = nodeAdapter.data.indexOf(data) - 1
                // Same back-to-front removal as the local fold: subList.size rows ending just
                // above the footer.
                val endIndex = index - commentMoreBean.subList.size + 1
                while (index >= endIndex) {
                    nodeAdapter.remove(index)
                    index--
                }

                //删除完成，清空已加载的子评论
                commentMoreBean.subList.removeAll(commentMoreBean.subList)
                commentMoreBean.isLoaded = false
                commentMoreBean.currentPage = 1
                commentMoreBean.isZheDie = true
                index = nodeAdapter.getItemPosition(data)
                //刷新只需要刷新当前节点即可
                nodeAdapter.notifyItemChanged(index)
            }

            return
        }

        // 点赞
        if (view.id == R.id.layoutNormal || view.id == R.id.layoutExpand) {
            // Both like views on a row lead to the same like toggle for that row's comment.
            setCommentLike(data as BaseNode)
        }

        if (view.id == R.id.tvFavard) {
            if (data is MainCommentNode) {
                val userId: String = data.commentItemBean.userId
            } else if (data is ChildCommentNode) {
                val userId: String = data.commentItemBean.userId
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.getItem(position) ?: return

        var preFillText = ""
        // 更多评论不让输入框入点击事件
        if (data is CommentMoreFooterNode) {
            val moreItemBean = data.commentMoreBean
            return
        } else {
            if (data is MainCommentNode) {// 点击一级评论
                // Main comments and replies both prefill a reply line that includes the author's
                // nickname.
                preFillText = "回复 @%s:".format(data.commentItemBean.userNick)
            } else if (data is ChildCommentNode) {// 点击二级评论
                preFillText = "回复 @%s:".format(data.commentItemBean.userNick)
            }

            showInputDialog(view, data as BaseNode, preFillText)
        }
    }

    /**
     * The long press is always consumed (true), so it never also fires a normal item click, even
     * when the item is null.
     */
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val data = adapter.getItem(position) ?: return true

        // 筛选评论进行操作处理
        if (data is MainCommentNode) {
            val commentItemBean = data.commentItemBean
            // On main comments, own ones get sheet type 1 unless pinned (isTop "1"), in which case
            // only a toast is shown. Others get type 2.
            if (commentItemBean.isSelfReply == 1){
                // 发帖删除
                if (commentItemBean.isTop != "1"){// 置顶后不允许删除
                    showBottomSheetDialog(1, commentItemBean, position)
                } else {
                    Toast.makeText(BaseApp.getContext(), "置顶内容不可删除，请联系客服", Toast.LENGTH_SHORT).show()
                }
            }else{
                // 举报
                showBottomSheetDialog(2, commentItemBean, position)
            }
        } else if (data is ChildCommentNode) {
            val commentItemBean = data.commentItemBean
            // 发帖删除，不分置顶
            if (commentItemBean.isSelfReply == 1){
                showBottomSheetDialog(1, commentItemBean, position)
            }else {
                // 举报
                showBottomSheetDialog(2, commentItemBean, position)
            }
        }
        return true
    }

    /**
     * 滚动 recycler view
     * @param distance Int
     */
    fun scrollLocation(distance: Int) {
        // Any exception from the scroll is caught and printed, so it does not propagate to the
        // caller.
        try {
            mBinding.recyclerView.smoothScrollBy(0, distance)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * p is the adapter position captured at long press; the row is removed only in the success
     * callback of the delete request.
     */
    fun setCommentDel(commentKey: Int, p: Int) {
        val vBlogId = intent.getStringExtra(USER_BLOG_ID) ?: ""
        mViewModel.fetchCommunityDelComment(vBlogId.toInt(), commentKey) {
            // A deleted reply also leaves its footer's lists, so a later fold removes the right rows.
            val removed = nodeAdapter.getItem(p)
            if (removed is ChildCommentNode) {
                var index = p
                // The upward walk stops at the first main comment row, which is the reply's
                // thread, and cleans only that thread's footer lists.
                while (index > 0) {
                    index--
                    val tmp = nodeAdapter.getItem(index)
                    if (tmp is MainCommentNode) {
                        (tmp.footerNode as? CommentMoreFooterNode)?.commentMoreBean?.let {
                            it.subList.remove(removed)
                            it.addList.remove(removed)
                        }
                        break
                    }
                }
            }
            // Removes the row itself after its footer bookkeeping, so the fold arithmetic stays in
            // step with the rows shown.
            nodeAdapter.removeAt(p)
        }
    }

    /**
     * 投稿信息
     */
    @SuppressLint("SetTextI18n")
    private fun updateDetail(it: CommunitySimpleVlogItemBean) {
        mBinding.inCommunityItem.run {
            var adapter: CommunitySimpleVlogPicAdapter
            val rvVlogPicList = this.rvVlogPicList
            if (it.vImg == null) {
                rvVlogPicList.visibility = View.GONE
            } else {
                rvVlogPicList.visibility = View.VISIBLE
                // The grid, its adapter, click handler, spacing and span rules are set up once.
                // Later updates only replace the thumbnail list.
                if (rvVlogPicList.adapter == null) {
                    val layoutManager = GridLayoutManager(this@CommunitySimpleDetailActivity, 6)
                    rvVlogPicList.layoutManager = layoutManager
                    adapter = CommunitySimpleVlogPicAdapter()
                    rvVlogPicList.adapter = adapter
                    adapter.setOnItemClickListener { _, _, position ->
                        CaldeRixDialog.open(it.vImg.fullImg[position] as String)
                    }
                    rvVlogPicList.addItemDecoration(SpacesRecycleviewItemDecoration(16))
                    // The grid has 6 spans. One image takes all 6, two or four images take 3 each
                    // (two per row), and any other count takes 2 (three per row). Example: 3
                    // images show in one row of three.
                    layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            val spanCount = layoutManager.spanCount
                            return when (adapter.itemCount) {
                                1 -> spanCount
                                2, 4 -> spanCount / 2
                                else -> 2
                            }
                        }
                    }
                }
                adapter = rvVlogPicList.adapter as CommunitySimpleVlogPicAdapter
                // Thumbnails come from bThumb, while taps open the fullImg entry at the same
                // index.
                adapter.setList(it.vImg.bThumb)
            }
            // The checkbox state follows isSelfFav equal to 1, and its text shows the vFav count
            // string.
            cbFocus.isChecked = it.isSelfFav == 1
            cbFocus.text = it.vFav
            tvNickname.text = it.userNick
            tvComment.text = it.vComment
            try {
                // A date that cannot be parsed is logged, and the previous time text stays.
                val dateStr = DateUtils.formatDate(it.updatedAt, "yyyy.MM.dd")
                tvTime.text = dateStr
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            val ivAvatar = this.ivAvatar
            Glide.with(this@CommunitySimpleDetailActivity).load(it.userHeadImg).into(ivAvatar)
            val tvTitle = this.tvTitle
            // A null vCon throws here, so the rest of the header is not updated.
            val content = Objects.requireNonNull(it.vCon)
            val contentBuilder = SpannableStringBuilder(content)
            // LinkMovementMethod is set so any clickable spans in the content can receive taps.
            tvTitle.movementMethod = LinkMovementMethod.getInstance()
            tvTitle.text = contentBuilder
            val tvStatus = this.tvStatus
            tvStatus.visibility = View.GONE
            // The content tip shows only when the post has non-empty content.
            this.tvContentTip.visibility = if (TextUtils.isEmpty(contentBuilder)) View.GONE else View.VISIBLE
        }
    }

    /**
     * 点击事件
     * @param v View
     */
    override fun onClick(v: View?) {
        // The send button refuses empty text with a toast. Otherwise it posts a top-level comment,
        // because it passes a null parent.
        if (v == mBinding.roundButton) {
            if (TextUtils.isEmpty(mBinding.roundTextView.text.toString())) {
                Toast.makeText(BaseApp.getContext(), "内容为空", Toast.LENGTH_SHORT).show()
                return
            }

            onCommitCommend(null)
        }

        if (v == mBinding.roundTextView) {
            // Tapping the text view opens the dialog with no reply target, so its message is sent
            // as a new main comment.
            showInputDialog(null, null, "留下你的精彩评论吧")
        }
    }

}
