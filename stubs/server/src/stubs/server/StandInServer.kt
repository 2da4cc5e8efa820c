// Stand-in for the app's backend server, which can't be had: every service method of the app's
// Retrofit interfaces (`POST /api/<methodName>`) answered from a data file, plus the live-score
// websocket (`/ws?sign=`). What the app writes is kept in memory (Store).
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/** An answer other than success: `{"code":code,"msg":msg,"data":data}`. */
class Fail(val code: Int, msg: String, val data: Any? = null) : RuntimeException(msg)

/** A file part of a multipart request. */
class Upload(val field: String, val fileName: String, val bytes: ByteArray)

/** One request: its merged parameters (query, form, multipart text parts), files and sport. */
class Call(
    val store: Store,
    val method: String,
    val params: Map<String, String>,
    val files: List<Upload>,
    val sport: String,
    private val cookieSign: String?,
) {
    /** A sign the answer hands out as the `sign` cookie (for the calls that carry no sign). */
    var cookieOut: String? = null

    /** The answer's `msg` (some screens show it on success). */
    var msg = "ok"

    /** The first parameter present among [names] (aliases of one meaning), or "". */
    fun str(vararg names: String): String = names.firstNotNullOfOrNull { params[it] } ?: ""

    fun int(vararg names: String, default: Int = 0): Int = str(*names).trim().toIntOrNull() ?: default

    /** The sign sent with the request: the `sign` parameter, else the `sign` cookie. */
    val sign: String get() = str("sign").trim().ifEmpty { cookieSign?.trim().orEmpty() }

    /**
     * The caller's session, or null when no sign was sent. A sign the server does not know
     * (e.g. from before a restart) is answered 1001 with a new anonymous sign.
     */
    val session: Session? by lazy {
        val s = sign
        if (s.isEmpty()) null else store.sessions[s] ?: throw Fail(1001, "sign已更新", store.newSession().sign)
    }

    /** The logged-in user; -1001 when there is none. */
    fun user(): User = session?.user ?: throw Fail(-1001, "请先登录")

    fun userOrNull(): User? = session?.user
}

