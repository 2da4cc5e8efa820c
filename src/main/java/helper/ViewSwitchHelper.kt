package helper

import android.app.Activity
import android.view.View
import android.view.animation.AnimationUtils
import listener.ViewHideListener
import net.gartario.kqd.R

/**
 * Swaps two panels of a screen: show slides in from the right, hide slides out to the left and is
 * then hidden.
 */
object ViewSwitchHelper {

    @JvmStatic
    fun switchViews(activity: Activity, show: View, hide: View) {
        show.visibility = View.VISIBLE
        show.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fragment_push_right_in))
        val exit = AnimationUtils.loadAnimation(activity, R.anim.fragment_push_left_out)
        exit.setAnimationListener(ViewHideListener(hide))
        hide.startAnimation(exit)
    }
}
