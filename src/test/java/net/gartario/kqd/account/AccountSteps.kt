package net.gartario.kqd.account

import android.content.Intent
import com.evbevia.lib_base.http.RetrofitManager
import net.gartario.kqd.TestHost
import net.gartario.kqd.TestHost.waitFor
import net.gartario.kqd.base.App
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.ui.login.LoginActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random

/** What the account tests do on the app's screens: fresh numbers, sending a code, logging in. */
object AccountSteps {

    private val counter = AtomicInteger(Random.nextInt(10_000_000, 80_000_000))

    /** A phone number no other test used. */
    fun newPhone() = "137${counter.incrementAndGet()}"

    /**
     * Starts the app logged out: the user kept in memory and the sign cookie (the process lives on
     * between tests; a real start would have neither) are dropped.
     */
    fun start() {
        TestHost.startApp()
        UserManager.logout()
        RetrofitManager.clearCookie()
    }

    fun openLogin(type: Int = LoginActivity.TYPE_CODE): LoginActivity = Robolectric.buildActivity(
        LoginActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java).putExtra(LoginActivity.USER_LOGIN_TYPE, type)
    ).setup().get()

    /** Runs [click] and waits for the SMS stand-in to log a new code for [phone]; returns it. */
    fun awaitCode(phone: String, click: () -> Unit): String {
        val before = TestHost.server.smsCode(phone)
        click()
        assertTrue("no SMS code sent to $phone", waitFor { TestHost.server.smsCode(phone).let { it != null && it != before } })
        return TestHost.server.smsCode(phone)!!
    }

    /** Types [phone] and [code] (the code sent when null) on the code login and taps login. */
    fun LoginActivity.loginByCode(phone: String, code: String? = null) {
        mBinding.inputAccount.setText(phone)
        val sent = awaitCode(phone) { mBinding.btnSendCode.performClick() }
        mBinding.inputPhone.setText(code ?: sent)
        mBinding.cbAgreement.isChecked = true
        mBinding.btnLogin.performClick()
    }

    /** Logs [phone] in by SMS code and waits until the app holds the user. */
    fun login(phone: String = newPhone()): String {
        val login = openLogin()
        login.loginByCode(phone)
        assertTrue("login of $phone did not finish", waitFor { loggedIn(login) })
        return phone
    }

    /** The login screen closed and the user data it asks for afterwards has arrived. */
    fun loggedIn(login: LoginActivity) = login.isFinishing && UserManager.lastUserName.isNotEmpty()

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    /** Waits until the latest toast reads [text]. */
    fun awaitToast(text: String) = assertTrue("toast \"$text\" not shown (last: ${lastToast()})", waitFor { lastToast() == text })

    fun serverUser(phone: String) = synchronized(TestHost.server.store) { TestHost.server.store.users[phone] }

    fun appUser() = App.appViewModel.userInfo.value
}
