/*
 * Tests the rules of the data layer against the stub server. These are how handleResponse routes
 * success and errors, what the app does on the session answer codes -1001, 1001 and 2000, and how
 * each socket message type maps onto a LiveData of App.appViewModel. Signs come from
 * anonymousSign(), which asks the server for a new one and stores it as the app's sign. logIn()
 * builds on anonymousSign() by logging a generated phone in with the SMS code the server recorded.
 * knows() reads the server's sessions under the store lock, which shows whether a sign is one the
 * server gave out.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.ext.handleResponse
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import net.gartario.kqd.TestHost
import net.gartario.kqd.base.App
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.ui.login.LoginActivity
import net.gartario.kqd.ui.topic.UserMyTopicActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The rules the data layer rests on: answer routing, the session codes, the socket's message types. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DataRulesTest {

    @Before
    fun start() = TestHost.startApp()

    @After
    fun end() = TestHost.end()

    private val server get() = TestHost.server

    /**
     * The store is locked because the server thread writes sessions concurrently.
     */
    private fun knows(sign: String) = synchronized(server.store) { server.store.sessions.containsKey(sign) }

    /** A new anonymous sign from the server, stored as the app's. */
    private fun anonymousSign(): String =
        runBlocking { DataRepository.getLoginCheck("", "", "", 1) }.data.sign.also { CacheManager.setLastSign(it) }

    /** Logs a new phone in by SMS code on a new sign, stored as the app's; returns the phone. */
    private fun logIn(): String {
        // The phone is "1372" plus the low seven digits of nanoTime, padded with zeros; for
        // example, a remainder of 42 gives "13720000042".
        val phone = "1372" + (System.nanoTime() % 10_000_000).toString().padStart(7, '0')
        val sign = anonymousSign()
        runBlocking {
            DataRepository.getAppSmsSend(sign, phone, 1)
            // smsCode returns the code the stub server recorded for this phone, and the login must
            // answer 200.
            assertEquals(200, DataRepository.getLoginByCode(sign, phone, server.smsCode(phone)!!).code)
        }
        return phone
    }

    @Test
    fun handleResponseRunsSuccessOrErrorAndSendsUnhandledErrorsToErrorResponse() {
        val vm = App.appViewModel
        // A known key gives a successful answer, while an empty key gives an error answer.
        val ok = runBlocking { DataRepository.getAppSettingConfig("", "sys_lang", 2) }
        val bad = runBlocking { DataRepository.getAppSettingConfig("", "", 2) }
        val seen = ArrayList<String>()
        runBlocking {
            // On success only the success block runs, so "error" is never added.
            vm.handleResponse(ok, { seen += "success" }, { seen += "error"; false })
            // An error handler that returns true marks the error as handled, so nothing reaches
            // errorResponse.
            vm.handleResponse(bad, { seen += "success" }, { seen += "handled"; true })
        }
        assertEquals(listOf("success", "handled"), seen)
        assertNull(vm.errorResponse.value)
        // Without an error handler, the failed answer itself, the same object, is put into
        // errorResponse.
        runBlocking { vm.handleResponse(bad, { seen += "success" }) }
        assertSame(bad, vm.errorResponse.value)
    }

    @Test
    fun aScreenAnsweredMinus1001OpensTheLoginScreen() {
        // The sign is anonymous, so the topics request is answered -1001 and the screen must start
        // LoginActivity.
        anonymousSign()
        val topics = Robolectric.buildActivity(UserMyTopicActivity::class.java).setup().get()
        assertTrue(TestHost.waitFor {
            // peekNextStartedActivity reads the next started intent without consuming it.
            shadowOf(topics).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name
        })
    }

    @Test
    fun aScreenAnswered1001KeepsTheNewSignTheServerHandsOut() {
        // The server never issued this sign, so it answers 1001 with a new one, which the app must
        // store in place of the old sign.
        CacheManager.setLastSign("sign-the-server-never-gave")
        Robolectric.buildActivity(UserMyTopicActivity::class.java).setup()
        assertTrue(TestHost.waitFor { CacheManager.lastSign != "sign-the-server-never-gave" })
        // The stored replacement must be a sign the server has a session for.
        assertTrue(knows(CacheManager.lastSign))
    }

    @Test
    fun fetchUserDataLogsOutLocallyWhenTheServerAnswers2000() {
        val phone = logIn()
        val vm = App.appViewModel
        vm.fetchUserData()
        assertTrue(TestHost.waitFor { vm.userInfo.value?.phone == phone })
        assertEquals(phone, UserManager.getUser()?.phone)

        // Cancelling the account on the server makes the next user fetch answer 2000.
        runBlocking { DataRepository.getLoginCancellation(CacheManager.lastSign) }
        vm.fetchUserData()
        // On 2000, the app clears userInfo, logs out locally, and puts the answer in
        // errorResponse.
        assertTrue(TestHost.waitFor { vm.userInfo.value == null })
        assertFalse(UserManager.isLogin())
        assertEquals(2000, vm.errorResponse.value?.code)
    }

    @Test
    fun eachSocketMessageTypeReachesItsLiveData() {
        val vm = App.appViewModel
        vm.fetchLoginCheck()
        // The socket is known to be connected once the app's sign appears among the server's
        // socket signs.
        assertTrue(TestHost.waitFor { CacheManager.lastSign.let { it.isNotEmpty() && it in server.socketSigns() } })
        val frames = mapOf(
            "live_score" to """{"id":"r1","op":2,"kind":3,"schedule_id":990011,"if_home":1,"happen_time":12,"player_name":"甲"}""",
            "match_event" to """{"event_type":4,"id":"r2","op":3,"schedule_id":990012,"player_name":"乙","player2_name":"丙"}""",
            "match_state" to """{"schedule_id":990013,"match_state":3,"start_time_1":1700000000,"start_time_3":1700003600}""",
            "basket_live_score" to """{"id":"r4","schedule_id":990014,"if_home":0,"score":3}""",
            "check_update" to """{"is_update":1,"title":"新版本","apkinfo":{"version":"9.9","url":"u"}}""",
            "live_alert" to """{"schedule_id":990016,"content":"提醒"}""",
            "score_event" to """{}""",
            "score_event_sub" to """{"schedule_id":990018,"home_score":"2","away_score":"1"}""",
            "player_count" to """{"schedule_id":"990019","player_name":"丁","score":"8"}""",
        )
        // mapOf keeps insertion order, so the frames are pushed in the order listed, ending with
        // player_count.
        frames.forEach { (type, json) -> server.pushForTest(type, JsonParser.parseString(json).asJsonObject) }
        // player_count is the last frame pushed; score_event's empty object must still produce a
        // non-null value.
        assertTrue(TestHost.waitFor { vm.playerCount.value != null && vm.scoreEvent.value != null })

        // JSON keys and bean fields differ: "id" lands in event_id, "op" in operation, and for
        // match_event "event_type" lands in kind.
        vm.liveScore.value!!.run { assertEquals(listOf("r1", 2, 3, 990011, 1, 12, "甲"), listOf(event_id, operation, kind, schedule_id, if_home, happen_time, player_name)) }
        vm.matchEvent.value!!.run { assertEquals(listOf("r2", 3, 4, 990012, "乙", "丙"), listOf(event_id, operation, kind, schedule_id, player_name, player2_name)) }
        vm.matchState.value!!.run { assertEquals("990013 3 1700000000 1700003600", "$schedule_id $match_state $start_time_1 $start_time_3") }
        vm.basketLiveScore.value!!.run { assertEquals(listOf("r4", 990014, 0, 3), listOf(id, schedule_id, if_home, score)) }
        vm.checkUpdate.value!!.run { assertEquals(listOf(1, "新版本", "9.9"), listOf(is_update, title, apkinfo.version)) }
        assertEquals("提醒", vm.liveAlert.value!!.content)
        assertEquals("1", vm.scoreEventSub.value!!.away_score)
        assertEquals("丁", vm.playerCount.value!!.player_name)
    }
}
