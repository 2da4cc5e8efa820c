package splash

import android.view.View
import net.gartario.kqd.ui.splash.SplashActivity

/**
 * The splash screen's other buttons: 1 declines the agreement of the first start and leaves the
 * app, 0 (enter) goes on to the main screen.
 */
class ActivitySkipListener(private val activity: SplashActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            1 -> activity.finish()
            else -> activity.goToMain(false)
        }
    }
}
