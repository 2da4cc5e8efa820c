/*
 * Wraps a URL as a no-argument function that runs the activity's GetByHttpClient fetch.
 */
package net.gartario.kqd.ui.main.basketball.detail

class DoSmzbFetchAction(private val activity: MatchBasketBallDetailActivity, private val url: String) : () -> Unit {
    override fun invoke(): Unit = activity.GetByHttpClient(url)
}
