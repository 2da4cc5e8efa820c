package support

import android.widget.Toast
import androidx.lifecycle.Observer
import com.evbevia.lib_base.data.bean.ApiResponse
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.webscoket.bean.LiveScoreBean

/**
 * The observers the base screens register, told apart by marker: 0 live scores for an activity
 * (a goal is announced while the activity is in front), 1 failed answers for a fragment (handled
 * by BaseFragment.handleApiResponse).
 */
class ObserverAdapter<T>(private val owner: Any, private val marker: Int) : Observer<T> {

    override fun onChanged(value: T) {
        when (marker) {
            0 -> {
                val activity = owner as BaseActivity<*, *>
                val bean = value as? LiveScoreBean ?: return
                if (activity.isFront && bean.kind == 1 && bean.operation == 1) {
                    Toast.makeText(activity, "${bean.happen_time}' ${bean.player_name ?: ""} 进球", Toast.LENGTH_SHORT).show()
                }
            }
            1 -> BaseFragment.handleApiResponse(owner as BaseFragment<*, *>, value as ApiResponse<*>?)
        }
    }
}
