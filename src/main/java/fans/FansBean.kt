package fans

/**
 * A user who follows the signed-in user (getUserGetFans).
 */
class FansBean {
    var user_id: String? = null
    var nick: String? = null
    var headimg: String? = null
}
