/*
 * Holds one match event as mutable fields that stay null until set, apart from the counter below.
 */
package app.match

/**
 * 功能：比赛事件
 */
class MatchEvent {

    /**
     * 功能：事件类型
     */
    var kind: String? = null
    /**
     * 功能：事件Id
     */
    var event_id: String? = null
    /**
     * 功能：比分
     */
    var sc: String? = null
    /**
     * 功能：事件发生时间
     */
    var happen_time: String? = null
    /**
     * 功能：是否主队
     */
    var if_home: String? = null
    /**
     * 功能：球员名字
     */
    var player_name: String? = null
    /**
     * 功能：第二名球员名字
     */
    var player2_name: String? = null
    /**
     * A non-null Int that reads 0 until it is assigned.
     */
    var cornerNum: Int = 0


}
