package net.gartario.kqd.ui.author

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.ActionDispatcher
import app.lifecycle.ViewModelObserver
import callback.CallbackDispatcher
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.databinding.ActivityAuthorBinding
import net.gartario.kqd.ui.web.WebActivity

/**
 * One author's shared articles (extra "authorId"), page by page; a tap opens the article, a child
 * click collects or uncollects it (AuthorChildClickListener kind 0).
 */
class AuthorActivity : BaseActivity<AuthorViewModel, ActivityAuthorBinding>(R.layout.activity_author) {

    @JvmField
    var authorId = 0

    /** The page last asked for (the server counts its pages from 0, curPage from 1). */
    @JvmField
    var page = 0

    /** The page last shown. */
    @JvmField
    var curPage = 0

    val mAdapter by lazy { AuthorArticleAdapter() }

    val articleAdapter get() = mAdapter

    override fun createObserve() {
        super.createObserve()
        // The first page replaces the list (or shows the empty view), later ones are appended.
        mViewModel.articlePage.observe(this, ViewModelObserver(this, 2))
    }

    override fun initView(savedInstanceState: Bundle?) {
        authorId = intent.getIntExtra("authorId", 0)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter.loadMoreModule.setOnLoadMoreListener(ActionDispatcher(this, 7))
        mAdapter.setOnItemClickListener { _, _, position -> WebActivity.start(this, mAdapter.getItem(position)) }
        mAdapter.setOnItemChildClickListener(AuthorChildClickListener(this, 0))
        mBinding.recyclerView.adapter = mAdapter
        mBinding.swipeRefresh.setOnRefreshListener(CallbackDispatcher(this, 0))
        onRefresh()
    }

    fun onRefresh() {
        mBinding.swipeRefresh.isRefreshing = true
        page = 0
        mViewModel.requestData(authorId, page)
    }

    companion object
}
