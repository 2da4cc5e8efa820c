/*
 * An immutable value holding two league ids and a list of season strings.
 */
package app.score

data class ScoreRankDataParams(val league_id:String,val league_id_sub:String,val season:List<String>)
