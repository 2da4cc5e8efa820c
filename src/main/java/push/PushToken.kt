package push

/**
 * The device's push token, sent to the server with setAppSettingPush; empty until a push service
 * hands one over.
 */
object PushToken {
    @JvmStatic
    var token: String = ""
}
