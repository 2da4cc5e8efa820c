/*
 * Declares the Retrofit endpoints the basketball screens call; Retrofit builds the implementation
 * at runtime, so each suspend method becomes one POST to its relative path, resolved against the
 * client's base URL. Form-encoded methods send each @Field as name=value in the request body, with
 * Ints written as decimal text, and the methods that take no arguments send an empty body. A call
 * suspends until the answer is read and converted into ApiResponse around the declared type; a
 * non-2xx status is thrown as HttpException and a transport failure as IOException, not returned.
 * For payments, getAppPayOrders yields the order that PayUtils hands to the payment app, and
 * getAppPayDoAlipay confirms the receipt that PayResult extracts.
 */
package net.gartario.kqd.data.http

import com.evbevia.lib_base.data.bean.ApiResponse
import com.evbevia.lib_base.data.bean.PageResponse
import fans.FansBean
import live.LiveDetailBean
import net.gartario.kqd.data.bean.Article
import net.gartario.kqd.data.bean.Banner
import net.gartario.kqd.data.bean.Classify
import net.gartario.kqd.data.bean.CoinInfo
import net.gartario.kqd.data.bean.CollectArticle
import net.gartario.kqd.data.bean.CollectUrl
import net.gartario.kqd.data.bean.LeagueBean
import net.gartario.kqd.data.bean.LoginSignBean
import net.gartario.kqd.data.bean.OtherAuthor
import net.gartario.kqd.data.bean.ProjectTitle
import net.gartario.kqd.data.bean.Share
import net.gartario.kqd.data.bean.TeamBean
import net.gartario.kqd.data.bean.User
import net.gartario.kqd.ui.main.basketball.match.bean.BasketBallCellInfo
import net.gartario.kqd.ui.main.mine.attend.ExpertAttachBean
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The basketball server interface: the same paths and fields as Api (the client's SPORTTYPE header
 * tells the server which sport is meant), with the basketball beans and argument lists.
 */
interface BasketBallApi {
    /**
     * Both fields are non-null, so both are always in the body; an empty title still goes out as
     * "title=" instead of being left out.
     */
    @FormUrlEncoded
    @POST("api/addArticle")
    suspend fun addArticle(@Field("title") title: String, @Field("link") link: String): ApiResponse<Any?>

    /**
     * The id goes out as decimal text, and the data is declared Any?, so a caller can read only
     * the outcome of the call.
     */
    @FormUrlEncoded
    @POST("api/collectArticle")
    suspend fun collectArticle(@Field("id") id: Int): ApiResponse<Any?>

    /**
     * Unlike collectArticle, this answer carries the CollectUrl that was stored, so the new entry
     * is known without calling getCollectUrlList again.
     */
    @FormUrlEncoded
    @POST("api/collectUrl")
    suspend fun collectUrl(@Field("name") name: String, @Field("link") link: String): ApiResponse<CollectUrl>

    @FormUrlEncoded
    @POST("api/deleteShareArticle")
    suspend fun deleteShareArticle(@Field("id") id: Int): ApiResponse<Any?>

    /**
     * All four fields are sent on every call, including empty strings, in the order declared.
     */
    @FormUrlEncoded
    @POST("api/getAppCoolRecord")
    suspend fun getAppCoolRecord(
        @Field("sign") sign: String,
        @Field("type") type: Int,
        @Field("imei") imei: String,
        @Field("ouid") ouid: String
    ): ApiResponse<Any?>

    /**
     * receipt is the text PayResult.getResult extracts from the Alipay answer, for example "abc"
     * from "resultStatus={9000};result={abc}".
     */
    @FormUrlEncoded
    @POST("api/getAppPayDoAlipay")
    suspend fun getAppPayDoAlipay(
        @Field("sign") sign: String,
        @Field("receipt") receipt: String
    ): ApiResponse<Any?>

