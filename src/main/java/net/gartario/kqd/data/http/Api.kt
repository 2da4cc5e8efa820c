/*
 * Declares the Retrofit service for the football server. Retrofit generates the implementation:
 * each suspend function sends one POST to a path under "api/" and decodes the JSON reply into an
 * ApiResponse, whose payload type comes from the declared return type. Most methods are
 * form-encoded, so each @Field argument becomes one name=value pair in the body. The seven methods
 * without arguments send an empty body, and five methods build multipart bodies. A call returns
 * only for a 2xx reply; otherwise Retrofit throws HttpException, and a network failure throws
 * IOException, so callers catch around each call inside a coroutine.
 */
package net.gartario.kqd.data.http

import app.comment.bean.CommentItemBean
import bean.CommentLikeBean
import com.evbevia.lib_base.data.bean.ApiResponse
import com.evbevia.lib_base.data.bean.PageResponse
import community.CommunityTopCateList
import fans.FansBean
import live.LiveDetailBean
import net.gartario.kqd.data.bean.Article
import net.gartario.kqd.data.bean.Banner
import net.gartario.kqd.data.bean.Classify
import net.gartario.kqd.data.bean.CoinInfo
import net.gartario.kqd.data.bean.CollectArticle
import net.gartario.kqd.data.bean.CollectUrl
import net.gartario.kqd.data.bean.HotSearch
import net.gartario.kqd.data.bean.LeagueBean
import net.gartario.kqd.data.bean.LoginSignBean
import net.gartario.kqd.data.bean.OtherAuthor
import net.gartario.kqd.data.bean.ProjectTitle
import net.gartario.kqd.data.bean.Share
import net.gartario.kqd.data.bean.TeamBean
import net.gartario.kqd.data.bean.User
import net.gartario.kqd.ui.community.detail.comment.bean.CommentChildBean
import net.gartario.kqd.ui.community.detail.comment.bean.CommentMainBean
import net.gartario.kqd.ui.main.match.all.FootballCellInfoBean
import net.gartario.kqd.ui.main.match.bean.FootballFeatureBean
import net.gartario.kqd.ui.main.mine.attend.ExpertAttachBean
import net.gartario.kqd.ui.realinfo.UserUniversityItemBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import realname.RealNameResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import sports.model.LeagueSchedule
import sports.model.PlayerAssist
import sports.model.PlayerGoals
import sports.model.TeamValue
import vip.UserMemberRenewalBean
import vlog.model.CommunitySimpleVlogBean
import vlog.model.CommunitySimpleVlogItemBean

/**
 * The football server interface. Every call is a form POST to "api/<method name>" with one field
 * per argument; the five uploads are multipart POSTs whose plain arguments travel in the query.
 * Payloads that callers re-read into their own beans are typed Any, so Gson keeps every field.
 */
interface Api {
    /**
     * Both fields are non-null Strings, so an empty title is still sent, as "title=". The payload
     * is typed Any, so Gson decodes whatever JSON the server puts there into maps, lists, strings,
     * doubles or booleans.
     */
    @FormUrlEncoded
    @POST("api/addArticle")
    suspend fun addArticle(@Field("title") title: String, @Field("link") link: String): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/collectArticle")
    suspend fun collectArticle(@Field("id") id: Int): ApiResponse<Any>

    /**
     * Unlike collectArticle, the reply payload here is bound straight to the CollectUrl bean. Keys
     * that the bean has no field for are dropped.
     */
    @FormUrlEncoded
    @POST("api/collectUrl")
    suspend fun collectUrl(@Field("name") name: String, @Field("link") link: String): ApiResponse<CollectUrl>

    @FormUrlEncoded
    @POST("api/deleteShareArticle")
    suspend fun deleteShareArticle(@Field("id") id: Int): ApiResponse<Any>

