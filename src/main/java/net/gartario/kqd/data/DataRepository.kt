package net.gartario.kqd.data

import identity.RealNameResult
import com.evbevia.lib_base.data.bean.ApiResponse
import net.gartario.kqd.ui.main.mine.attend.ExpertAttachBean
import sports.model.LeagueSchedule
import sports.model.PlayerAssist
import sports.model.PlayerGoals
import sports.model.TeamValue

/**
 * Each call hands its arguments to service unchanged and returns its ApiResponse as is. Nothing
 * here caches, retries, unwraps or catches, so callers must check the response and handle any
 * exception thrown by service. All calls suspend, so they run only inside a coroutine.
 */
object DataRepository {

    suspend fun getFootballDataLeagueRankValue(sign: String, league_id: Int): ApiResponse<List<TeamValue>> =
        service.getFootballDataLeagueRankValue(sign, league_id)

    suspend fun getFootballDataLeagueRankShoot(sign: String, league_id: Int, season: String): ApiResponse<List<PlayerGoals>> =
        service.getFootballDataLeagueRankShoot(sign, league_id, season)

    suspend fun getFootballDataLeagueRankAssist(sign: String, league_id: Int, season: String): ApiResponse<List<PlayerAssist>> =
        service.getFootballDataLeagueRankAssist(sign, league_id, season)

    suspend fun getFootballDataLeagueMatch(sign: String, league_id: Int, season: String, league_id_sub :Int) : ApiResponse<LeagueSchedule> =
        service.getFootballDataLeagueMatch(sign, league_id, season,league_id_sub)

    /**
     * The payload is typed Any, so callers must cast it to the shape they expect.
     */
    suspend fun getFootballBetFaList(sign: String, data: String) : ApiResponse<Any> =
        service.getFootballBetFaList(sign, data)

    suspend fun getFootballAnalysisWhole(sign: String, matchId: Int) : ApiResponse<Any> =
        service.getFootballAnalysisWhole(sign, matchId)

    suspend fun getExpertAttach(sign: String, page:Int) : ApiResponse<ExpertAttachBean> =
        service.getExpertAttach(sign, page)

    suspend fun getExpertSetAttach(sign: String, uid : Int, type :Int) : ApiResponse<Any> =
        service.getExpertSetAttach(sign, uid,type)

    suspend fun getExpertPush(sign: String, uid: Int) : ApiResponse<Any> =
        service.getExpertPush(sign, uid)

    suspend fun getDiamoRealname(sign: String) : ApiResponse<RealNameResult> =
        service.getDiamoRealname(sign)

    suspend fun getDiamoCheckRealname(sign: String, code: String) : ApiResponse<Any> =
        service.getDiamoCheckRealname(sign, code)
}
