package splash

import android.Manifest
import androidx.core.app.ActivityCompat
import com.bytedance.sdk.openadsdk.TTAdSdk
import net.gartario.kqd.ui.splash.SplashActivity

/**
 * The answer of the CSJ ad SDK's start. Once it is up, the splash asks for the phone permission
 * that the GDT splash ad needs (request 1024, answered in SplashActivity.onRequestPermissionsResult);
 * when it fails there is no ad to wait for and the app goes on to the main screen.
 */
class SplashAdCallback(private val activity: SplashActivity) : TTAdSdk.Callback {

    override fun success() {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_PHONE_STATE), 1024)
    }

    override fun fail(code: Int, message: String?) {
        activity.goToMain(false)
    }
}
