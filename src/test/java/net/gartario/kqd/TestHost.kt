package net.gartario.kqd

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.test.platform.app.InstrumentationRegistry
import net.gartario.kqd.base.App
import net.gartario.kqd.data.bean.UserInfoDataBean
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.ui.login.LoginActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import stubs.server.nowSec
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.job

/**
 * What the tests run the app against: the stand-in server on loopback (one for the test JVM, as the
 * app reads its address setting once per process) and the address setting pointing at it, written
 * before the application is created (tests run with @LazyApplication ON).
 */
object TestHost {

    /**
     * The data's live timeline is dropped before a socket opens: the tests push their own events
     * (pushForTest), and no event of the timeline lands in the middle of a test's scores.
     */
    val server: StandInServer by lazy { StandInServer.start(File("stubs/server/data.json")).apply { data.remove("timeline") } }

    /** Writes the address setting ("ip_manager" / "data_default_ip_and_port") and creates the app. */
    fun startApp() {
        val dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("net.gartario.kqd-dataDir").toFile()
        File(dataDir, "shared_prefs").mkdirs()
        File(dataDir, "shared_prefs/ip_manager.xml").writeText(
            "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" +
                "    <string name=\"data_default_ip_and_port\">${server.baseUrl}</string>\n</map>\n"
        )
        Screens.open.clear()
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(Screens)
    }

    /**
     * Ends a test: every screen it created and left open goes through pause, stop and destroy, as
     * Android ends it, and the app's own view models (App.appViewModel) are cleared, as when its
     * process ends; that cancels the requests of their scopes, so no answer of this test lands in
     * the next one's main looper. Each test class calls it @After.
     */
    fun end() {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        Screens.open.entries.reversed().forEach { (activity, state) ->
            if (state >= Screens.RESUMED) instrumentation.callActivityOnPause(activity)
            if (state >= Screens.STARTED) instrumentation.callActivityOnStop(activity)
            instrumentation.callActivityOnDestroy(activity)
        }
        (RuntimeEnvironment.getApplication() as ViewModelStoreOwner).viewModelStore.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The activities created and not yet destroyed, with how far each has come (created, started, resumed). */
    private object Screens : Application.ActivityLifecycleCallbacks {
        const val CREATED = 1
        const val STARTED = 2
        const val RESUMED = 3
        val open = LinkedHashMap<Activity, Int>()

        override fun onActivityCreated(activity: Activity, state: Bundle?) { open[activity] = CREATED }
        override fun onActivityStarted(activity: Activity) { open[activity] = STARTED }
        override fun onActivityResumed(activity: Activity) { open[activity] = RESUMED }
        override fun onActivityPaused(activity: Activity) { open[activity] = STARTED }
        override fun onActivityStopped(activity: Activity) { open[activity] = CREATED }
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) { open.remove(activity) }
    }

    /** How long a wait for the app's answer may take on a loaded machine; it ends as soon as the answer is there. */
    const val WAIT = 30_000L

    /** Runs the main thread's queued work until [done] holds or [millis] of real time pass. */
    fun waitFor(millis: Long = WAIT, done: () -> Boolean = { false }): Boolean {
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

    /**
     * Every request that [model] has sent is answered and handled: the coroutines it launched have
     * ended. A list that loads twice (on resume and on the sign) is final only then.
     */
    fun settled(model: ViewModel) = model.viewModelScope.coroutineContext.job.children.none { it.isActive }

    private val phones = AtomicInteger()

    /** A phone number that no other test of this JVM uses. */
    fun newPhone() = "1399%07d".format(phones.incrementAndGet())

    /**
     * Logs [phone] in through the login screen with the SMS code the server sent; returns the phone.
     * The start's own sign check (App.appViewModel) has ended first, so that its answer can't
     * replace the user's sign afterwards.
     */
    fun login(phone: String = newPhone()): String {
        assertTrue(waitFor { settled(App.appViewModel) })
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.mViewModel.code2.set(phone)
        login.mBinding.btnSendCode.performClick()
        assertTrue(waitFor { server.smsCode(phone) != null })
        login.mViewModel.code.set(server.smsCode(phone))
        login.mBinding.cbAgreement.isChecked = true
        // The login sets the user, then asks for the user info: both land before the test goes on.
        var users = 0
        val counter = Observer<UserInfoDataBean> { users++ }
        App.appViewModel.userInfo.observeForever(counter)
        val before = users
        login.mBinding.btnLogin.performClick()
        assertTrue(waitFor { UserManager.getUser()?.phone == phone && login.isFinishing && users >= before + 2 })
        App.appViewModel.userInfo.removeObserver(counter)
        return phone
    }

    /**
     * Makes the user of [phone] a VIP for [days] days from now (0: a membership that has just
     * ended), in the test server's store: the billing stand-in never makes anyone paid.
     */
    fun makeVip(phone: String, days: Int = 30) = synchronized(server.store) {
        server.store.users.getValue(phone).vipLimit = nowSec() + days * 86400L
    }

    /** The first view of [type] in the activity's window. */
    fun <T : View> Activity.find(type: Class<T>): T? = find(window.decorView, type)

    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }
}
