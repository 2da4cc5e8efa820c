/*
 * Takes a title and a link from two text fields, stops with a toast when either is blank, and
 * otherwise hands both to the view model's addArticle. A toast then confirms the share and the
 * screen closes once the view model sets added.
 */
package net.gartario.kqd.ui.share.add

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import app.listener.ViewClickListener
import listeners.DispatchClickListener
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.databinding.ActivityAddArticleBinding

/**
 * Shares an article (a title and its link) with the other users; the tip opens the sharing rules.
 */
class AddArticleActivity : BaseActivity<AddArticleViewModel, ActivityAddArticleBinding>(R.layout.activity_add_article) {

    override fun createObserve() {
        super.createObserve()
        // Any value posted to added counts as success, so the screen closes on the first one.
        mViewModel.added.observe(this) {
            Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.tv_share).setOnClickListener(ViewClickListener(this, 9))
        findViewById<View>(R.id.tv_tip).setOnClickListener(DispatchClickListener(this, -1))
    }

    companion object {
        @JvmStatic
        fun onAddArticleClick(activity: AddArticleActivity) {
            // Both fields are trimmed, so a field holding only spaces counts as empty and is
            // rejected.
            val title = activity.findViewById<EditText>(R.id.et_title).text.toString().trim()
            val link = activity.findViewById<EditText>(R.id.et_link).text.toString().trim()
            if (title.isEmpty() || link.isEmpty()) {
                Toast.makeText(activity, "标题和链接不能为空", Toast.LENGTH_SHORT).show()
                return
            }
            activity.mViewModel.addArticle(title, link)
        }
    }
}
