/*
 * Ends a collapse animation by setting the animated view GONE and clearing the owning
 * ValueTeamView's isAnimating flag.
 */
package net.gartario.kqd.ui.main.value

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class CloseAnimatorListener(
    private val view: View,
    private val valueTeamView: ValueTeamView
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
        valueTeamView.isAnimating = false
    }
}
