package helper

import android.os.CountDownTimer
import android.widget.TextView
import json.JsonUtils
import net.gartario.kqd.ui.idcard.IDCardRecognitionActivity
import org.json.JSONObject

/**
 * The wait before another SMS code may be asked for: the send button is disabled and shows the
 * seconds left, then reads "获取验证码" again.
 */
class SmsCountDownTimer(millisInFuture: Long, private val button: TextView) :
    CountDownTimer(millisInFuture, 1000) {

    constructor(millisInFuture: Long, activity: IDCardRecognitionActivity) :
            this(millisInFuture, activity.mBinding.confirmText)

    override fun onTick(millisUntilFinished: Long) {
        button.isEnabled = false
        button.text = "${millisUntilFinished / 1000}s后重新获取"
    }

    override fun onFinish() {
        button.isEnabled = true
        button.text = "获取验证码"
    }

    companion object {
        /** Starts the wait that an SMS send [answer] gives (its `countdown` seconds, 60 without one) on [button]. */
        fun start(answer: Any?, button: TextView): SmsCountDownTimer {
            val countdown = if (answer == null) 60 else JSONObject(JsonUtils.toJson(answer)).optInt("countdown", 60)
            return SmsCountDownTimer(countdown * 1000L, button).also { it.start() }
        }
    }
}
