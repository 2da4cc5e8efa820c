package listener

import android.view.View
import android.view.animation.Animation

/**
 * Hides view once its exit animation has run.
 */
class ViewHideListener(private val view: View) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
