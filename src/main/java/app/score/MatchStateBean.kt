/*
 * Holds standings tables for the home and away teams, each set offering total, home, away and
 * recent TableRow slots. Every getter writes a short label into total_name when a row lacks one,
 * so reading a slot changes the stored row and the label persists.
 */
package app.score

class MatchStateBean {
    var dataParams : ScoreRankDataParams ?= null
    var home: TableSet? = null
    /**
     * away uses SplitTableSet, which has the same slots and labels as TableSet.
     */
    var away: SplitTableSet? = null

    class TableSet {
        var total: TableRow?=null // 总榜
            get() {
                // Only a null total_name is replaced, and a name already present in the data is
                // kept. If one TableRow is stored in two slots, the slot read first sets the
                // label: reading total first leaves "总" even when the row is later read through
                // six.
                if (field!=null && field?.total_name==null){
                    field?.total_name = "总"
                }
                return field
            }
        var home: TableRow?=null // 主队榜
            get() {
                if (field!=null && field?.total_name==null){
                    field?.total_name = "主"
                }
                return field
            }
        var guest: TableRow?=null// 客队榜
            get() {
                if (field!=null && field?.total_name==null){
                    field?.total_name = "客"
                }
                return field
            }
        var six: TableRow?=null // 近期榜
            get() {
                if (field!=null && field?.total_name==null){
                    field?.total_name = "近"
                }
                return field
            }
    }
    class SplitTableSet {
        var total: TableRow?=null // 总榜
            get() {
                if (field!=null && field?.total_name==null){
                    field?.total_name = "总"
                }
                return field
            }
        var home: TableRow?=null // 主队榜
            get() {
                if (field!=null && field?.total_name==null){
                    field?.total_name = "主"
                }
                return field
            }
        var guest: TableRow?=null// 客队榜
            get() {
                if (field!=null && field?.total_name==null){
                    field?.total_name = "客"
                }
                return field
            }
        var six: TableRow?=null // 近期榜
            get() {
                if (field!=null && field?.total_name==null){
                    field?.total_name = "近"
                }
                return field
            }
    }

    /**
     * Every column is a nullable string, so ranks and counts must be parsed before they can be
     * compared.
     */
    class TableRow {
        var total_name: String? = null
        var total_rank: String? = null
        var total_match: String? = null
        var total_win: String? = null
        var total_draw: String? = null
        var total_lose: String? = null
        var total_score: String? = null
        var total_get: String? = null
        var total_loss: String? = null
        var total_per_win: String? = null
    }
}
