package net.gartario.kqd.ui.main.mine.attend

/**
 * One page of the experts the user follows (getExpertAttach).
 */
class ExpertAttachBean {
    var list: List<ListBean>? = null

    /**
     * An expert: user_id2 is the expert's user id, gz 1 while followed.
     */
    class ListBean {
        var user_id2: String? = null
        var nick: String? = null
        var headimg: String? = null
        var gz: Int = 0
    }
}