    /**
     * Fields are written to the body in parameter order. Int values are sent as their decimal
     * text, so type 3 becomes "type=3".
     */
    @FormUrlEncoded
    @POST("api/getAppCoolRecord")
    suspend fun getAppCoolRecord(
        @Field("sign") sign: String,
        @Field("type") type: Int,
        @Field("imei") imei: String,
        @Field("ouid") ouid: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getAppPayDoAlipay")
    suspend fun getAppPayDoAlipay(
        @Field("sign") sign: String,
        @Field("receipt") receipt: String
    ): ApiResponse<Any>

    /**
     * Every argument is a non-null Int, so a caller with no coupon still has to pass some number
     * for coupon60_id; the field is never left out of the body.
     */
    @FormUrlEncoded
    @POST("api/getAppPayOrders")
    suspend fun getAppPayOrders(
        @Field("sign") sign: String,
        @Field("plat") plat: Int,
        @Field("shopping_id") shopping_id: Int,
        @Field("pay_type") pay_type: Int,
        @Field("coupon60_id") coupon60_id: Int
    ): ApiResponse<Any>

    /**
     * Field names are taken from the annotation strings, not from the Kotlin parameter names, so
     * the body key stays "valInt" even if the parameter is renamed.
     */
    @FormUrlEncoded
    @POST("api/getAppSettingConfig")
    suspend fun getAppSettingConfig(
        @Field("sign") sign: String,
        @Field("key") key: String,
        @Field("valInt") valInt: Int
    ): ApiResponse<Any>

    /**
     * Retrofit URL-encodes field values by default, so a phone string containing "+" is sent as
     * "%2B" and arrives intact.
     */
    @FormUrlEncoded
    @POST("api/getAppSmsSend")
    suspend fun getAppSmsSend(
        @Field("sign") sign: String,
        @Field("phone") phone: String,
        @Field("type") type: Int
    ): ApiResponse<Any>

    /**
     * The payload is nested two generics deep. Retrofit hands Gson the full type
     * ApiResponse<PageResponse<Article>>, so the articles come back as Article objects rather than
     * maps.
     */
    @FormUrlEncoded
    @POST("api/getArticlePageList")
    suspend fun getArticlePageList(
        @Field("page") page: Int,
        @Field("pageSize") pageSize: Int
    ): ApiResponse<PageResponse<Article>>

    @POST("api/getArticleTopList")
    suspend fun getArticleTopList(): ApiResponse<List<Article>>

    /**
     * authorId is sent as the first field, before the two paging values.
     */
    @FormUrlEncoded
    @POST("api/getAuthorArticlePageList")
    suspend fun getAuthorArticlePageList(
        @Field("authorId") authorId: Int,
        @Field("page") page: Int,
        @Field("pageSize") pageSize: Int
    ): ApiResponse<PageResponse<Article>>

    /**
     * The list payload is decoded into Classify beans. An empty JSON array yields an empty list,
     * not null.
     */
    @POST("api/getAuthorTitleList")
    suspend fun getAuthorTitleList(): ApiResponse<List<Classify>>

    @POST("api/getBanner")
    suspend fun getBanner(): ApiResponse<List<Banner>>

    /**
     * Only the page number is sent here; unlike getArticlePageList, no pageSize field goes with
     * it.
     */
    @FormUrlEncoded
    @POST("api/getCollectArticlePageList")
    suspend fun getCollectArticlePageList(@Field("page") page: Int): ApiResponse<PageResponse<CollectArticle>>

    /**
     * This takes no arguments, so, like getArticleTopList, it is a plain POST with an empty body.
     */
    @POST("api/getCollectUrlList")
    suspend fun getCollectUrlList(): ApiResponse<List<CollectUrl>>

    /**
     * parentId and replyCommentId are non-null Ints, so a top-level comment must still carry
     * numbers for both. The reply is decoded into CommentItemBean.
     */
    @FormUrlEncoded
    @POST("api/getCommunityAddComments")
    suspend fun getCommunityAddComments(
        @Field("sign") sign: String,
        @Field("vBlogId") vBlogId: Int,
        @Field("commentContents") commentContents: String,
        @Field("parentId") parentId: Int,
        @Field("replyCommentId") replyCommentId: Int
    ): ApiResponse<CommentItemBean>

    @Multipart
    @POST("api/getCommunityAddVBlog")
    suspend fun getCommunityAddVBlog(
        @Query("vCateId") vCateId: Int,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>?,
        @Part file: List<MultipartBody.Part>?
    ): ApiResponse<Any>

    /**
     * The reply is bound to CommentLikeBean rather than left as Any.
     */
    @FormUrlEncoded
    @POST("api/getCommunityCommentLike")
    suspend fun getCommunityCommentLike(
        @Field("sign") sign: String,
        @Field("vBlogId") vBlogId: Int,
        @Field("commentId") commentId: Int
    ): ApiResponse<CommentLikeBean>

    /**
     * vBlogId is a String here but an Int in getCommunityAddComments. A form body carries both as
     * text, so the id 42 is sent as "vBlogId=42" either way.
     */
    @FormUrlEncoded
    @POST("api/getCommunityCommentsList")
    suspend fun getCommunityCommentsList(
        @Field("sign") sign: String,
        @Field("vBlogId") vBlogId: String,
        @Field("page") page: Int
    ): ApiResponse<CommentMainBean>

    /**
     * This is the only comment call that sends both parentId and commentId along with paging. All
     * five values are required.
     */
    @FormUrlEncoded
    @POST("api/getCommunityCommentsReplyList")
    suspend fun getCommunityCommentsReplyList(
        @Field("sign") sign: String,
        @Field("vBlogId") vBlogId: Int,
        @Field("parentId") parentId: Int,
        @Field("commentId") commentId: Int,
        @Field("page") page: Int
    ): ApiResponse<CommentChildBean>

    /**
     * Only the comment id is sent; no blog id goes with it.
     */
    @FormUrlEncoded
    @POST("api/getCommunityCommentsReportType")
    suspend fun getCommunityCommentsReportType(
        @Field("sign") sign: String,
        @Field("commentId") commentId: Int
    ): ApiResponse<Any>

    /**
     * type, like the other Int type codes in this interface, is passed through as given. This
     * interface assigns the values no meaning.
     */
    @FormUrlEncoded
    @POST("api/getCommunityCommentsVBlogFav")
    suspend fun getCommunityCommentsVBlogFav(
        @Field("sign") sign: String,
        @Field("type") type: Int,
        @Field("vBlogId") vBlogId: Int
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getCommunityDelComment")
    suspend fun getCommunityDelComment(
        @Field("sign") sign: String,
        @Field("vBlogId") vBlogId: Int,
        @Field("commentId") commentId: Int
    ): ApiResponse<Any>

    /**
     * vBlogId is a String here too, like in getCommunityCommentsList, and unlike in
     * getCommunityDelComment.
     */
    @FormUrlEncoded
    @POST("api/getCommunityDelVblog")
    suspend fun getCommunityDelVblog(
        @Field("sign") sign: String,
        @Field("vBlogId") vBlogId: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getCommunityMyVBlogList")
    suspend fun getCommunityMyVBlogList(
        @Field("sign") sign: String,
        @Field("page") page: Int
    ): ApiResponse<Any>

    /**
     * Three Ints ride in the URL query. Text fields and files go into the multipart body, so a
     * report with no images can pass an empty or null file list.
     */
    @Multipart
    @POST("api/getCommunityReportVBlog")
    suspend fun getCommunityReportVBlog(
        @Query("vBlogId") vBlogId: Int,
        @Query("objId") objId: Int,
        @Query("objType") objType: Int,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>?,
        @Part file: List<MultipartBody.Part>?
    ): ApiResponse<Any>

    /**
     * Only sign is sent, and the whole reply is decoded into CommunityTopCateList.
     */
    @FormUrlEncoded
    @POST("api/getCommunityTopCateList")
    suspend fun getCommunityTopCateList(@Field("sign") sign: String): ApiResponse<CommunityTopCateList>

    @FormUrlEncoded
    @POST("api/getCommunityVBlogDetail")
    suspend fun getCommunityVBlogDetail(
        @Field("sign") sign: String,
        @Field("vBlogId") vBlogId: String
    ): ApiResponse<CommunitySimpleVlogItemBean>

    /**
     * cateId is a String, so a caller holding a numeric category converts it first. The page is an
     * Int.
     */
    @FormUrlEncoded
    @POST("api/getCommunityVBlogList")
    suspend fun getCommunityVBlogList(
        @Field("sign") sign: String,
        @Field("cateId") cateId: String,
        @Field("page") page: Int
    ): ApiResponse<CommunitySimpleVlogBean>

    @Multipart
    @POST("api/getDiamoAddRealname")
    suspend fun getDiamoAddRealname(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>?,
        @Part imgs: List<MultipartBody.Part>
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getDiamoCheckRealname")
    suspend fun getDiamoCheckRealname(
        @Field("sign") sign: String,
        @Field("code") code: String
    ): ApiResponse<Any>

    /**
     * The reply is bound to RealNameResult, in contrast to getDiamoCheckRealname and
     * getDiamoAddRealname, whose payloads stay untyped.
     */
    @FormUrlEncoded
    @POST("api/getDiamoRealname")
    suspend fun getDiamoRealname(@Field("sign") sign: String): ApiResponse<RealNameResult>

    @FormUrlEncoded
    @POST("api/getExpertAttach")
    suspend fun getExpertAttach(
        @Field("sign") sign: String,
        @Field("page") page: Int
    ): ApiResponse<ExpertAttachBean>

    @FormUrlEncoded
    @POST("api/getExpertPush")
    suspend fun getExpertPush(@Field("sign") sign: String, @Field("uid") uid: Int): ApiResponse<Any>

    /**
     * uid and type are sent together, so the same endpoint serves whatever actions the server maps
     * to each type value.
     */
    @FormUrlEncoded
    @POST("api/getExpertSetAttach")
    suspend fun getExpertSetAttach(
        @Field("sign") sign: String,
        @Field("uid") uid: Int,
        @Field("type") type: Int
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getFootballAnalysisWhole")
    suspend fun getFootballAnalysisWhole(
        @Field("sign") sign: String,
        @Field("matchId") matchId: Int
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getFootballBetFaList")
    suspend fun getFootballBetFaList(
        @Field("sign") sign: String,
        @Field("data") data: String
    ): ApiResponse<Any>

    /**
     * season is text while both league ids are Ints, so a season is sent exactly as the caller
     * formats it.
     */
    @FormUrlEncoded
    @POST("api/getFootballDataLeagueMatch")
    suspend fun getFootballDataLeagueMatch(
        @Field("sign") sign: String,
        @Field("league_id") league_id: Int,
        @Field("season") season: String,
        @Field("league_id_sub") league_id_sub: Int
    ): ApiResponse<LeagueSchedule>

    /**
     * This and the two calls after it share sign and league_id but differ in payload. Assists,
     * goals and team values each decode into their own bean list.
     */
    @FormUrlEncoded
    @POST("api/getFootballDataLeagueRankAssist")
    suspend fun getFootballDataLeagueRankAssist(
        @Field("sign") sign: String,
        @Field("league_id") league_id: Int,
        @Field("season") season: String
    ): ApiResponse<List<PlayerAssist>>

    @FormUrlEncoded
    @POST("api/getFootballDataLeagueRankShoot")
    suspend fun getFootballDataLeagueRankShoot(
        @Field("sign") sign: String,
        @Field("league_id") league_id: Int,
        @Field("season") season: String
    ): ApiResponse<List<PlayerGoals>>

    /**
     * Unlike the assist and shoot rankings, this call sends no season field.
     */
    @FormUrlEncoded
    @POST("api/getFootballDataLeagueRankValue")
    suspend fun getFootballDataLeagueRankValue(
        @Field("sign") sign: String,
        @Field("league_id") league_id: Int
    ): ApiResponse<List<TeamValue>>

    @FormUrlEncoded
    @POST("api/getFootballDataLeagueScore")
    suspend fun getFootballDataLeagueScore(
        @Field("sign") sign: String,
        @Field("league_id") league_id: Int,
        @Field("season") season: String,
        @Field("league_id_sub") league_id_sub: Int
    ): ApiResponse<Any>

    /**
     * scheduleId is sent as a String, while the other match calls send matchId as an Int.
     */
    @FormUrlEncoded
    @POST("api/getFootballDiscreteChgList")
    suspend fun getFootballDiscreteChgList(
        @Field("sign") sign: String,
        @Field("scheduleId") scheduleId: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getFootballDiscreteList")
    suspend fun getFootballDiscreteList(
        @Field("sign") sign: String,
        @Field("data") data: String,
        @Field("page") page: Int,
        @Field("companyIds") companyIds: String?
    ): ApiResponse<Any>

    /**
     * This and the other list calls taking data and order send both strings unchanged. The reply
     * stays untyped, so each caller parses its own rows.
     */
    @FormUrlEncoded
    @POST("api/getFootballFeatureFeatureList")
    suspend fun getFootballFeatureFeatureList(
        @Field("sign") sign: String,
        @Field("data") data: String,
        @Field("order") order: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getFootballForecastPolicyList")
    suspend fun getFootballForecastPolicyList(
        @Field("sign") sign: String,
        @Field("data") data: String,
        @Field("order") order: String
    ): ApiResponse<Any>

    /**
     * The payload is a bare list, not a PageResponse, so no total or page count comes back; paging
     * relies only on the page sent.
     */
    @FormUrlEncoded
    @POST("api/getFootballInformationArticleList")
    suspend fun getFootballInformationArticleList(
        @Field("sign") sign: String,
        @Field("type") type: Int,
        @Field("page") page: Int
    ): ApiResponse<List<UserUniversityItemBean>>

    /**
     * This is the one live-match call whose payload is bound to a bean (LiveDetailBean).
     * getFootballLiveWhole below stays Any.
     */
    @FormUrlEncoded
    @POST("api/getFootballLiveMatchInfo")
    suspend fun getFootballLiveMatchInfo(
        @Field("sign") sign: String,
        @Field("matchId") matchId: Int
    ): ApiResponse<LiveDetailBean>

    @FormUrlEncoded
    @POST("api/getFootballLiveWhole")
    suspend fun getFootballLiveWhole(
        @Field("sign") sign: String,
        @Field("matchId") matchId: Int
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getFootballLotterySameList")
    suspend fun getFootballLotterySameList(
        @Field("sign") sign: String,
        @Field("data") data: String,
        @Field("order") order: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getFootballMatchDataList")
    suspend fun getFootballMatchDataList(@Field("sign") sign: String): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getFootballMatchFeature")
    suspend fun getFootballMatchFeature(
        @Field("sign") sign: String,
        @Field("data") data: String
    ): ApiResponse<List<FootballFeatureBean>>

    /**
     * Only sign is sent, and the followed matches come back as FootballCellInfoBean rows, the same
     * row type as getFootballMatchResultList.
     */
    @FormUrlEncoded
    @POST("api/getFootballMatchFollowList")
    suspend fun getFootballMatchFollowList(
        @Field("sign") sign: String
    ): ApiResponse<List<FootballCellInfoBean>>

    @FormUrlEncoded
    @POST("api/getFootballMatchResultList")
    suspend fun getFootballMatchResultList(
        @Field("sign") sign: String,
        @Field("data") data: String
    ): ApiResponse<List<FootballCellInfoBean>>

    @FormUrlEncoded
    @POST("api/getFootballPagePolicy")
    suspend fun getFootballPagePolicy(@Field("sign") sign: String): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getFootballPageWholeV2")
    suspend fun getFootballPageWholeV2(@Field("sign") sign: String): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getFootballPlayValueList")
    suspend fun getFootballPlayValueList(
        @Field("sign") sign: String,
        @Field("data") data: String,
        @Field("order") order: String
    ): ApiResponse<Any>

    /**
     * This and getFootballPropVipSingle send identical fields and differ only in path.
     */
    @FormUrlEncoded
    @POST("api/getFootballPropVip")
    suspend fun getFootballPropVip(@Field("sign") sign: String, @Field("type") type: Int): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getFootballPropVipSingle")
    suspend fun getFootballPropVipSingle(
        @Field("sign") sign: String,
        @Field("type") type: Int
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getFootballReboundList")
    suspend fun getFootballReboundList(
        @Field("sign") sign: String,
        @Field("data") data: String,
        @Field("order") order: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getFootballSameOddsList")
    suspend fun getFootballSameOddsList(
        @Field("sign") sign: String,
        @Field("data") data: String,
        @Field("order") order: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getFootballStaticPredictList")
    suspend fun getFootballStaticPredictList(
        @Field("sign") sign: String,
        @Field("data") data: String,
        @Field("order") order: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getFootballTradeTradeList")
    suspend fun getFootballTradeTradeList(
        @Field("sign") sign: String,
        @Field("data") data: String,
        @Field("order") order: String
    ): ApiResponse<Any>

    /**
     * Every String here is nullable, and each null is dropped from the body. With type 1, week 0
     * and all strings null, the body holds just sign, type and week. type and week are non-null
     * Ints and are always sent.
     */
    @FormUrlEncoded
    @POST("api/getFootballTrend")
    suspend fun getFootballTrend(
        @Field("sign") sign: String,
        @Field("type") type: Int,
        @Field("startTime") startTime: String?,
        @Field("endTime") endTime: String?,
        @Field("week") week: Int,
        @Field("issueNum") issueNum: String?,
        @Field("oddsWinRange") oddsWinRange: String?,
        @Field("oddsDrawRange") oddsDrawRange: String?,
        @Field("oddsLossRange") oddsLossRange: String?,
        @Field("streakWin") streakWin: String?,
        @Field("streakDraw") streakDraw: String?,
        @Field("streakLoss") streakLoss: String?,
        @Field("goalNum") goalNum: String?,
        @Field("streakZero") streakZero: String?,
        @Field("streakOne") streakOne: String?,
        @Field("streakTwo") streakTwo: String?,
        @Field("streakThree") streakThree: String?,
        @Field("streakFour") streakFour: String?,
        @Field("streakFive") streakFive: String?,
        @Field("streakSix") streakSix: String?,
        @Field("streakSeven") streakSeven: String?,
        @Field("rang") rang: String?
    ): ApiResponse<Any>

    /**
     * up is sent as an Int. The reply is a LeagueBean list, and getFootballUpdateTeam is its
     * TeamBean counterpart.
     */
    @FormUrlEncoded
    @POST("api/getFootballUpdateLeague")
    suspend fun getFootballUpdateLeague(
        @Field("sign") sign: String,
        @Field("up") up: Int
    ): ApiResponse<List<LeagueBean>>

    /**
     * Gson fills TeamBean through its fields, so JSON keys must match names such as name_cn;
     * name_nomal is sent as a field too.
     */
    @FormUrlEncoded
    @POST("api/getFootballUpdateTeam")
    suspend fun getFootballUpdateTeam(
        @Field("sign") sign: String,
        @Field("up") up: Int
    ): ApiResponse<List<TeamBean>>

    /**
     * companyIds is non-null here, unlike in getFootballDiscreteList, so it is always present in
     * the body, even when empty.
     */
    @FormUrlEncoded
    @POST("api/getFootballVipAvgOddsChg")
    suspend fun getFootballVipAvgOddsChg(
        @Field("sign") sign: String,
        @Field("matchId") matchId: Int,
        @Field("page") page: Int,
        @Field("companyIds") companyIds: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getFootballVipBetFa")
    suspend fun getFootballVipBetFa(
        @Field("sign") sign: String,
        @Field("matchId") matchId: Int
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getFootballVipCompany")
    suspend fun getFootballVipCompany(@Field("sign") sign: String, @Field("type") type: Int): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getFootballVipDiscrete")
    suspend fun getFootballVipDiscrete(
        @Field("sign") sign: String,
        @Field("matchId") matchId: Int,
        @Field("companyIds") companyIds: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getFootballVipDiscreteChg")
    suspend fun getFootballVipDiscreteChg(
        @Field("sign") sign: String,
        @Field("matchId") matchId: Int,
        @Field("page") page: Int,
        @Field("companyIds") companyIds: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getFootballVipFeature")
    suspend fun getFootballVipFeature(
        @Field("sign") sign: String,
        @Field("matchId") matchId: Int
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getFootballVipForecast")
    suspend fun getFootballVipForecast(
        @Field("sign") sign: String,
        @Field("matchId") matchId: Int
    ): ApiResponse<Any>

    /**
     * oddstype keeps its lower-case spelling as the form key. It is a String, not an Int.
     */
    @FormUrlEncoded
    @POST("api/getFootballVipJcSame")
    suspend fun getFootballVipJcSame(
        @Field("sign") sign: String,
        @Field("matchId") matchId: Int,
        @Field("oddstype") oddstype: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getFootballVipPlayerValue")
    suspend fun getFootballVipPlayerValue(
        @Field("sign") sign: String,
        @Field("matchId") matchId: Int
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getFootballVipRebound")
    suspend fun getFootballVipRebound(
        @Field("sign") sign: String,
        @Field("matchId") matchId: Int
    ): ApiResponse<Any>

    /**
     * The key is singular, companyId, and holds one String, unlike the plural companyIds of the
     * discrete-odds calls.
     */
    @FormUrlEncoded
    @POST("api/getFootballVipSameMomentList")
    suspend fun getFootballVipSameMomentList(
        @Field("sign") sign: String,
        @Field("matchId") matchId: Int,
        @Field("type") type: Int,
        @Field("page") page: Int,
        @Field("companyId") companyId: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getFootballVipSameOdds")
    suspend fun getFootballVipSameOdds(
        @Field("sign") sign: String,
        @Field("matchId") matchId: Int,
        @Field("companyId") companyId: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getFootballVipStaticPredict")
    suspend fun getFootballVipStaticPredict(
        @Field("sign") sign: String,
        @Field("matchId") matchId: Int
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getFootballVipTrade")
    suspend fun getFootballVipTrade(
        @Field("sign") sign: String,
        @Field("matchId") matchId: Int
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getFootballVipWarning")
    suspend fun getFootballVipWarning(
        @Field("sign") sign: String,
        @Field("matchId") matchId: Int
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getFootballVipWhole")
    suspend fun getFootballVipWhole(
        @Field("sign") sign: String,
        @Field("matchId") matchId: Int
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getFootballWarnList")
    suspend fun getFootballWarnList(
        @Field("sign") sign: String,
        @Field("data") data: String,
        @Field("order") order: String
    ): ApiResponse<Any>

    /**
     * Like getCommunityAddVBlog, this is a multipart upload. Here type goes into the URL query.
     */
    @Multipart
    @POST("api/getHelpFeedback")
    suspend fun getHelpFeedback(
        @Query("type") type: Int,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>?,
        @Part file: List<MultipartBody.Part>?
    ): ApiResponse<Any>

    /**
     * This takes no arguments, so the request body is empty.
     */
    @POST("api/getHotSearchList")
    suspend fun getHotSearchList(): ApiResponse<List<HotSearch>>

    /**
     * Each rank row is a CoinInfo, wrapped in PageResponse for paging.
     */
    @FormUrlEncoded
    @POST("api/getIntegralRankPageList")
    suspend fun getIntegralRankPageList(@Field("page") page: Int): ApiResponse<PageResponse<CoinInfo>>

    @FormUrlEncoded
    @POST("api/getLoginByCode")
    suspend fun getLoginByCode(
        @Field("sign") sign: String,
        @Field("phone") phone: String,
        @Field("code") code: String
    ): ApiResponse<Any>

    /**
     * The password is placed in the form body as given and is URL-encoded like any other field, so
     * "&" or "=" inside it cannot split the body.
     */
    @FormUrlEncoded
    @POST("api/getLoginByPwd")
    suspend fun getLoginByPwd(
        @Field("sign") sign: String,
        @Field("phone") phone: String,
        @Field("password") password: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getLoginCancellation")
    suspend fun getLoginCancellation(@Field("sign") sign: String): ApiResponse<Any>

    /**
     * os is an Int and appver a String. The reply is bound to LoginSignBean.
     */
    @FormUrlEncoded
    @POST("api/getLoginCheck")
    suspend fun getLoginCheck(
        @Field("sign") sign: String,
        @Field("devId") devId: String,
        @Field("appver") appver: String,
        @Field("os") os: Int
    ): ApiResponse<LoginSignBean>

    /**
     * password and password2 are both sent. Nothing in this declaration compares them.
     */
    @FormUrlEncoded
    @POST("api/getLoginSetPassword")
    suspend fun getLoginSetPassword(
        @Field("sign") sign: String,
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("password") password: String,
        @Field("password2") password2: String,
        @Field("devId") devId: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getMatchFocuseHistoryList")
    suspend fun getMatchFocuseHistoryList(
        @Field("sign") sign: String,
        @Field("sdate") sdate: String,
        @Field("edate") edate: String,
        @Field("page") page: Int
    ): ApiResponse<List<FootballCellInfoBean>>

    /**
     * The payload is a Share wrapper holding coinInfo plus a PageResponse<Article>.
     * getArticlePageList, by contrast, returns the page directly.
     */
    @FormUrlEncoded
    @POST("api/getMyShareArticlePageList")
    suspend fun getMyShareArticlePageList(@Field("page") page: Int): ApiResponse<Share>

    @FormUrlEncoded
    @POST("api/getNewProjectPageList")
    suspend fun getNewProjectPageList(
        @Field("page") page: Int,
        @Field("pageSize") pageSize: Int
    ): ApiResponse<PageResponse<Article>>

    /**
     * The payload has the same shape as getMyShareArticlePageList, but is bound to OtherAuthor and
     * takes the author's id.
     */
    @FormUrlEncoded
    @POST("api/getOtherAuthorArticlePageList")
    suspend fun getOtherAuthorArticlePageList(
        @Field("id") id: Int,
        @Field("page") page: Int
    ): ApiResponse<OtherAuthor>

    /**
     * cid is sent last and names the category; the ids listed by getProjectTitleList are of the
     * same kind.
     */
    @FormUrlEncoded
    @POST("api/getProjectPageList")
    suspend fun getProjectPageList(
        @Field("page") page: Int,
        @Field("pageSize") pageSize: Int,
        @Field("cid") cid: Int
    ): ApiResponse<PageResponse<Article>>

    @POST("api/getProjectTitleList")
    suspend fun getProjectTitleList(): ApiResponse<List<ProjectTitle>>

    /**
     * key is URL-encoded, so a search with spaces is sent with "+" or percent escapes and arrives
     * as typed.
     */
    @FormUrlEncoded
    @POST("api/getSearchDataByKey")
    suspend fun getSearchDataByKey(
        @Field("page") page: Int,
        @Field("key") key: String
    ): ApiResponse<PageResponse<Article>>

    /**
     * sign is nullable here. A null sign is dropped, and the POST then carries a form body with no
     * fields.
     */
    @FormUrlEncoded
    @POST("api/getUserData")
    suspend fun getUserData(@Field("sign") sign: String?): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getUserGetFans")
    suspend fun getUserGetFans(
        @Field("sign") sign: String?,
        @Field("page") page: Int
    ): ApiResponse<List<FansBean>>

    /**
     * This has no fields, so it is sent as an empty POST. The reply is decoded into a CoinInfo.
     */
    @POST("api/getUserIntegral")
    suspend fun getUserIntegral(): ApiResponse<CoinInfo>

    @FormUrlEncoded
    @POST("api/getUserSetBlackList")
    suspend fun getUserSetBlackList(
        @Field("sign") sign: String?,
        @Field("userId") userId: Int
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getUserVipRenewal")
    suspend fun getUserVipRenewal(@Field("sign") sign: String?): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getUserVipRenewalCenter")
    suspend fun getUserVipRenewalCenter(
        @Field("sign") sign: String,
        @Field("type") type: Int
    ): ApiResponse<UserMemberRenewalBean>

    /**
     * page is a nullable String here, unlike the Int page of other calls. A null page is left out
     * of the body.
     */
    @FormUrlEncoded
    @POST("api/getWelfareCenterSignIn")
    suspend fun getWelfareCenterSignIn(
        @Field("sign") sign: String?,
        @Field("page") page: String?
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getWelfareReceiveSignIn")
    suspend fun getWelfareReceiveSignIn(
        @Field("sign") sign: String,
        @Field("couponId") couponId: Int
    ): ApiResponse<Any>

    /**
     * The reply is bound to User, which holds id, username and nickname. The key is "pwd", not
     * "password" as in getLoginByPwd.
     */
    @FormUrlEncoded
    @POST("api/login")
    suspend fun login(@Field("username") username: String, @Field("pwd") pwd: String): ApiResponse<User>

    /**
     * pwdSure is sent alongside pwd. Nothing in this declaration compares the two.
     */
    @FormUrlEncoded
    @POST("api/register")
    suspend fun register(
        @Field("username") username: String,
        @Field("pwd") pwd: String,
        @Field("pwdSure") pwdSure: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/setAppSettingPush")
    suspend fun setAppSettingPush(
        @Field("sign") sign: String,
        @Field("token") token: String
    ): ApiResponse<Any>

    /**
     * The form keys are exactly "matchid" and the path's "Foucse" as written. Renaming the Kotlin
     * parameters changes nothing on the wire, but editing the annotation strings does.
     */
    @FormUrlEncoded
    @POST("api/setFootballMatchFoucse")
    suspend fun setFootballMatchFoucse(
        @Field("sign") sign: String,
        @Field("matchid") matchid: Int,
        @Field("type") type: Int,
        @Field("event") event: Int
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/setPasswordOnly")
    suspend fun setPasswordOnly(
        @Field("sign") sign: String,
        @Field("password") password: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/setResetPassword")
    suspend fun setResetPassword(
        @Field("sign") sign: String,
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("password") password: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/setUpdateUserNick")
    suspend fun setUpdateUserNick(@Field("sign") sign: String, @Field("nick") nick: String): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/setUpdateUserProfile")
    suspend fun setUpdateUserProfile(
        @Field("sign") sign: String,
        @Field("profile") profile: String
    ): ApiResponse<Any>

    /**
     * The only multipart call with a named text part. sign must be wrapped in a RequestBody by the
     * caller, while file is an unnamed MultipartBody.Part that brings its own Content-Disposition
     * name. The reply payload is a String.
     */
    @Multipart
    @POST("api/setUserHeadimg")
    suspend fun setUserHeadimg(
        @Part("sign") sign: RequestBody,
        @Part file: MultipartBody.Part
    ): ApiResponse<String>

    /**
     * This undoes collectArticle and takes the same id field.
     */
    @FormUrlEncoded
    @POST("api/unCollectArticle")
    suspend fun unCollectArticle(@Field("id") id: Int): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/unCollectUrl")
    suspend fun unCollectUrl(@Field("id") id: Int): ApiResponse<Any>

    /**
     * Only the old password is sent with sign. userSetNewPassword sends it again with the new
     * pair.
     */
    @FormUrlEncoded
    @POST("api/userCheckOldPassword")
    suspend fun userCheckOldPassword(
        @Field("sign") sign: String,
        @Field("oldPass") oldPass: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/userCheckOldPhone")
    suspend fun userCheckOldPhone(
        @Field("sign") sign: String,
        @Field("phone") phone: String,
        @Field("code") code: String
    ): ApiResponse<Any>

    /**
     * oldPass, newPass and newPass2 are all required and sent in this order.
     */
    @FormUrlEncoded
    @POST("api/userSetNewPassword")
    suspend fun userSetNewPassword(
        @Field("sign") sign: String,
        @Field("oldPass") oldPass: String,
        @Field("newPass") newPass: String,
        @Field("newPass2") newPass2: String
    ): ApiResponse<Any>

    /**
     * This sends two phone-and-code pairs, phone/code and phone2/code2, so both numbers' codes
     * must have been obtained before the call.
     */
    @FormUrlEncoded
    @POST("api/userSetNewPhone")
    suspend fun userSetNewPhone(
        @Field("sign") sign: String,
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("phone2") phone2: String,
        @Field("code2") code2: String
    ): ApiResponse<Any>
}