    /**
     * The data is left untyped because PayUtils reads two shapes from it: an order string for
     * aliPay, or the WeChat parameter JSON for wxpay and wxClpay (plat 4, the second WeChat
     * channel).
     */
    @FormUrlEncoded
    @POST("api/getAppPayOrders")
    suspend fun getAppPayOrders(
        @Field("sign") sign: String,
        @Field("plat") plat: Int,
        @Field("shopping_id") shopping_id: Int,
        @Field("pay_type") pay_type: Int,
        @Field("coupon60_id") coupon60_id: Int
    ): ApiResponse<Any?>

    /**
     * key and valInt are the same pair that CacheManager.setPreferenceConfig stores locally, such
     * as key sys_show_cards with an Int value.
     */
    @FormUrlEncoded
    @POST("api/getAppSettingConfig")
    suspend fun getAppSettingConfig(
        @Field("sign") sign: String,
        @Field("key") key: String,
        @Field("valInt") valInt: Int
    ): ApiResponse<Any?>

    @FormUrlEncoded
    @POST("api/getAppSmsSend")
    suspend fun getAppSmsSend(
        @Field("sign") sign: String,
        @Field("phone") phone: String,
        @Field("type") type: Int
    ): ApiResponse<Any?>

    /**
     * page and pageSize pick the window; the articles of that page arrive wrapped in a
     * PageResponse and not as a bare list.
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
     * The author is named by the field authorId here, while getOtherAuthorArticlePageList names it
     * id; each name must match what the server reads.
     */
    @FormUrlEncoded
    @POST("api/getAuthorArticlePageList")
    suspend fun getAuthorArticlePageList(
        @Field("authorId") authorId: Int,
        @Field("page") page: Int,
        @Field("pageSize") pageSize: Int
    ): ApiResponse<PageResponse<Article>>

    @POST("api/getAuthorTitleList")
    suspend fun getAuthorTitleList(): ApiResponse<List<Classify>>

    @POST("api/getBanner")
    suspend fun getBanner(): ApiResponse<List<Banner>>

    /**
     * Only page is sent, so the page size is left to the server, unlike getArticlePageList.
     */
    @FormUrlEncoded
    @POST("api/getCollectArticlePageList")
    suspend fun getCollectArticlePageList(@Field("page") page: Int): ApiResponse<PageResponse<CollectArticle>>

    @POST("api/getCollectUrlList")
    suspend fun getCollectUrlList(): ApiResponse<List<CollectUrl>>

    /**
     * The answer is an ExpertAttachBean instead of a PageResponse, so paging details are whatever
     * that bean holds.
     */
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
     * uid and type are both sent as decimal text alongside the sign.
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

