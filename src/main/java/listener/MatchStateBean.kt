/*
 * An animation listener whose only effect is revealing its view as the animation begins.
 */
package listener

import android.view.View
import android.view.animation.Animation

/** Shows [view] when its enter animation starts. */
class MatchStateBean(private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        view.visibility = View.VISIBLE
    }

    /**
     * The view stays visible once the animation ends.
     */
    override fun onAnimationEnd(animation: Animation) {
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
