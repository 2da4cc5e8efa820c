/*
 * Counts down in one-second ticks, pushing whole seconds left to a UserMemberPriceView and showing
 * 0 when finished.
 */
package ui.countdown

import android.os.CountDownTimer
import net.gartario.kqd.ui.additionalDiscount.UserMemberPriceView

class MemberPriceCountdownTimer(
    millisInFuture: Long,
    @JvmField val priceView: UserMemberPriceView
) : CountDownTimer(millisInFuture, 1000L) {
    override fun onFinish() {
        priceView.showCountdown(0)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 2999 ms left shows 2.
        val sec = millisUntilFinished / 1000
        priceView.showCountdown(sec)
    }
}
