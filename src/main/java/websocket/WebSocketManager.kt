/*
 * Holds one process-wide OkHttp web socket to the live-data server: setUrl stores host and port,
 * then setSocketType builds the address and connects, replacing an older connection. Incoming text
 * frames go through the listener to dispatch, which reads each known type into its bean with Gson
 * and posts it to the matching field of App.appViewModel. Frames of an unknown type are dropped. A
 * failed socket is forgotten, so the next setSocketType reconnects.
 */
package websocket

import bean.LiveBasketDataCountPlayerItemBean
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import matchbean.LiveAlertBean
import matchbean.MatchStateBean
import net.gartario.kqd.base.App
import net.gartario.kqd.webscoket.bean.CheckUpdateBean
import net.gartario.kqd.webscoket.bean.LiveMatchEventBean
import net.gartario.kqd.webscoket.bean.LiveScoreBean
import net.gartario.kqd.webscoket.bean.basket.BasketLiveScoreBean
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import scorebean.ScoreEventBean
import scorebean.ScoreEventSubBean

/**
 * The live-data socket, ws://<socket_ip>:<socket_port>/ws?sign=<sign>, both handed out by
 * getLoginCheck. Each text frame {"type": ..., "data": {...}} is read into its bean and posted to
 * App.appViewModel, so the screens observing it get it on the main thread.
 */
class WebSocketManager private constructor() {

    private val client = OkHttpClient()
    private val gson = Gson()
    private var ip: String? = null
    private var port: String? = null
    private var url: String? = null
    private var socket: WebSocket? = null

    fun setUrl(ip: String?, port: String?) {
        this.ip = ip
        this.port = port
    }

    /**
     * Connects with this sign; an open connection to another address or sign is closed first.
     */
    @Synchronized
    fun setSocketType(sign: String?) {
        // Nothing connects without both parts of the address, so setUrl must run first; until then
        // this call does nothing.
        if (ip.isNullOrBlank() || port.isNullOrBlank()) return
        val newUrl = "ws://$ip:$port/ws?sign=${sign.orEmpty()}"
        // With the same address and a live socket the connection is kept, so repeated calls with
        // one sign open no duplicate.
        if (newUrl == url && socket != null) return
        // Code 1000 is the normal closure of the WebSocket standard.
        socket?.close(1000, null)
        url = newUrl
        socket = client.newWebSocket(Request.Builder().url(newUrl).build(), listener)
    }

    private val listener = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            val frame = JsonParser.parseString(text).asJsonObject
            // A frame without a data member is ignored; a missing type reaches dispatch as null
            // and is dropped there.
            val data = frame.get("data") ?: return
            dispatch(frame.get("type")?.asString, data)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: okhttp3.Response?) {
            t.printStackTrace()
            synchronized(this@WebSocketManager) {
                // Only the current socket is cleared, so a failure of one already replaced by
                // setSocketType does not drop the new one.
                if (socket === webSocket) socket = null
            }
        }
    }

    private fun dispatch(type: String?, data: JsonElement) {
        val vm = App.appViewModel
        when (type) {
            "live_score" -> vm.liveScore.postValue(gson.fromJson(data, LiveScoreBean::class.java))
            "match_event" -> vm.matchEvent.postValue(gson.fromJson(data, LiveMatchEventBean::class.java))
            "match_state" -> vm.matchState.postValue(gson.fromJson(data, MatchStateBean::class.java))
            "basket_live_score" -> vm.basketLiveScore.postValue(gson.fromJson(data, BasketLiveScoreBean::class.java))
            "check_update" -> vm.checkUpdate.postValue(gson.fromJson(data, CheckUpdateBean::class.java))
            "live_alert" -> vm.liveAlert.postValue(gson.fromJson(data, LiveAlertBean::class.java))
            "score_event" -> vm.scoreEvent.postValue(gson.fromJson(data, ScoreEventBean::class.java))
            "score_event_sub" -> vm.scoreEventSub.postValue(gson.fromJson(data, ScoreEventSubBean::class.java))
            "player_count" -> vm.playerCount.postValue(gson.fromJson(data, LiveBasketDataCountPlayerItemBean::class.java))
        }
    }

    companion object {
        /**
         * Created on the first getInstance; Kotlin's lazy is synchronized by default.
         */
        private val shared by lazy { WebSocketManager() }

        @JvmStatic
        fun getInstance(): WebSocketManager = shared
    }
}
