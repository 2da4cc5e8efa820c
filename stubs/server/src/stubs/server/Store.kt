// Stand-in for the backend's storage: the data file's matches as live state, and in memory what
// the app writes (sessions, users, passwords, SMS codes, follows, posts, comments, likes...).
// Also the account calls (sign, SMS stand-in, login, passwords, profile, real name).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID

fun JsonObject.s(key: String): String = get(key)?.takeIf { !it.isJsonNull }
    ?.let { if (it.isJsonPrimitive) it.asString else it.toString() } ?: ""

fun JsonObject.i(key: String): Int = s(key).toDoubleOrNull()?.toInt() ?: 0
fun JsonObject.arr(key: String): JsonArray = getAsJsonArray(key) ?: JsonArray()
fun JsonObject.obj(key: String): JsonObject = getAsJsonObject(key) ?: JsonObject()
fun JsonArray.objs(): List<JsonObject> = map { it.asJsonObject }
fun JsonElement?.strings(): List<String> = this?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: emptyList()

fun nowSec(): Long = System.currentTimeMillis() / 1000
fun dateOf(epochSec: Long): LocalDate = Instant.ofEpochSecond(epochSec).atZone(ZoneId.systemDefault()).toLocalDate()
fun formatTime(epochSec: Long, pattern: String = "yyyy-MM-dd HH:mm:ss"): String =
    DateTimeFormatter.ofPattern(pattern).format(Instant.ofEpochSecond(epochSec).atZone(ZoneId.systemDefault()))

/** A date sent as `yyyy-MM-dd`, `yyyyMMdd` or epoch seconds; null when it is none of them. */
fun parseDate(text: String): LocalDate? {
    val t = text.trim()
    val digits = t.filter { it.isDigit() }
    return when {
        t.isEmpty() -> null
        digits.length == 8 -> runCatching { LocalDate.parse(digits, DateTimeFormatter.BASIC_ISO_DATE) }.getOrNull()
        digits.length == 10 && digits == t -> dateOf(t.toLong())
        else -> null
    }
}

/** One page of [items]; [page] counts from 1 (0 is taken as 1). */
fun <T> List<T>.page(page: Int, size: Int): List<T> = drop((maxOf(page, 1) - 1) * size).take(size)

class Session(val sign: String) {
    var user: User? = null
    val settings = HashMap<String, Int>()
    var pushToken = ""
}

class User(val id: Int, var phone: String) {
    var password = ""
    var nick = "用户" + phone.takeLast(4)
    var profile = ""
    var headimg = ""
    val regTime = nowSec()
    var vipLimit = 0L
    val follows = mapOf("FT" to LinkedHashSet<String>(), "BSK" to LinkedHashSet<String>())
    val blacklist = HashSet<String>()
    val experts = LinkedHashSet<String>()
    val pushExperts = HashSet<String>()
    var realName: Map<String, Any?>? = null
    val signins = ArrayList<LocalDate>()
    var points = 0
    val collects = LinkedHashSet<Int>()
    val urls = ArrayList<Map<String, Any>>()
    val shared = ArrayList<Map<String, Any?>>()
    val isVip get() = vipLimit > nowSec()
}

/**
 * A match of the data file with its live state (score events, state, half start times). A
 * football score is the data's `home_score`.. (matches kept without events) plus the goal events;
 * a basketball score is the sum of the data's points per quarter (`quarters`).
 */
class Match(val sport: String, val raw: JsonObject, serverStart: Long) {
    val id = raw.s("id")
    val leagueId = raw.s("league_id")
    val homeId = raw.s("home_id")
    val awayId = raw.s("away_id")
    val kickoff = serverStart + raw.i("kickoff") * 60L
    var state = raw.s("match_state")
    var startTime1 = if (state == "0") 0L else kickoff
    var startTime3 = if (state == "3" || state == "-1") kickoff + 60 * 60 else 0L
    val events: MutableList<JsonObject> = raw.arr("events").objs().map { it.deepCopy() }.toMutableList()
    val quarters = listOf("home", "away").map { side -> raw.obj("quarters").arr(side).map { it.asInt }.toMutableList() }

    val finished get() = (state.toIntOrNull() ?: 0) < 0
    val started get() = state != "0"
    val vip: JsonObject get() = raw.obj("vip")

    fun teamId(home: Boolean) = if (home) homeId else awayId

