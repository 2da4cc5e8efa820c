/*
 * Holds one page of OddsTrendRow results, with page and count kept as strings.
 */
package odds.trend

class OddsTrendPage {
    var page: String? = null
        private set
    var count: String? = null
        private set
    var list: List<OddsTrendRow>? = null
        private set
}
