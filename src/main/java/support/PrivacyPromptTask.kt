package support

import android.content.Context
import com.umeng.commonsdk.UMConfigure

/**
 * Tells the analytics SDK that the user has not yet accepted the privacy policy, so it stays
 * pre-initialised and collects nothing until the agreement is accepted.
 */
class PrivacyPromptTask(private val context: Context) : Runnable {

    override fun run() {
        UMConfigure.submitPolicyGrantResult(context, false)
    }
}