    /** The score of one side; football adds the goal events (kinds 1, 7, 8) to the data's score. */
    fun score(home: Boolean, half: Boolean = false): Int =
        if (sport == "BSK") quarters[if (home) 0 else 1].let { if (half) it.take(2) else it }.sum()
        else raw.i((if (home) "home_score" else "away_score") + if (half) "_half" else "") +
            events.count { it.i("kind") in GOALS && (it.i("if_home") == 1) == home && (!half || it.i("happen_time") <= 45) }

    fun count(home: Boolean, vararg kinds: Int) = events.count { it.i("kind") in kinds && (it.i("if_home") == 1) == home }

    /** Points scored now: they go to the quarter being played (the last one at a break). */
    fun addBasketPoints(home: Boolean, points: Int) {
        val q = quarters[if (home) 0 else 1]
        val index = (state.toIntOrNull()?.takeIf { it in 1..4 } ?: q.size) - 1
        while (q.size <= index) q += 0
        if (index >= 0) q[index] += points
    }

    /** 3 home win, 1 draw, 0 away win (the lottery's result codes); "" before the end. */
    fun result(): String = if (!finished) "" else score(true).compareTo(score(false)).let { if (it > 0) "3" else if (it == 0) "1" else "0" }

    /** Minutes played, from the half start times. */
    fun minute(): Int = when (state) {
        "1" -> ((nowSec() - startTime1) / 60).toInt().coerceIn(1, 45)
        "2" -> 45
        "3" -> (45 + (nowSec() - startTime3) / 60).toInt().coerceIn(46, 90)
        "-1" -> 90
        else -> 0
    }

    companion object {
        val GOALS = setOf(1, 7, 8)
    }
}

class Store(val server: StandInServer) {
    val start = nowSec()
    val sessions = HashMap<String, Session>()
    val users = LinkedHashMap<String, User>()
    val smsCodes = HashMap<String, String>()
    val uploads = HashMap<String, ByteArray>()
    val feedback = ArrayList<Map<String, Any?>>()
    val reports = ArrayList<Map<String, Any?>>()
    val orders = ArrayList<Map<String, Any?>>()
    val records = ArrayList<Map<String, Any?>>()
    private var nextUserId = 1001
    private var nextId = 100

    val matches: Map<String, List<Match>> = listOf("FT", "BSK").associateWith { sport ->
        server.data.obj("sports").obj(sport).arr("matches").objs().map { Match(sport, it, start) }
    }
    val posts: MutableList<JsonObject> = server.data.obj("community").arr("posts").objs()
        .map { it.deepCopy().apply { addProperty("time", start + it.i("ago") * -60L) } }.toMutableList()
    val comments: MutableList<JsonObject> = server.data.obj("community").arr("comments").objs()
        .map { it.deepCopy().apply { addProperty("time", start + it.i("ago") * -60L) } }.toMutableList()

    fun nextId(): Int = ++nextId

    fun newSession(): Session = Session(UUID.randomUUID().toString().replace("-", "")).also { sessions[it.sign] = it }

    fun match(sport: String, id: String): Match? = matches[sport]?.firstOrNull { it.id == id }
    fun anyMatch(id: String): Match? = matches.values.flatten().firstOrNull { it.id == id }

    /** Applies one pushed live event to the match it names. */
    fun applyLive(type: String, data: JsonObject) {
        val id = data.s("schedule_id").ifEmpty { data.s("id") }
        val match = anyMatch(id) ?: return
        when (type) {
            "live_score", "match_event" -> {
                val eventId = data.s("event_id").ifEmpty { data.s("id") }
                match.events.removeAll { it.s("event_id") == eventId }
                if (data.i("operation").let { it == 1 || it == 3 }) match.events += data.deepCopy()
            }
            "match_state" -> {
                match.state = data.s("match_state")
                if (match.state == "1") match.startTime1 = nowSec()
                if (match.state == "3") match.startTime3 = nowSec()
                data.addProperty("start_time_1", match.startTime1)
                data.addProperty("start_time_3", match.startTime3)
            }
            "basket_live_score" -> match.addBasketPoints(data.i("if_home") == 1, data.i("score"))
        }
    }

    /** The author of a post or comment: a user of the data file or of the app. */
    fun author(userId: String): Map<String, Any> {
        users.values.firstOrNull { it.id.toString() == userId }?.let {
            return mapOf("nick" to it.nick, "headimg" to it.headimg, "ip" to "", "isVip" to if (it.isVip) 1 else 0)
        }
        val u = server.data.obj("community").arr("users").objs().firstOrNull { it.s("id") == userId }
            ?: server.data.arr("experts").objs().firstOrNull { it.s("user_id2") == userId }
        return mapOf("nick" to (u?.s("nick") ?: ""), "headimg" to (u?.s("headimg") ?: ""), "ip" to (u?.s("ip") ?: ""), "isVip" to 0)
    }

