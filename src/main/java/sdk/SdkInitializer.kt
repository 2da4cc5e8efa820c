package sdk

import android.app.Application
import com.umeng.commonsdk.UMConfigure

/**
 * The SDK set-up that waits for the user's consent: called on leaving the splash, when the
 * agreement has been accepted. App only pre-initialises the statistics SDK (and PrivacyPromptTask
 * tells it that consent is still missing); from here on it may collect.
 */
object SdkInitializer {
    @JvmStatic
    fun init(application: Application) {
        UMConfigure.submitPolicyGrantResult(application, true)
    }
}
