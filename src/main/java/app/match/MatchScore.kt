package app.match

/**
 * 功能：主客队数据项
 */
class MatchScore {
    /**
     * 功能：类型
     */
    var kind: String? = null
    /**
     * 功能：主队
     */
    var home: String? = null
    /**
     * 功能：客队
     */
    var away: String? = null
}
