/*
 * Exercises the login screen by code and by password, registration, the help-centre and settings
 * login gates, and account cancellation, all against the test server. Each test starts logged out
 * and ends every screen it left open. Success is judged on both sides. The login screen finishes
 * with its login result, and both UserManager and the app's view model hold the user. For
 * cancellation, the server no longer has the user and a new non-blank sign replaces the old one.
 */
package net.gartario.kqd.account

import android.os.Looper
import android.view.View
import android.widget.EditText
import net.gartario.kqd.R
import net.gartario.kqd.TestHost
import net.gartario.kqd.TestHost.waitFor
import net.gartario.kqd.account.AccountSteps.appUser
import net.gartario.kqd.account.AccountSteps.awaitToast
import net.gartario.kqd.account.AccountSteps.loginByCode
import net.gartario.kqd.account.AccountSteps.newPhone
import net.gartario.kqd.account.AccountSteps.serverUser
import net.gartario.kqd.base.App
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.ui.login.LoginActivity
import net.gartario.kqd.ui.login.register.RegisterActivity
import net.gartario.kqd.ui.main.mine.delete.UserDeleteAccountActivity
import net.gartario.kqd.ui.main.mine.helpcenter.UserHelpCenterActivity
import net.gartario.kqd.ui.main.mine.setting.UserSettingActivity
import net.gartario.kqd.ui.main.mine.userinfo.UserInfoEditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/** Logging in, registering, the session codes, cancelling the account, the login gates. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginTest {

    @Before
    fun start() = AccountSteps.start()

    @After
    fun end() = TestHost.end()

    /**
     * Robolectric pops the next intent started through the application, so each call sees only
     * what was started since the previous one.
     */
    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun loginBySmsCodeRefusesAWrongCodeThenKeepsTheUser() {
        val phone = newPhone()
        val login = AccountSteps.openLogin()
        // The real code is sent but another one is typed. The server's refusal leaves the screen
        // open and no user stored.
        login.loginByCode(phone, code = "000000")
        awaitToast("验证码错误")
        assertFalse(login.isFinishing)
        assertFalse(UserManager.isLogin())

        // Typing the code the server already sent on the same screen succeeds without requesting a
        // new one.
        login.mBinding.inputPhone.setText(TestHost.server.smsCode(phone))
        login.mBinding.btnLogin.performClick()
        assertTrue(waitFor { AccountSteps.loggedIn(login) })
        assertEquals(LoginActivity.RESULT_LOGIN, shadowOf(login).resultCode)
        assertEquals(phone, UserManager.getUser()?.phone)
        assertEquals(phone, appUser()?.phone)
        assertEquals(true, App.appViewModel.loggedIn.value)
    }

    @Test
    fun registerThenLogInByPassword() {
        val phone = newPhone()
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        register.findViewById<EditText>(R.id.et_phone).setText(phone)
        register.findViewById<EditText>(R.id.et_password).setText("abc123")
        register.findViewById<EditText>(R.id.et_password_again).setText("abc123")
        // Registration finishes its screen but does not log the user in.
        register.findViewById<View>(R.id.btn_register).performClick()
        assertTrue(waitFor { register.isFinishing })
        assertFalse(UserManager.isLogin())

        // Opening the screen with the password type shows the password group straight away, with
        // no switch tap.
        val login = AccountSteps.openLogin(LoginActivity.TYPE_PASSWORD)
        assertEquals(View.VISIBLE, login.mBinding.passwordLayout.visibility)
        login.mBinding.inputAccount.setText(phone)
        login.mBinding.inputPassword.setText("abc124")
        login.mBinding.cbAgreement.isChecked = true
        // A wrong password is refused by the server. The correct one then logs in with the same
        // result code as the code login.
        login.mBinding.btnLogin.performClick()
        awaitToast("手机号或密码错误")
        assertFalse(UserManager.isLogin())

        login.mBinding.inputPassword.setText("abc123")
        login.mBinding.btnLogin.performClick()
        assertTrue(waitFor { AccountSteps.loggedIn(login) })
        assertEquals(LoginActivity.RESULT_LOGIN, shadowOf(login).resultCode)
        assertEquals(phone, UserManager.getUser()?.phone)
    }

    @Test
    fun theHelpCentreSendsASignedOutUserToLogInThenToCancelling() {
        val page = Robolectric.buildActivity(UserHelpCenterActivity::class.java).setup().get()
        // While signed out, the cancel entry first opens login. The login result is handed back by
        // hand, because the login screen exists here only as an intent. On that result the page
        // goes on to open the cancelling screen.
        page.mBinding.b.performClick()
        val login = shadowOf(page).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        shadowOf(page).receiveResult(login, LoginActivity.RESULT_LOGIN, null)
        assertEquals(UserDeleteAccountActivity::class.java.name, shadowOf(page).nextStartedActivity?.component?.className)
    }

    @Test
    fun cancellingTheAccountWaitsForTheReadingThenLogsOut() {
        val phone = AccountSteps.login()
        val oldSign = CacheManager.lastSign
        val page = Robolectric.buildActivity(UserDeleteAccountActivity::class.java).setup().get()
        val confirm = page.mBinding.btDeleteConfirm
        // Idling once runs the countdown's first step, so the confirm button reads nine and can't
        // be clicked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请阅读（9）", confirm.text.toString())
        assertFalse(confirm.isClickable)
        // Advancing the looper clock by ten seconds runs the countdown out, which relabels the
        // button and makes it clickable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals("确定", confirm.text.toString())
        assertTrue(confirm.isClickable)
        confirm.performClick()
        // Confirming hides the reading tip. After back, the page finishes, with the user gone from
        // the app and from the server.
        assertEquals(View.GONE, page.mBinding.flTipArea.visibility)

        page.mBinding.tbBack.performClick()
        assertTrue(waitFor { page.isFinishing })
        assertFalse(UserManager.isLogin())
        assertNull(appUser())
        assertNull(serverUser(phone))
        // Cancelling replaces the stored sign with a new, non-blank one.
        assertNotEquals(oldSign, CacheManager.lastSign)
        assertTrue(CacheManager.lastSign.isNotBlank())
    }

    @Test
    fun theLoginGateOpensLoginUntilAUserIsLoggedIn() {
        val settings = Robolectric.buildActivity(UserSettingActivity::class.java).setup().get()
        // While signed out, the user-info entry opens login. After a login, the same entry opens
        // the edit screen.
        settings.findViewById<View>(R.id.tv_user_info).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)

        AccountSteps.login()
        settings.findViewById<View>(R.id.tv_user_info).performClick()
        assertEquals(UserInfoEditActivity::class.java.name, nextStarted()?.component?.className)
    }
}
