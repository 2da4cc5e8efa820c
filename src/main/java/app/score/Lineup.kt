package app.score

/**
 * Each side has three separate nullable strings, and none is required.
 */
class Lineup {
    var home1: String? = null   // 主队
    var home2: String? = null   // 主队
    var home3: String? = null   // 主队
    var away1: String? = null   // 客队
    var away2: String? = null   // 客队
    var away3: String? = null   // 客队
}
