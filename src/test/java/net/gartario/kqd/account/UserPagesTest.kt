/*
 * Drives the account screens under Robolectric: each test builds an activity, fills its views,
 * clicks, then checks the screen and also the stub server's records or the local user and cache
 * stores. AccountSteps.start runs before every test and TestHost.end after it, so each test begins
 * from the state those helpers set up. Most checks poll with waitFor, because the screens change
 * only after their network calls return. Intents started through the application are read one at a
 * time through nextStarted, and each read consumes one. openMine hands back a lookup rather than
 * the fragment itself, so every read sees the fragment that is currently attached.
 */
package net.gartario.kqd.account

import android.app.AppOpsManager
import android.content.Intent
import android.graphics.Rect
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.gartario.kqd.R
import net.gartario.kqd.TestHost
import net.gartario.kqd.TestHost.find
import net.gartario.kqd.TestHost.waitFor
import net.gartario.kqd.account.AccountSteps.awaitCode
import net.gartario.kqd.account.AccountSteps.loginByCode
import net.gartario.kqd.account.AccountSteps.newPhone
import net.gartario.kqd.account.AccountSteps.serverUser
import net.gartario.kqd.base.App
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.ui.ip.ChangeIpActivity
import net.gartario.kqd.ui.login.ForgetPasswordActivity
import net.gartario.kqd.ui.login.LoginActivity
import net.gartario.kqd.ui.login.SetPasswordActivity
import net.gartario.kqd.ui.login.other.LoginProtocolActivity
import net.gartario.kqd.ui.main.MainActivity
import net.gartario.kqd.ui.main.mine.MineFragment
import net.gartario.kqd.ui.main.mine.feedback.FeedBackActivity
import net.gartario.kqd.ui.main.mine.nick.UpdateUserNameActivity
import net.gartario.kqd.ui.main.mine.password.UpdatePasswordActivity
import net.gartario.kqd.ui.main.mine.profile.UpdateUserProfileActivity
import net.gartario.kqd.ui.main.mine.setting.UserSettingActivity
import net.gartario.kqd.ui.main.mine.userinfo.UserInfoEditActivity
import net.gartario.kqd.ui.setting.SettingActivity
import net.gartario.kqd.ui.splash.SplashActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/** The Mine tab and the pages of the user's account, each through its own screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UserPagesTest {

    @Before
    fun start() = AccountSteps.start()

    /**
     * JUnit runs this even when a test's assertion throws, so the host is always torn down before
     * the next test.
     */
    @After
    fun end() = TestHost.end()

    /**
     * Takes the next intent the application recorded as started and removes it from Robolectric's
     * record; it returns null once none are left, so two calls read two different starts.
     */
    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The main screen on its 我的 tab; gives the tab's fragment as it is at each call. */
    private fun openMine(): () -> MineFragment? {
        // setup() takes the activity through create, start and resume, so the bottom navigation
        // and its fragments exist before the tab is switched.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId goes through the view's own selection handling, as a tap does;
        // callers still wait for MineFragment rather than assume it is attached at once.
        main.find(BottomNavigationView::class.java)!!.selectedItemId = R.id.navigation_profile
        // Each call searches the fragment manager again; firstOrNull gives null until a
        // MineFragment has been added.
        return { main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull() }
    }

    @Test
    fun theMineTabShowsTheUserWhoLogsInFromIt() {
        val mine = openMine()
        // With no user logged in, the nick row reads 登录/注册; the view is checked first so the
        // binding is read only once the fragment has a view.
        assertTrue(waitFor { mine()?.view != null && mine()!!.mBinding.tvNick.text.toString() == "登录/注册" })
        // Opened with no user, the tab leaves the login to the user's tap.
        assertFalse(waitFor(3_000) { generateSequence { nextStarted() }.any { it.component?.className == LoginActivity::class.java.name } })

        // The three-second check above pulls started intents until none are left, so the queue is
        // empty and the next read returns only what this click started.
        mine()!!.mBinding.btnLogin.performClick()
        val intent = nextStarted()
        assertEquals(LoginActivity::class.java.name, intent.component?.className)
        val phone = newPhone()
        // LoginActivity is built from the captured intent, so it receives whatever extras the Mine
        // tab put in.
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        login.loginByCode(phone)
        val binding = mine()!!.mBinding
        // The default nick is 用户 followed by the phone's last four digits, so a phone ending in
        // 5678 must show 用户5678; binding was taken once, so the check passes only if the same
        // fragment updates its own views.
        assertTrue(waitFor { AccountSteps.loggedIn(login) && binding.tvNick.text.toString() == "用户" + phone.takeLast(4) })
        // A new user has no profile and no membership, so both rows keep their empty-state texts.
        assertEquals("暂无简介", binding.tvProfile.text.toString())
        assertEquals("去开通", binding.tvRenewal.text.toString())
    }

    /** A VIP's member card: 会员权益 lies beside the icon and the expiry date, over neither. */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theMemberCardLabelLiesBesideTheIconAndTheExpiry() {
        // The user is made a member before openMine, so the tab loads a member card from the
        // start.
        TestHost.makeVip(TestHost.login())
        val mine = openMine()
        // The wait also requires a nonzero width and no pending layout, because bounds read before
        // layout are all zero and could never intersect, which would let the checks below pass
        // without testing anything.
        assertTrue(waitFor { mine()?.view != null && mine()!!.mBinding.tvEnd.let { it.isShown && it.text.endsWith("到期") && it.width > 0 && !it.isLayoutRequested } })
        // left, top, right and bottom are relative to each view's own parent, so these rectangles
        // compare correctly only for views in the same parent.
        val bounds = { v: View -> Rect(v.left, v.top, v.right, v.bottom) }
        with(mine()!!.mBinding) {
            // Rect.intersects needs a positive overlap on both axes, so rectangles that merely
            // share an edge count as separate and the label may sit flush against the icon.
            assertFalse(Rect.intersects(bounds(btnRenewal), bounds(ivVipDiamond)))
            assertFalse(Rect.intersects(bounds(btnRenewal), bounds(tvEnd)))
        }
    }

    @Test
    fun theSettingsRowOpensTheServerAddress() {
        val settings = Robolectric.buildActivity(UserSettingActivity::class.java).setup().get()
        val row = settings.findViewById<TextView>(R.id.tv_change_ip)
        // The expected text is read through the activity, so it comes from the same resources and
        // configuration the row uses.
        assertEquals(settings.getString(R.string.changeIp), row.text.toString())
        row.performClick()
        // The screen starts ChangeIpActivity through the application, so its intent appears in the
        // queue that nextStarted reads.
        assertEquals(ChangeIpActivity::class.java.name, nextStarted().component?.className)
    }

    @Test
    fun theNickIsChanged() {
        // The returned phone is the key that serverUser looks the account up by.
        val phone = AccountSteps.login()
        val page = Robolectric.buildActivity(UpdateUserNameActivity::class.java).setup().get()
        page.mBinding.a.setText("球迷老张")
        page.mBinding.c.performClick()
        // The page finishing is taken as the sign that the save has returned; the new nick is then
        // checked on the stub server, in UserManager and in the app-level user.
        assertTrue(waitFor { page.isFinishing })
        assertEquals("球迷老张", serverUser(phone)!!.nick)
        assertEquals("球迷老张", UserManager.getUser()!!.nick)
        assertEquals("球迷老张", AccountSteps.appUser()!!.nick)
    }

    @Test
    fun theAlbumOpensWithStorageAccessAndAsksWithoutIt() {
        AccountSteps.login()
        // Registers an external storage directory with the shadow environment before the page is
        // built.
        ShadowEnvironment.addExternalDir("external")
        val page = Robolectric.buildActivity(UserInfoEditActivity::class.java).setup().get()
        // Each call opens the avatar popup and taps its album item; the popup is taken as the
        // latest one the application showed.
        val album = {
            page.mBinding.headImgRl.performClick()
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tv_album).performClick()
        }
        album()
        // With the default access the album starts an ACTION_PICK for a result; reading it also
        // removes it, so the null check later sees only starts made after this point.
        assertEquals(Intent.ACTION_PICK, shadowOf(page).nextStartedActivityForResult.intent.action)

        // Without all-files access the album first says what it needs.
        val app = RuntimeEnvironment.getApplication()
        // MODE_IGNORED for MANAGE_EXTERNAL_STORAGE, for this app's uid and package, removes
        // all-files access.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_IGNORED)
        album()
        // The dialog must mention 相册功能, and no pick may have been started along with it.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString().contains("相册功能"))
        assertNull(shadowOf(page).nextStartedActivityForResult)
    }

    @Test
    fun theProfileIsChanged() {
        val phone = AccountSteps.login()
        val page = Robolectric.buildActivity(UpdateUserProfileActivity::class.java).setup().get()
        page.mBinding.etContent.setText("只看英超")
        // The save control is the right-hand text in the title bar, not a button in the page body.
        page.mBinding.titleBar.binding.tvRight.performClick()
        assertTrue(waitFor { page.isFinishing })
        assertEquals("只看英超", serverUser(phone)!!.profile)
        assertEquals("只看英超", UserManager.getUser()!!.profile)
    }

    @Test
    fun theLoggedInUserSetsAPasswordThenChangesIt() {
        val phone = AccountSteps.login()
        val set = Robolectric.buildActivity(SetPasswordActivity::class.java).setup().get()
        // For a logged-in user the phone row is hidden, so only the two password fields are
        // filled.
        assertEquals(View.GONE, set.findViewById<View>(R.id.ll_phone).visibility)
        set.findViewById<EditText>(R.id.et_password).setText("abc123")
        set.findViewById<EditText>(R.id.et_password_again).setText("abc123")
        set.findViewById<View>(R.id.btn_save).performClick()
        assertTrue(waitFor { set.isFinishing })
        // The stub server stores the password as typed, so it is compared directly.
        assertEquals("abc123", serverUser(phone)!!.password)

        val change = Robolectric.buildActivity(UpdatePasswordActivity::class.java).setup().get()
        change.mBinding.etOldPassword.setText("abc123")
        // The old password is checked on its own click, and the new-password group becomes visible
        // only after that check.
        change.mBinding.btnCheckOldPassword.performClick()
        assertTrue(waitFor { change.mBinding.llNewPassword.visibility == View.VISIBLE })
        change.mBinding.etNewPassword.setText("xyz789")
        change.mBinding.etConfirmPassword.setText("xyz789")
        change.mBinding.btnConfirmNewPassword.performClick()
        // A password change logs the user out: the stub holds the new password and UserManager no
        // longer reports a login.
        assertTrue(waitFor { change.mBinding.llJumpLogin.visibility == View.VISIBLE })
        assertEquals("xyz789", serverUser(phone)!!.password)
        assertFalse(UserManager.isLogin())

        // Tapping the jump button starts LoginActivity and finishes this page.
        change.mBinding.btnJumpLogin.performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(change.isFinishing)
    }

    @Test
    fun aPhoneProvenByItsCodeGetsAPassword() {
        // No one is logged in here, so the page is filled through its phone and code fields.
        val phone = newPhone()
        val set = Robolectric.buildActivity(SetPasswordActivity::class.java).setup().get()
        set.findViewById<EditText>(R.id.et_phone).setText(phone)
        // awaitCode performs the click and returns the SMS code the stub server issued for this
        // phone.
        val code = awaitCode(phone) { set.findViewById<View>(R.id.tv_get_code).performClick() }
        set.findViewById<EditText>(R.id.et_code).setText(code)
        set.findViewById<EditText>(R.id.et_password).setText("abc123")
        set.findViewById<EditText>(R.id.et_password_again).setText("abc123")
        set.findViewById<View>(R.id.btn_save).performClick()
        assertTrue(waitFor { set.isFinishing })
        assertEquals("abc123", serverUser(phone)!!.password)
    }

    @Test
    fun aForgottenPasswordIsResetByTheSmsCode() {
        val phone = AccountSteps.login()
        // Logging in first creates the account on the server, and logging out leaves the reset
        // page to be used as a guest.
        UserManager.logout()
        val page = Robolectric.buildActivity(ForgetPasswordActivity::class.java).setup().get()
        page.mBinding.etPhone.setText(phone)
        val code = awaitCode(phone) { page.mBinding.btnNext.performClick() }
        // The code and password part of the page appears only after the request from the next-step
        // click returns.
        assertTrue(waitFor { page.mBinding.etSmsCode.visibility == View.VISIBLE })
        page.mBinding.etCode.setText(code)
        // Only the confirm field is filled, and new456 is the password the server must end up
        // holding.
        page.mBinding.etConfirmPassword.setText("new456")
        page.mBinding.btnConfirm.performClick()
        assertTrue(waitFor { page.isFinishing })
        assertEquals("new456", serverUser(phone)!!.password)
    }

    @Test
    fun feedbackReachesTheServer() {
        val page = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        // The phone number only makes the text unique, so single() below finds this test's
        // feedback and nothing else.
        val text = "比分刷新慢 " + newPhone()
        page.findViewById<EditText>(R.id.et_feedback).setText(text)
        page.findViewById<EditText>(R.id.et_contact).setText("qq 12345")
        page.findViewById<View>(R.id.btn_submit).performClick()
        assertTrue(waitFor { page.isFinishing })
        // The read holds the store's monitor, so it cannot interleave with any writer that
        // synchronizes on the same object.
        val sent = synchronized(TestHost.server.store) { TestHost.server.store.feedback.single { it["feedback"] == text } }
        assertEquals("qq 12345", sent["contact"])
        assertEquals(1, sent["type"])
    }

    @Test
    fun theSplashLinkOpensTheServiceAgreement() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val link = splash.findViewById<TextView>(R.id.tv_agreement)
        val text = link.text as Spanned
        // indexOf gives the first character of 服务协议, and the clickable span covering that
        // character is the link.
        val start = text.indexOf("服务协议")
        // single() fails when no span covers that character or more than one does; onClick is
        // called directly instead of simulating a touch.
        text.getSpans(start, start + 1, ClickableSpan::class.java).single().onClick(link)
        val intent = nextStarted()
        assertEquals(LoginProtocolActivity::class.java.name, intent.component?.className)

        val page = Robolectric.buildActivity(LoginProtocolActivity::class.java, intent).setup().get()
        // The page's content must be the full agreement_service string, which shows that the
        // intent selected the service agreement.
        assertEquals(page.getString(R.string.agreement_service), page.findViewById<TextView>(R.id.tv_content).text.toString())
    }

    @Test
    fun settingsAreStoredOnceTheServerTakesThem() {
        // The session sign must be in place first, because the settings are read back below from
        // the server's session stored under CacheManager.lastSign.
        App.appViewModel.fetchLoginCheck()
        assertTrue(waitFor { CacheManager.lastSign.isNotEmpty() })
        val page = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val sound = page.findViewById<CheckBox>(R.id.cb_sound)
        // Sound starts switched on.
        assertTrue(sound.isChecked)
        sound.performClick()
        // getPreferenceConfig is given 1 as its default, so the wait passes only once 0 has
        // actually been stored.
        assertTrue(waitFor { CacheManager.getPreferenceConfig("sys_sound", 1) == 0 })

        page.findViewById<View>(R.id.row_range).performClick()
        // tv_info in the latest dialog is the option stored as 2 and labelled 关注的比赛 below.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_info).performClick()
        assertTrue(waitFor { CacheManager.getPreferenceConfig("sys_prompt_range", 1) == 2 })
        val session = synchronized(TestHost.server.store) { TestHost.server.store.sessions[CacheManager.lastSign]!!.settings }
        // Only these two keys are compared, so any other settings in the session do not affect the
        // check.
        assertEquals(mapOf("sys_sound" to 0, "sys_prompt_range" to 2), session.filterKeys { it in setOf("sys_sound", "sys_prompt_range") })

        // A fresh page must load its state from what was stored: sound off and the range label
        // 关注的比赛.
        val again = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertFalse(again.findViewById<CheckBox>(R.id.cb_sound).isChecked)
        assertEquals("关注的比赛", again.findViewById<TextView>(R.id.tv_range_value).text.toString())
    }
}