    fun saveUpload(upload: Upload): String {
        val name = "${nextId()}_${upload.fileName.replace(Regex("[^A-Za-z0-9._-]"), "_")}"
        uploads[name] = upload.bytes
        return server.baseUrl + "upload/" + name
    }

    fun userInfo(u: User): Map<String, Any?> = linkedMapOf(
        "uid" to u.id, "id" to u.id, "nick" to u.nick, "phone" to u.phone, "headimg" to u.headimg, "profile" to u.profile,
        "reg_time" to formatTime(u.regTime, "yyyy-MM-dd"), "is_vip" to if (u.isVip) 1 else 0,
        "vip_limit" to if (u.vipLimit > 0) u.vipLimit.toString() else "0",
        "is_use_free" to 0, "is_use_renew" to 0, "signin" to if (LocalDate.now() in u.signins) "1" else "0",
    )

    // --- SMS stand-in: nothing is sent; the code is kept and logged ---

    private fun checkCode(phone: String, code: String) {
        if (phone.isEmpty() || code.isEmpty() || smsCodes[phone] != code.trim()) throw Fail(400, "验证码错误")
    }

    private fun login(call: Call, user: User): Map<String, Any?> {
        val session = call.session ?: newSession()
        session.user = user
        call.cookieOut = session.sign
        return userInfo(user) + ("sign" to session.sign)
    }

    private fun checkPassword(password: String, again: String? = null) {
        if (password.length < 6) throw Fail(400, "密码至少6位")
        if (again != null && again != password) throw Fail(400, "两次输入的密码不一致")
    }

