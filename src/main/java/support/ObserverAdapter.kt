package support

import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.evbevia.lib_base.data.bean.ApiResponse
import net.gartario.kqd.BR
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.webscoket.bean.LiveScoreBean

/**
 * The observers the base screens register, told apart by marker: 0 live scores for an activity
 * (the goal pop-up over the screen in front), 1 failed answers for a fragment
 * (BaseFragment.handleApiResponse).
 */
class ObserverAdapter<T>(private val owner: Any, private val marker: Int) : Observer<T> {

    override fun onChanged(value: T) {
        when (marker) {
            0 -> {
                val activity = owner as BaseActivity<*, *>
                val bean = value as? LiveScoreBean ?: return
                // Only a goal that is added (not one taken back) is announced, by the screen in front.
                if (activity.isFront && bean.kind in GOAL_KINDS && bean.operation == 1) showGoal(activity, bean)
            }
            1 -> BaseFragment.handleApiResponse(owner as BaseFragment<*, *>, value as ApiResponse<*>?)
        }
    }

    /**
     * Shows layout_livescore_dialog at the top of the screen for a few seconds, with one
     * layout_livescore_item (variable item = the event) in it.
     */
    private fun showGoal(activity: BaseActivity<*, *>, bean: LiveScoreBean) {
        val inflater = activity.layoutInflater
        val dialog = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.layout_livescore_dialog, null, false)
        val container = dialog.root as ViewGroup
        val item = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.layout_livescore_item, container, true)
        item.setVariable(BR.item, bean)
        item.executePendingBindings()
        val popup = PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popup.showAtLocation(activity.window.decorView, Gravity.TOP, 0, 0)
        container.postDelayed({ if (!activity.isDestroyed) popup.dismiss() }, SHOW_MILLIS)
    }

    companion object {
        /** Event kinds that change the score: goal, penalty goal, own goal. */
        private val GOAL_KINDS = setOf(1, 7, 8)

        private const val SHOW_MILLIS = 4000L
    }
}