    /**
     * data is a single text field sent as given; whatever structure it has is built by the caller
     * before the call.
     */
    @FormUrlEncoded
    @POST("api/getFootballBetFaList")
    suspend fun getFootballBetFaList(
        @Field("sign") sign: String,
        @Field("data") data: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getFootballDiscreteChgList")
    suspend fun getFootballDiscreteChgList(
        @Field("sign") sign: String,
        @Field("scheduleId") scheduleId: String
    ): ApiResponse<Any>

    /**
     * companyIds is one text field, so several companies must be joined into one string by the
     * caller; page is sent with it.
     */
    @FormUrlEncoded
    @POST("api/getFootballDiscreteList")
    suspend fun getFootballDiscreteList(
        @Field("sign") sign: String,
        @Field("data") data: String,
        @Field("page") page: Int,
        @Field("companyIds") companyIds: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getFootballFeatureFeatureList")
    suspend fun getFootballFeatureFeatureList(
        @Field("sign") sign: String,
        @Field("data") data: String
    ): ApiResponse<Any>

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
    @POST("api/getFootballMatchDataList")
    suspend fun getFootballMatchDataList(@Field("sign") sign: String): ApiResponse<Any>

    /**
     * Unlike most calls of this group, the answer here is typed as a list of BasketBallCellInfo
     * rows.
     */
    @FormUrlEncoded
    @POST("api/getFootballMatchFeature")
    suspend fun getFootballMatchFeature(
        @Field("sign") sign: String,
        @Field("data") data: String
    ): ApiResponse<List<BasketBallCellInfo>>

    @FormUrlEncoded
    @POST("api/getFootballMatchFollowList")
    suspend fun getFootballMatchFollowList(@Field("sign") sign: String): ApiResponse<List<BasketBallCellInfo>>

    @FormUrlEncoded
    @POST("api/getFootballMatchResultList")
    suspend fun getFootballMatchResultList(
        @Field("sign") sign: String,
        @Field("data") data: String
    ): ApiResponse<List<BasketBallCellInfo>>

    @FormUrlEncoded
    @POST("api/getFootballPlayValueList")
    suspend fun getFootballPlayValueList(
        @Field("sign") sign: String,
        @Field("data") data: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getFootballPropVip")
    suspend fun getFootballPropVip(@Field("sign") sign: String, @Field("type") type: Int): ApiResponse<Any>

    /**
     * companyId is an Int here but a String in getFootballVipSameMomentList and
     * getFootballVipSameOdds; form encoding sends both as text, so 3 and "3" reach the server the
     * same way.
     */
    @FormUrlEncoded
    @POST("api/getFootballSameOddsList")
    suspend fun getFootballSameOddsList(
        @Field("sign") sign: String,
        @Field("data") data: String,
        @Field("page") page: Int,
        @Field("companyId") companyId: Int
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getFootballTeamBaseInfo")
    suspend fun getFootballTeamBaseInfo(
        @Field("sign") sign: String,
        @Field("teamId") teamId: Int,
        @Field("matchId") matchId: Int
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getFootballTradeTradeList")
    suspend fun getFootballTradeTradeList(
        @Field("sign") sign: String,
        @Field("data") data: String
    ): ApiResponse<Any>

    /**
     * All twenty-one fields go out on every call, so a filter the caller does not use still
     * appears, for example as "streakWin=" when given an empty string.
     */
    @FormUrlEncoded
    @POST("api/getFootballTrend")
    suspend fun getFootballTrend(
        @Field("sign") sign: String,
        @Field("type") type: Int,
        @Field("startTime") startTime: String,
        @Field("endTime") endTime: String,
        @Field("week") week: Int,
        @Field("issueNum") issueNum: String,
        @Field("oddsWinRange") oddsWinRange: String,
        @Field("oddsDrawRange") oddsDrawRange: String,
        @Field("oddsLossRange") oddsLossRange: String,
        @Field("streakWin") streakWin: String,
        @Field("streakDraw") streakDraw: String,
        @Field("streakLoss") streakLoss: String,
        @Field("goalNum") goalNum: String,
        @Field("streakZero") streakZero: String,
        @Field("streakOne") streakOne: String,
        @Field("streakTwo") streakTwo: String,
        @Field("streakThree") streakThree: String,
        @Field("streakFour") streakFour: String,
        @Field("streakFive") streakFive: String,
        @Field("streakSix") streakSix: String,
        @Field("streakSeven") streakSeven: String
    ): ApiResponse<Any>

    /**
     * up is sent as decimal text and the answer is a list of LeagueBean.
     */
    @FormUrlEncoded
    @POST("api/getFootballUpdateLeague")
    suspend fun getFootballUpdateLeague(
        @Field("sign") sign: String,
        @Field("up") up: Int
    ): ApiResponse<List<LeagueBean>>

    /**
     * Same form as getFootballUpdateLeague, but the answer is a list of TeamBean.
     */
    @FormUrlEncoded
    @POST("api/getFootballUpdateTeam")
    suspend fun getFootballUpdateTeam(
        @Field("sign") sign: String,
        @Field("up") up: Int
    ): ApiResponse<List<TeamBean>>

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
     * The field name oddstype is all lower case, unlike the camel-case names of the other calls,
     * and is sent exactly as spelled.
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

    /**
     * os is an Int and appver a String; the answer is parsed into a LoginSignBean.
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
     * password and password2 are both sent as given; this interface does not compare them.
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

    /**
     * sdate and edate are plain text fields, sent without any date formatting by Retrofit.
     */
    @FormUrlEncoded
    @POST("api/getMatchFocuseHistoryList")
    suspend fun getMatchFocuseHistoryList(
        @Field("sign") sign: String,
        @Field("sdate") sdate: String,
        @Field("edate") edate: String,
        @Field("page") page: Int
    ): ApiResponse<List<BasketBallCellInfo>>

    /**
     * Only page is sent, and the answer is a Share bean instead of a PageResponse.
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

    @FormUrlEncoded
    @POST("api/getOtherAuthorArticlePageList")
    suspend fun getOtherAuthorArticlePageList(
        @Field("id") id: Int,
        @Field("page") page: Int
    ): ApiResponse<OtherAuthor>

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
     * Form encoding percent-encodes key, so spaces and non-ASCII search text arrive intact.
     */
    @FormUrlEncoded
    @POST("api/getSearchDataByKey")
    suspend fun getSearchDataByKey(
        @Field("page") page: Int,
        @Field("key") key: String
    ): ApiResponse<PageResponse<Article>>

    @FormUrlEncoded
    @POST("api/getUserData")
    suspend fun getUserData(@Field("sign") sign: String): ApiResponse<Any>

    /**
     * The answer is a bare list of FansBean; page is the only paging field sent.
     */
    @FormUrlEncoded
    @POST("api/getUserGetFans")
    suspend fun getUserGetFans(
        @Field("sign") sign: String,
        @Field("page") page: Int
    ): ApiResponse<List<FansBean>>

    /**
     * Like the other calls without parameters, this one sends an empty body and no sign field.
     */
    @POST("api/getUserIntegral")
    suspend fun getUserIntegral(): ApiResponse<CoinInfo>

    /**
     * page is declared as a String here, unlike the Int page of the other calls, and is sent as
     * given.
     */
    @FormUrlEncoded
    @POST("api/getWelfareCenterSignIn")
    suspend fun getWelfareCenterSignIn(
        @Field("sign") sign: String,
        @Field("page") page: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/getWelfareReceiveSignIn")
    suspend fun getWelfareReceiveSignIn(
        @Field("sign") sign: String,
        @Field("couponId") couponId: Int
    ): ApiResponse<Any>

    /**
     * No sign is sent; the answer carries the User bean.
     */
    @FormUrlEncoded
    @POST("api/login")
    suspend fun login(@Field("username") username: String, @Field("pwd") pwd: String): ApiResponse<User>

    @FormUrlEncoded
    @POST("api/register")
    suspend fun register(
        @Field("username") username: String,
        @Field("pwd") pwd: String,
        @Field("pwdSure") pwdSure: String
    ): ApiResponse<Any>

    /**
     * token is sent as given next to the sign.
     */
    @FormUrlEncoded
    @POST("api/setAppSettingPush")
    suspend fun setAppSettingPush(
        @Field("sign") sign: String,
        @Field("token") token: String
    ): ApiResponse<Any>

    /**
     * The field is spelled matchid in lower case, unlike matchId elsewhere; renaming it would
     * change the key the server reads.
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

    @Multipart
    @POST("api/setUserHeadimg")
    suspend fun setUserHeadimg(
        @Query("sign") sign: String,
        @Part file: MultipartBody.Part
    ): ApiResponse<String>

    /**
     * Mirrors collectArticle with the same id field, and the data is declared non-null Any.
     */
    @FormUrlEncoded
    @POST("api/unCollectArticle")
    suspend fun unCollectArticle(@Field("id") id: Int): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/unCollectUrl")
    suspend fun unCollectUrl(@Field("id") id: Int): ApiResponse<Any>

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
     * newPass and newPass2 are both sent as given alongside oldPass.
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
     * The old phone's code and the new phone's code travel together as code and code2 in one
     * request.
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