    fun routes(): Map<String, (Call) -> Any?> = mapOf(
        "getLoginCheck" to { c ->
            val session = sessions[c.str("sign").trim()] ?: newSession()
            c.cookieOut = session.sign
            val app = server.data.obj("app")
            linkedMapOf(
                "sign" to session.sign, "socket_ip" to server.host, "socket_port" to server.port,
                "uid" to (session.user?.id ?: 0), "app_update" to app.obj("app_update"),
                "focuse_count" to (session.user?.follows?.get("FT")?.size ?: 0),
                "basketball_focuse_count" to (session.user?.follows?.get("BSK")?.size ?: 0),
                "cfg_ads_mulit" to server.withPictures(app.obj("cfg_ads_mulit")), "cfg_alert_mulit" to server.withPictures(app.obj("cfg_alert_mulit")),
            )
        },
        "getUserData" to { c -> userInfo(c.userOrNull() ?: throw Fail(2000, "未登录")) },
        "setAppSettingPush" to { c -> c.session?.pushToken = c.str("token"); emptyMap<String, Any>() },
        "getAppSettingConfig" to { c ->
            val key = c.str("key").trim()
            if (key.isEmpty()) throw Fail(400, "缺少设置项")
            val defaults = server.data.obj("app").obj("settings")
            c.session?.settings?.put(key, c.int("valInt", "val"))
            (defaults.keySet() + key).associateWith { c.session?.settings?.get(it) ?: defaults.i(it) }
        },
        "getAppCoolRecord" to { c ->
            records += mapOf("type" to c.int("type"), "imei" to c.str("imei"), "ouid" to c.str("ouid"), "time" to nowSec())
            emptyMap<String, Any>()
        },
        "getAppSmsSend" to { c ->
            val phone = c.str("phone").trim()
            if (!phone.matches(Regex("1\\d{10}"))) throw Fail(400, "手机号不正确")
            val code = (100000..999999).random().toString()
            smsCodes[phone] = code
            server.log("SMS to $phone (type ${c.int("type")}): code $code")
            mapOf("countdown" to server.data.obj("app").i("sms_countdown"))
        },
        "getLoginByCode" to { c ->
            val phone = c.str("phone").trim()
            checkCode(phone, c.str("code"))
            login(c, users.getOrPut(phone) { User(nextUserId++, phone) })
        },
        "getLoginByPwd" to { c ->
            val user = users[c.str("phone").trim()]
            if (user == null || user.password.isEmpty() || user.password != c.str("password")) throw Fail(400, "手机号或密码错误")
            login(c, user)
        },
        "login" to { c ->
            val user = users[c.str("username", "phone").trim()]
            if (user == null || user.password.isEmpty() || user.password != c.str("pwd", "password")) throw Fail(400, "账号或密码错误")
            login(c, user)
        },
        "register" to { c ->
            val phone = c.str("username", "phone").trim()
            if (phone.isEmpty()) throw Fail(400, "请输入账号")
            if (users.containsKey(phone)) throw Fail(400, "该账号已注册")
            val password = c.str("pwd", "password")
            checkPassword(password, c.str("pwdSure", "repassword", "password2"))
            val user = User(nextUserId++, phone).also { it.password = password; users[phone] = it }
            userInfo(user)
        },
        "getLoginSetPassword" to { c ->
            val phone = c.str("phone").trim()
            checkCode(phone, c.str("code"))
            checkPassword(c.str("password"), c.str("password2"))
            users.getOrPut(phone) { User(nextUserId++, phone) }.password = c.str("password")
            emptyMap<String, Any>()
        },
        "setResetPassword" to { c ->
            val phone = c.str("phone").trim()
            checkCode(phone, c.str("code"))
            checkPassword(c.str("password"))
            (users[phone] ?: throw Fail(400, "该手机号未注册")).password = c.str("password")
            emptyMap<String, Any>()
        },
        "setPasswordOnly" to { c -> checkPassword(c.str("password")); c.user().password = c.str("password"); emptyMap<String, Any>() },
        "getLoginCancellation" to { c ->
            val user = c.user()
            users.remove(user.phone)
            sessions.values.filter { it.user === user }.forEach { it.user = null }
            emptyMap<String, Any>()
        },
        "userCheckOldPassword" to { c ->
            if (c.user().password != c.str("oldPass")) throw Fail(400, "原密码错误")
            emptyMap<String, Any>()
        },
        "userSetNewPassword" to { c ->
            val user = c.user()
            if (user.password != c.str("oldPass")) throw Fail(400, "原密码错误")
            checkPassword(c.str("newPass"), c.str("newPass2"))
            user.password = c.str("newPass")
            emptyMap<String, Any>()
        },
        "userCheckOldPhone" to { c ->
            val user = c.user()
            if (c.str("phone").trim() != user.phone) throw Fail(400, "不是当前绑定的手机号")
            checkCode(user.phone, c.str("code"))
            emptyMap<String, Any>()
        },
        "userSetNewPhone" to { c ->
            val user = c.user()
            if (c.str("phone").trim() != user.phone) throw Fail(400, "不是当前绑定的手机号")
            checkCode(user.phone, c.str("code"))
            val phone2 = c.str("phone2").trim()
            checkCode(phone2, c.str("code2"))
            if (users.containsKey(phone2)) throw Fail(400, "该手机号已注册")
            users.remove(user.phone)
            user.phone = phone2
            users[phone2] = user
            userInfo(user)
        },
        "setUpdateUserNick" to { c ->
            val nick = c.str("nick").trim()
            if (nick.isEmpty()) throw Fail(400, "昵称不能为空")
            c.user().nick = nick
            userInfo(c.user())
        },
        "setUpdateUserProfile" to { c -> c.user().profile = c.str("profile"); userInfo(c.user()) },
        "setUserHeadimg" to { c ->
            val user = c.user()
            user.headimg = saveUpload(c.files.firstOrNull() ?: throw Fail(400, "请选择图片"))
            user.headimg
        },
        "getDiamoRealname" to { c ->
            c.user().realName?.filterKeys { it != "files" } ?: mapOf("type" to 3, "realname" to "", "idcard" to "", "reason" to "")
        },
        "getDiamoCheckRealname" to { c -> checkCode(c.user().phone, c.str("code")); emptyMap<String, Any>() },
        "getDiamoAddRealname" to { c ->
            val user = c.user()
            checkCode(user.phone, c.str("code"))
            if (c.str("realname").isBlank() || !c.str("idcard").matches(Regex("\\d{17}[\\dXx]"))) throw Fail(400, "姓名或身份证号不正确")
            if (c.files.size < 2) throw Fail(400, "请上传身份证正反面")
            user.realName = mapOf(
                "type" to 1, "realname" to c.str("realname"), "idcard" to c.str("idcard"), "reason" to "",
                "files" to c.files.map { saveUpload(it) },
            )
            emptyMap<String, Any>()
        },
    )
}