class StandInServer(dataFile: File) {
    val data: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject
    val store = Store(this)
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val server = MockWebServer()
    /** The open websockets, each with the sign it was opened with. */
    private val sockets = ConcurrentHashMap<WebSocket, String>()
    private val timer = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "stand-in-timeline").apply { isDaemon = true } }
    private var timelineStarted = false
    private val community = Community(this)
    /** The match detail tabs (live and analysis), which Sports answers through too. */
    val analysis = Analysis(this)
    /** The score and analysis services, whose analyses' records the community's product cards show too. */
    val sports = Sports(this)
    private val routes: Map<String, (Call) -> Any?> = store.routes() + sports.routes() + community.routes()

    /** The host the server was started on (what getLoginCheck hands out as socket_ip). */
    var host: String = "127.0.0.1"
        private set
    val port: Int get() = server.port

    /** The address the app is pointed at (IpManager `data_default_ip_and_port`). */
    val baseUrl: String get() = "http://$host:$port/"

    /** Starts on [host]:[port] (0 = a free port); returns the port. */
    fun start(port: Int = 0, host: String = "127.0.0.1"): Int {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        this.host = host
        server.start(InetAddress.getByName(host), port)
        log("stand-in server at $baseUrl (${routes.size} methods), websocket ws://$host:${this.port}/ws")
        return this.port
    }

    fun shutdown() {
        timer.shutdownNow()
        sockets.keys.forEach { it.close(1001, "server stopping") }
        server.shutdown()
    }

    /** The SMS code last sent to [phone] (the SMS stand-in keeps it instead of sending it). */
    fun smsCode(phone: String): String? = synchronized(store) { store.smsCodes[phone] }

    /** The signs that the open websockets were opened with. */
    fun socketSigns(): Collection<String> = sockets.values

    /**
     * Pushes one live event now, as the timeline does. For tests: the data's timeline runs once
     * per server, from its first websocket client on.
     */
    fun pushForTest(type: String, data: JsonObject) = push(type, data)

    fun log(line: String) = println("[stand-in] $line")

    /** The data's pictures (banners, splash) stand in as a plain colour from the file name, 750x300. */
    private fun image(path: String): ByteArray {
        val picture = BufferedImage(750, 300, BufferedImage.TYPE_INT_RGB)
        picture.createGraphics().apply { color = Color(Color.HSBtoRGB((path.hashCode() and 0xff) / 255f, 0.5f, 0.8f)); fillRect(0, 0, 750, 300); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(picture, "png", it) }.toByteArray()
    }

    /** A copy of [e] whose `cover1` pictures are addresses on this server. */
    fun withPictures(e: JsonElement): JsonElement = e.deepCopy().also { copy ->
        fun fix(x: JsonElement) {
            if (x.isJsonArray) x.asJsonArray.forEach { fix(it) }
            if (x.isJsonObject) x.asJsonObject.entrySet().forEach { (k, v) ->
                if (k == "cover1" && v.isJsonPrimitive && !v.asString.startsWith("http")) x.asJsonObject.addProperty(k, baseUrl + v.asString) else fix(v)
            }
        }
        fix(copy)
    }

    /** A plain HTML page; [body] is HTML. */
    fun page(title: String, body: String) =
        "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>$title</title></head>" +
            "<body><h3>$title</h3>$body</body></html>"

    private fun handle(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath ?: "/"
        if (request.getHeader("Upgrade").equals("websocket", ignoreCase = true))
            return MockResponse().withWebSocketUpgrade(socketListener(request.requestUrl?.queryParameter("sign").orEmpty()))
        if (path.startsWith("/upload/")) {
            val bytes = synchronized(store) { store.uploads[path.removePrefix("/upload/")] }
                ?: return MockResponse().setResponseCode(404)
            return MockResponse().setHeader("Content-Type", "image/jpeg").setBody(Buffer().write(bytes))
        }
        if (path.startsWith("/img/")) return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(image(path)))
        if (path.startsWith("/article/")) {
            val page = synchronized(store) { community.articlePage(path.removePrefix("/article/")) }
                ?: return MockResponse().setResponseCode(404)
            return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(page)
        }
        if (path == "/privacy.html" || path.startsWith("/live/") && path.endsWith(".html")) {
            val page = synchronized(store) {
                if (path == "/privacy.html") page("隐私策略", data.obj("app").s("privacy"))
                else store.anyMatch(path.removePrefix("/live/").removeSuffix(".html"))?.let { analysis.livePage(it) }
            } ?: return MockResponse().setResponseCode(404)
            return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(page)
        }
        val method = path.substringAfterLast('/')
        val route = routes.entries.firstOrNull { it.key.equals(method, ignoreCase = true) }
            ?: return reply(404, "no such method: $method", null, null)
        val (params, files) = readParams(request)
        val cookieSign = request.getHeader("Cookie")?.split(';')?.map { it.trim() }
            ?.firstOrNull { it.startsWith("sign=") }?.removePrefix("sign=")
        val sport = if (request.getHeader("SPORTTYPE").equals("BSK", ignoreCase = true)) "BSK" else "FT"
        val call = Call(store, route.key, params, files, sport, cookieSign)
        return synchronized(store) {
            try {
                route.value(call).let { reply(200, call.msg, it, call.cookieOut) }
            } catch (f: Fail) {
                reply(f.code, f.message ?: "", f.data, if (f.code == 1001) f.data as String else null)
            } catch (e: RuntimeException) {
                log("$method failed: $e")
                reply(500, e.toString(), null, null)
            }
        }
    }

    private fun reply(code: Int, msg: String, data: Any?, sign: String?): MockResponse {
        val body = gson.toJson(linkedMapOf("code" to code, "msg" to msg, "data" to data))
        val response = MockResponse()
            .setHeader("Content-Type", "application/json; charset=utf-8")
            .setHeader("Cache-Control", "no-store")
            .setBody(body)
        if (sign != null) response.addHeader("Set-Cookie", "sign=$sign; Path=/")
        return response
    }

    /** Query, urlencoded form and multipart parts (text parts as parameters) merged into one map. */
    private fun readParams(request: RecordedRequest): Pair<Map<String, String>, List<Upload>> {
        val params = LinkedHashMap<String, String>()
        val files = ArrayList<Upload>()
        request.requestUrl?.let { url -> url.queryParameterNames.forEach { params[it] = url.queryParameter(it) ?: "" } }
        val type = request.getHeader("Content-Type")?.toMediaTypeOrNull()
        val body = request.body
        when {
            type == null || body.size == 0L -> {}
            type.subtype == "x-www-form-urlencoded" -> body.readUtf8().split('&').filter { it.isNotEmpty() }.forEach {
                params[decode(it.substringBefore('='))] = decode(it.substringAfter('=', ""))
            }
            type.type == "multipart" -> MultipartReader(body, type.parameter("boundary") ?: "").use { reader ->
                while (true) {
                    val part = reader.nextPart() ?: break
                    val disposition = part.headers["Content-Disposition"].orEmpty()
                    val name = dispositionValue(disposition, "name") ?: continue
                    val fileName = dispositionValue(disposition, "filename")
                    val bytes = part.body.readByteArray()
                    if (fileName == null) params[name] = String(bytes) else files += Upload(name, fileName, bytes)
                }
            }
            type.subtype == "json" -> runCatching {
                JsonParser.parseString(body.readUtf8()).asJsonObject.entrySet().forEach { (k, v) ->
                    params[k] = if (v.isJsonPrimitive) v.asString else v.toString()
                }
            }
        }
        return params to files
    }

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

    private fun dispositionValue(disposition: String, key: String): String? =
        Regex("""(?:^|;)\s*$key="([^"]*)"""").find(disposition)?.groupValues?.get(1)

    private fun socketListener(sign: String) = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            sockets[webSocket] = sign
            log("websocket opened (${sockets.size} open)")
            // A new version of the app (app_update with is_update 1) is announced to each client as it connects.
            val update = synchronized(store) { data.obj("app").obj("app_update").takeIf { it.i("is_update") == 1 }?.deepCopy() }
            if (update != null) webSocket.send(gson.toJson(linkedMapOf("type" to "check_update", "data" to update)))
            startTimeline()
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            sockets.remove(webSocket)
            webSocket.close(1000, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            sockets.remove(webSocket)
        }
    }

    /**
     * The data's live timeline starts with the first websocket client: each entry, `at` seconds
     * later, is applied to the matches and pushed to every open socket as `{"type":..,"data":..}`.
     */
    @Synchronized
    private fun startTimeline() {
        if (timelineStarted) return
        timelineStarted = true
        data.getAsJsonArray("timeline")?.forEach { element ->
            val entry = element.asJsonObject
            timer.schedule({ push(entry.get("type").asString, entry.getAsJsonObject("data").deepCopy()) },
                (entry.get("at").asDouble * 1000).toLong(), TimeUnit.MILLISECONDS)
        }
    }

    /** Applies one live event to the matches and sends it to every open socket. */
    private fun push(type: String, payload: JsonObject) {
        synchronized(store) { store.applyLive(type, payload) }
        val frame = gson.toJson(linkedMapOf("type" to type, "data" to payload))
        sockets.keys.forEach { it.send(frame) }
        log("pushed $frame")
    }

    companion object {
        /** Starts a server on a free port of 127.0.0.1 with [dataFile]; `baseUrl` and `port` tell where. */
        fun start(dataFile: File = File("stubs/server/data.json"), port: Int = 0): StandInServer =
            StandInServer(dataFile).also { it.start(port) }

        /** Standalone: `StandInServer <data.json> [port] [host]`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StandInServer(File(args.getOrElse(0) { "stubs/server/data.json" }))
            server.start(args.getOrNull(1)?.toInt() ?: 8095, args.getOrNull(2) ?: "127.0.0.1")
            Thread.currentThread().join()
        }
    }
}
