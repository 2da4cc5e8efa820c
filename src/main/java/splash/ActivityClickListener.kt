package splash

import android.view.View
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.ui.splash.SplashActivity

/**
 * The splash screen's buttons that go on to the main screen: 1 accepts the agreement of the first
 * start (kept, so later starts skip it), 0 is the skip button (isSkip).
 */
class ActivityClickListener(private val activity: SplashActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                CacheManager.isFirstUse = false
                activity.goToMain(false)
            }
            else -> activity.goToMain(true)
        }
    }
}
