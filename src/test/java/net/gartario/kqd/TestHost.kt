package net.gartario.kqd

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.ui.login.LoginActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * What the tests run the app against: the stand-in server on loopback (one for the test JVM, as the
 * app reads its address setting once per process) and the address setting pointing at it, written
 * before the application is created (tests run with @LazyApplication ON).
 */
object TestHost {

    val server: StandInServer by lazy { StandInServer.start(File("stubs/server/data.json")) }

    /** Writes the address setting ("ip_manager" / "data_default_ip_and_port") and creates the app. */
    fun startApp() {
        val dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("net.gartario.kqd-dataDir").toFile()
        File(dataDir, "shared_prefs").mkdirs()
        File(dataDir, "shared_prefs/ip_manager.xml").writeText(
            "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" +
                "    <string name=\"data_default_ip_and_port\">${server.baseUrl}</string>\n</map>\n"
        )
        RuntimeEnvironment.getApplication()
    }

    /** Runs the main thread's queued work until [done] holds or [millis] of real time pass. */
    fun waitFor(millis: Long = 5_000, done: () -> Boolean = { false }): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            looper.idle()
            if (done()) return true
            Thread.sleep(20)
        }
        looper.idle()
        return done()
    }

    private val phones = AtomicInteger()

    /** A phone number that no other test of this JVM uses. */
    fun newPhone() = "1399%07d".format(phones.incrementAndGet())

    /** Logs [phone] in through the login screen with the SMS code the server sent; returns the phone. */
    fun login(phone: String = newPhone()): String {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.mViewModel.code2.set(phone)
        login.mBinding.btnSendCode.performClick()
        assertTrue(waitFor { server.smsCode(phone) != null })
        login.mViewModel.code.set(server.smsCode(phone))
        login.mBinding.cbAgreement.isChecked = true
        login.mBinding.btnLogin.performClick()
        assertTrue(waitFor { UserManager.getUser()?.phone == phone && login.isFinishing })
        return phone
    }

    /** The first view of [type] in the activity's window. */
    fun <T : View> Activity.find(type: Class<T>): T? = find(window.decorView, type)

    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }
}
