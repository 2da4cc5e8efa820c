/*
 * Checks that the account screens refuse bad input before any request is made, and that the server
 * refuses a taken number or a wrong old password. Each test starts logged out and takes a new
 * phone number, so server users made by one test do not clash with another's. Refusals made by the
 * screen itself are read at once with lastToast. Refusals that need the server's reply are awaited
 * with awaitToast, because that toast only appears once the main looper handles the answer.
 */
package net.gartario.kqd.account

import android.view.View
import android.widget.EditText
import net.gartario.kqd.R
import net.gartario.kqd.TestHost
import net.gartario.kqd.TestHost.waitFor
import net.gartario.kqd.account.AccountSteps.awaitToast
import net.gartario.kqd.account.AccountSteps.lastToast
import net.gartario.kqd.account.AccountSteps.newPhone
import net.gartario.kqd.account.AccountSteps.serverUser
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.ui.login.SetPasswordActivity
import net.gartario.kqd.ui.login.register.RegisterActivity
import net.gartario.kqd.ui.main.mine.nick.UpdateUserNameActivity
import net.gartario.kqd.ui.main.mine.password.UpdatePasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** The checks the account screens and the server's account calls make before they act. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountRulesTest {

    @Before
    fun start() = AccountSteps.start()

    @After
    fun end() = TestHost.end()

    @Test
    fun theLoginScreenChecksItsFieldsBeforeAsking() {
        val phone = newPhone()
        val login = AccountSteps.openLogin()
        // Five digits are not a phone number, so the screen refuses to send a code.
        login.mBinding.inputAccount.setText("12345")
        login.mBinding.btnSendCode.performClick()
        assertEquals("请输入正确的手机号", lastToast())

        login.mBinding.inputAccount.setText(phone)
        // With a valid number but the agreement box unchecked, the login is refused on that ground
        // first. Ticking the box moves the refusal on to the empty code field.
        login.mBinding.btnLogin.performClick()
        assertEquals("请先阅读并同意用户协议和隐私政策", lastToast())
        login.mBinding.cbAgreement.isChecked = true
        login.mBinding.btnLogin.performClick()
        assertEquals("请输入验证码", lastToast())
        // No code was ever sent: every refusal above happened before the server was asked.
        assertNull(TestHost.server.smsCode(phone))

        // Switching to password login swaps which input group is visible. The empty password is
        // then refused, and the screen stays open.
        login.mBinding.tvSwitchLogin.performClick()
        assertEquals(View.VISIBLE, login.mBinding.passwordLayout.visibility)
        assertEquals(View.GONE, login.mBinding.phoneLayout.visibility)
        login.mBinding.btnLogin.performClick()
        assertEquals("请输入密码", lastToast())
        assertFalse(login.isFinishing)
    }

    @Test
    fun registrationIsRefusedForMismatchedOrShortPasswordsAndATakenNumber() {
        val phone = newPhone()
        // Each call builds a fresh register screen for the same phone, so no typed state carries
        // over from an earlier page.
        fun register(password: String, again: String): RegisterActivity {
            val page = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
            page.findViewById<EditText>(R.id.et_phone).setText(phone)
            page.findViewById<EditText>(R.id.et_password).setText(password)
            page.findViewById<EditText>(R.id.et_password_again).setText(again)
            page.findViewById<View>(R.id.btn_register).performClick()
            return page
        }
        val mismatched = register("abc123", "abc321")
        awaitToast("两次输入的密码不一致")
        assertFalse(mismatched.isFinishing)
        // A three-character password is refused as too short, like the mismatch above, on the
        // screen.
        register("abc", "abc")
        awaitToast("密码至少6位")
        // Neither refusal created a server user for the number.
        assertNull(serverUser(phone))

        val registered = register("abc123", "abc123")
        assertTrue(waitFor { registered.isFinishing })
        // Registering the same number again is refused by the server, and the stored password
        // stays the one from the first registration.
        register("xyz789", "xyz789")
        awaitToast("该账号已注册")
        assertEquals("abc123", serverUser(phone)!!.password)
    }

    @Test
    fun setPasswordChecksTheTwoEntriesAndAsksBeforeLeavingThem() {
        // Opened while logged out, the page passes the matching check on the second try and then
        // refuses because no phone or code is given.
        val page = Robolectric.buildActivity(SetPasswordActivity::class.java).setup().get()
        page.findViewById<EditText>(R.id.et_password).setText("abc123")
        page.findViewById<EditText>(R.id.et_password_again).setText("abc124")
        page.findViewById<View>(R.id.btn_save).performClick()
        assertEquals("两次输入不一致", lastToast())
        page.findViewById<EditText>(R.id.et_password_again).setText("abc123")
        page.findViewById<View>(R.id.btn_save).performClick()
        assertEquals("请输入手机号和验证码", lastToast())

        // Back first opens a dialog instead of finishing. Its continue button keeps the page, and
        // the exit button on a second back finishes it.
        page.onBackPressed()
        assertFalse(page.isFinishing)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tv_continue).performClick()
        assertFalse(page.isFinishing)
        page.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_exit).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun aWrongOldPasswordOrMismatchedNewOnesChangeNothing() {
        // A password is set first, so the old-password check has one to compare with. The page
        // finishes only after the server accepts the save.
        val phone = AccountSteps.login()
        val set = Robolectric.buildActivity(SetPasswordActivity::class.java).setup().get()
        set.findViewById<EditText>(R.id.et_password).setText("abc123")
        set.findViewById<EditText>(R.id.et_password_again).setText("abc123")
        set.findViewById<View>(R.id.btn_save).performClick()
        assertTrue(waitFor { set.isFinishing })
        val page = Robolectric.buildActivity(UpdatePasswordActivity::class.java).setup().get()
        // A punctuation character in the old password is refused on the screen, with no request
        // sent.
        page.mBinding.etOldPassword.setText("abc12!")
        page.mBinding.btnCheckOldPassword.performClick()
        assertEquals("不允许输入特殊符号!", lastToast())
        // A wrong old password is refused by the server, so the toast is awaited, and the
        // old-password step stays shown.
        page.mBinding.etOldPassword.setText("abc124")
        page.mBinding.btnCheckOldPassword.performClick()
        awaitToast("原密码错误")
        assertEquals(View.VISIBLE, page.mBinding.llOldPassword.visibility)

        page.mBinding.etOldPassword.setText("abc123")
        page.mBinding.btnCheckOldPassword.performClick()
        // Only a correct old password reveals the new-password step, and only after the server's
        // reply.
        assertTrue(waitFor { page.mBinding.llNewPassword.visibility == View.VISIBLE })
        page.mBinding.etNewPassword.setText("xyz789")
        page.mBinding.etConfirmPassword.setText("xyz788")
        // Mismatched new passwords are refused on the screen. The server keeps the old password,
        // and the user stays logged in.
        page.mBinding.btnConfirmNewPassword.performClick()
        assertEquals("两次输入不一致", lastToast())
        assertEquals("abc123", serverUser(phone)!!.password)
        assertTrue(UserManager.isLogin())
    }

    @Test
    fun aNickMustBeNewNonEmptyAndWithoutEmoji() {
        val phone = AccountSteps.login()
        val page = Robolectric.buildActivity(UpdateUserNameActivity::class.java).setup().get()
        // This is the nick a new user holds on the server: the fixed prefix followed by the
        // phone's last four digits, as the last assertion confirms.
        val nick = "用户" + phone.takeLast(4)
        // Empty, emoji-bearing and unchanged nicks are each refused on the screen, so the page
        // stays open and the server's nick is untouched.
        page.mBinding.a.setText("")
        page.mBinding.c.performClick()
        assertEquals("昵称为空", lastToast())
        page.mBinding.a.setText("球迷\uD83D\uDE00")
        page.mBinding.c.performClick()
        assertEquals("禁止输入Emoji类型", lastToast())
        page.mBinding.a.setText(nick)
        page.mBinding.c.performClick()
        assertEquals("请输入新的昵称", lastToast())
        assertFalse(page.isFinishing)
        assertEquals(nick, serverUser(phone)!!.nick)
    }
}
