/*
 * When a collapse animation ends, this hides the animated view with GONE and clears the owning
 * ValueTeamView's isAnimating flag.
 */
package net.gartario.kqd.ui.main.hitrate.value

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class AnimateCloseListener(private val view: View,private val valueTeamView: ValueTeamView) : AnimatorListenerAdapter() {

   override fun onAnimationEnd(animation: Animator) {

      view.visibility = View.GONE

      valueTeamView.isAnimating = false

   }

}
