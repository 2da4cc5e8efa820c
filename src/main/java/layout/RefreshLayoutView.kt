package layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider
import refresh.RefreshListener
import refresh.callback.ScrollChecker

/**
 * Pull-to-refresh container of the world cup page: a pull past the trigger tells the listener,
 * the scroll checker says when the content (a web page) is at its top and may be pulled.
 */
class RefreshLayoutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    fun setRefreshWorldCupListener(listener: RefreshListener) {
        setOnRefreshListener { listener.onRefreshRequested(this) }
    }

    fun setScrollChecker(checker: ScrollChecker) {
        setScrollBoundaryDecider(object : ScrollBoundaryDecider {
            override fun canRefresh(content: View) = checker.canScrollUp(content)

            override fun canLoadMore(content: View) = checker.canScrollDown(content)
        })
    }

    fun stopRefresh() {
        finishRefresh()
    }
}
