/*
 * Shows a paged list of the experts the user follows, with pull-to-refresh and load-more. Each
 * page arrives through the view model's expertAttach LiveData into onAttachListChanged, which
 * replaces or appends rows and advances currentPage. That counter is shared by the refresh,
 * load-more and reset paths. A follow tap sends a follow request, or opens login, and removes the
 * row in the callback, while a push tap asks for confirmation before requesting article pushes.
 */
package net.gartario.kqd.ui.main.mine.attend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.evbevia.lib_base.ext.createEmptyViewDefault
import com.evbevia.lib_base.ext.showDialog
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.ActivityCommonRecyclerviewBinding
import net.gartario.kqd.ui.login.LoginActivity

class UserAttendExpertActivity : BaseActivity<UserAttenExpertModel, ActivityCommonRecyclerviewBinding>(R.layout.activity_common_recyclerview),
    OnItemChildClickListener {

    private val nodeAdapter: ExpertAttachAdapter by lazy { ExpertAttachAdapter() }
    /**
     * The next page to request: it starts at 1, resetAndReload sets it back to 1, and each
     * delivered page raises it by one until it reaches 10.
     */
    private var currentPage = 1

    override fun createObserve() {
        super.createObserve()
        mViewModel.expertAttach.observe(this) { bean: ExpertAttachBean? -> onAttachListChanged(bean) }
    }

    /**
     * A null bean is ignored. For example, when page 3 arrives with currentPage at 3, its rows are
     * appended, currentPage becomes 4, and the next load-more fetches page 4.
     */
    private fun onAttachListChanged(bean: ExpertAttachBean?) {
        if (bean != null) {
            // A non-null bean must carry a non-null list, or this line throws.
            val list = bean.list!!
            for (listBean in list) {
                // Every row is marked gz = 1, so a follow tap on any row sends atm 2.
                listBean.gz = 1
            }
            nodeAdapter.let {
                // first page replaces the content, later pages are appended
                if (currentPage <= 1) {
                    // An empty first page shows the default empty view and clears the rows.
                    if (list.isEmpty()) {
                        it.setEmptyView(it.recyclerView.createEmptyViewDefault())
                    }
                    it.setList(list)
                } else {
                    it.addData(list)
                }
                it.loadMoreModule.apply {
                    isEnableLoadMore = true
                    // Once page 10 has been delivered, load-more ends and currentPage stays at 10.
                    if (currentPage == 10) {
                        loadMoreEnd()
                    } else {
                        currentPage += 1
                        loadMoreComplete()
                    }
                }
                // Re-enables pull-to-refresh and stops the spinner that onRefresh started.
                mBinding.swipeRefreshLayout.isEnabled = true
                mBinding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        /* 初始化标题 */
        mBinding.titleLayout.setTitle("我的关注")
        mBinding.swipeRefreshLayout.setOnRefreshListener ({ resetAndReload(this) })
        mBinding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(it.context)
            nodeAdapter.apply {
                loadMoreModule.setOnLoadMoreListener ({ onLoadMore(this@UserAttendExpertActivity) })
                // onItemChildClick only fires for these two view ids.
                addChildClickViewIds(R.id.item_follow_tv, R.id.item_expt_push_tv)
                setOnItemChildClickListener(this@UserAttendExpertActivity)
            }
            it.adapter = nodeAdapter
        }
        // The first fetch uses currentPage, which is 1 at this point.
        onRefresh()
    }

    private fun onRefresh() {
        mBinding.swipeRefreshLayout.isRefreshing = true
        // Load-more stays off until onAttachListChanged turns it back on.
        nodeAdapter.loadMoreModule.isEnableLoadMore = false
        mViewModel.featchExpertAttach(currentPage)
    }

    private fun setAttachRequest(userId: Int, atm: Int , bean: ExpertAttachBean.ListBean , nick : String , position : Int) {
        // When the user is not logged in, the login screen opens and no request is sent.
        if (!UserManager.isLogin()) {
            val intent = Intent(this@UserAttendExpertActivity, LoginActivity::class.java)
            intent.putExtra("USER_LOGIN_TYPE" , 0)
            intent.putExtra("USER_LOGIN_PHONE" ,  "")
            intent.putExtra("USER_LOGIN_FROM" ,  "")
            startActivity(intent)
            return
        }

        App.appViewModel.featchExpertSetAttach(userId, atm ) {
                // Removes the row at the position captured when it was tapped.
                nodeAdapter.remove(position)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = adapter.getItem(position) as ExpertAttachBean.ListBean
        if (view.id == R.id.item_follow_tv) {
            // Sends atm 1 when gz is not 1, and atm 2 when it is.
            if(bean.gz != 1){
                val id = bean.user_id2!!.toInt()
                setAttachRequest(id, 1 , bean ,bean.nick!! , position )
            }else{
                val id = bean.user_id2!!.toInt()
                setAttachRequest(id, 2 , bean ,bean.nick!! , position )
            }
        } else if (view.id == R.id.item_expt_push_tv) {
            // Shows a confirmation dialog, and choosing "是" calls setPushRequest.
            showAlertDialog(bean.user_id2!!.toInt(), bean.nick!!)
        }
    }

    private fun showAlertDialog(uid : Int , nick : String){
        showDialog(
            String.format("您已关注%s,是否第一时间向您推送文章?" , nick),
            "系统提示",
            "是",
            {
                setPushRequest(uid)
            })
    }

    private fun setPushRequest(uid : Int){
        // The callback is empty, so the push result does not change the screen.
        App.appViewModel.featchExpertPush(uid){}
    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, UserAttendExpertActivity::class.java)
            context.startActivity(intent)
        }

        @JvmStatic
        fun onAttachListChanged(activity: UserAttendExpertActivity, bean: ExpertAttachBean?) =
            activity.onAttachListChanged(bean)

        @JvmStatic
        fun resetAndReload(activity: UserAttendExpertActivity) {
            // Resetting the page before fetching makes the next delivery replace the cleared list
            // instead of appending to it.
            activity.currentPage = 1
            activity.nodeAdapter.loadMoreModule.isEnableLoadMore = false
            activity.nodeAdapter.setList(null)
            activity.mViewModel.featchExpertAttach(activity.currentPage)
        }

        @JvmStatic
        fun onLoadMore(activity: UserAttendExpertActivity) {
            // Requests the page that onAttachListChanged already advanced to, not the one last
            // shown.
            activity.mViewModel.featchExpertAttach(activity.currentPage)
        }
    }
}
