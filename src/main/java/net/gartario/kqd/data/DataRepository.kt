/*
 * Sends every network request of the app through one Retrofit service built on first use. A caller
 * invokes a suspend method on this singleton, which wraps a call on the generated service in
 * BaseRepository's apiCall. The service's OkHttp client runs three interceptors, a disk cache and
 * a cookie jar around the request, and its Gson converter turns the reply into the declared
 * ApiResponse type. The only state held here is that service: it is created from RetrofitManager's
 * host URL and cookie jar plus the app's cache directory, and every later call reuses it. Within
 * this code no method depends on another having run first. The one ordering rule is that
 * BaseApp.instance and RetrofitManager must be ready before the first request reads service.
 */
package net.gartario.kqd.data

import android.util.Log
import app.comment.bean.CommentItemBean
import app.http.CacheInterceptor
import bean.CommentLikeBean
import com.evbevia.lib_base.BaseApp
import com.evbevia.lib_base.data.bean.ApiResponse
import com.evbevia.lib_base.data.bean.PageResponse
import com.evbevia.lib_base.http.BaseRepository
import com.evbevia.lib_base.http.RetrofitManager
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.google.gson.Gson
import community.CommunityTopCateList
import fans.FansBean
import interceptor.CommonInterceptor
import interceptor.TagInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.min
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
import net.gartario.kqd.data.http.Api
import net.gartario.kqd.ui.community.detail.comment.bean.CommentChildBean
import net.gartario.kqd.ui.community.detail.comment.bean.CommentMainBean
import net.gartario.kqd.ui.main.match.all.FootballCellInfoBean
import net.gartario.kqd.ui.main.match.bean.FootballFeatureBean
import net.gartario.kqd.ui.main.mine.attend.ExpertAttachBean
import net.gartario.kqd.ui.realinfo.UserUniversityItemBean
import okhttp3.Cache
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import realname.RealNameResult
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Path
import retrofit2.http.Query
import sports.model.LeagueSchedule
import sports.model.PlayerAssist
import sports.model.PlayerGoals
import sports.model.TeamValue
import vip.UserMemberRenewalBean
import vlog.model.CommunitySimpleVlogBean
import vlog.model.CommunitySimpleVlogItemBean

/**
 * Each call hands its arguments to service unchanged and returns its ApiResponse as is. Nothing
 * here caches, retries, unwraps or catches, so callers must check the response and handle any
 * exception thrown by service. All calls suspend, so they run only inside a coroutine.
 *
 * A singleton that implements Api itself and forwards each call to a generated service of the same
 * interface, so every caller shares one service. Because an object must implement every abstract
 * member, a new endpoint added to Api needs a matching override here before this compiles.
 */
object DataRepository : BaseRepository(), Api {
    /**
     * Built once, on first read, by Kotlin's default synchronized lazy. Two coroutines racing on
     * their first request still get the same instance, and the logging and client setup below run
     * once per process. If building throws, the exception reaches the caller that triggered it,
     * and lazy runs the initializer again on the next read.
     */
    val service: Api by lazy {
        // The host is read only this once. Changing RetrofitManager.hostUrl after the first
        // request does not affect service, which keeps the base URL it was built with. The same
        // value is logged below and then handed to baseUrl.
        val hostUrl = RetrofitManager.hostUrl
        hostUrl.apply {
            // Logcat cuts long messages, so they are printed in 5000-char chunks
            if (length > 5000) {
                var start = 0
                while (start < length) {
                    // For a 12,000-character value the loop logs [0,5000), [5000,10000) and
                    // [10000,12000). min stops the last end at length, so substring never runs
                    // past the string.
                    val end = min(start + 5000,length)
                    Log.d("BTPJ", substring(start,end))
                    start = end
                }
            }else {
                // A value of 5000 characters or fewer is logged whole, because the chunking test
                // is strictly greater than 5000.
                Log.d("BTPJ", this)
            }
        }

        // apply configures the builder in place and returns it, so build sees the client,
        // converter and base URL set inside. create then generates an implementation of Api from
        // that interface's annotations.
        Retrofit.Builder().apply {
            // Application interceptors run in the order they are added. TagInterceptor sees each
            // request first, then CommonInterceptor, then CacheInterceptor, and only after them
            // does OkHttp consult the disk cache and the network. Replies pass back through them
            // in reverse order.
            client(OkHttpClient.Builder().apply {
                addInterceptor(TagInterceptor("FT"))
                addInterceptor(CommonInterceptor)
                // The cache lives in cacheDir/net_cache and is capped at 10L * 1024 * 1024 =
                // 10,485,760 bytes; the L keeps the product a Long. Android may clear cacheDir
                // when storage runs low, so cached replies can disappear between launches.
                cache(Cache(File(BaseApp.instance.cacheDir,"net_cache"), 10L * 1024 * 1024))
                // Added last, so it sees each request after the tag and common interceptors have
                // changed it. It is also the first to handle the reply on the way back, and can
                // rewrite it before they see it.
                addInterceptor(CacheInterceptor())
                // Only the connect phase is bounded here. Reads and writes keep OkHttp's own
                // 10-second defaults, and no overall call timeout is set, so a slow but steady
                // reply can take longer than ten seconds in total.
                connectTimeout(10L, TimeUnit.SECONDS)
                // The jar object comes from RetrofitManager and is not a fresh one. Cookies set by
                // replies to this service are stored in that shared jar and sent from it.
                val jar: PersistentCookieJar = RetrofitManager.cookieJar
                cookieJar(jar)
            }.build())

            // A plain Gson with no naming policy or type adapters, so JSON keys must match bean
            // property names exactly. Data declared as Any comes back as Gson's own maps, lists,
            // strings, Booleans and Doubles.
            addConverterFactory(GsonConverterFactory.create(Gson()))
            // Retrofit rejects a base URL whose path does not end in a slash. A host value without
            // one makes the first read of service throw, and every call then fails the same way.
            baseUrl(hostUrl)
        }.build().create(Api::class.java)
    }

    /**
     * Every override below has this shape, and its result is whatever apiCall returns for the
     * block. The receiver inside the block must be service: DataRepository itself implements Api,
     * so an unqualified addArticle(title, link) would call this method again and recurse until the
     * stack overflows.
     */
    override suspend fun addArticle(title: String, link: String): ApiResponse<Any> {
        return apiCall {
            service.addArticle(title, link)
        }
    }

    /**
     * The id is an Int here, while the football and community calls take String ids. Values are
     * forwarded untouched, so any conversion is the caller's job.
     */
    override suspend fun collectArticle(id: Int): ApiResponse<Any> {
        return apiCall {
            service.collectArticle(id)
        }
    }

    /**
     * Unlike the neighbouring collect and delete calls, this one is typed with CollectUrl data, so
     * Gson builds that bean from the reply instead of leaving a map.
     */
    override suspend fun collectUrl(name: String, link: String): ApiResponse<CollectUrl> {
        return apiCall {
            service.collectUrl(name, link)
        }
    }

    override suspend fun deleteShareArticle(id: Int): ApiResponse<Any> {
        return apiCall {
            service.deleteShareArticle(id)
        }
    }

    /**
     * With data typed Any, the body is not mapped to a bean. Gson yields a map for a JSON object,
     * a list for an array and a Double for every number, so an integer field arrives as, for
     * example, 3.0.
     */
    override suspend fun getAppCoolRecord(appId: String, type: Int, version: String, key: String): ApiResponse<Any> {
        return apiCall {
            service.getAppCoolRecord(appId, type, version, key)
        }
    }

    /**
     * order_no and pay_type go out exactly as given. Because the reply is typed Any, the caller
     * must read any payment fields it carries out of Gson's map.
     */
    override suspend fun getAppPayDoAlipay(order_no: String, pay_type: String): ApiResponse<Any> {
        return apiCall {
            service.getAppPayDoAlipay(order_no, pay_type)
        }
    }

    /**
     * Paging belongs to the caller. page and page_size are forwarded with status and type in that
     * order, and nothing here counts pages or stops at the last one.
     */
    override suspend fun getAppPayOrders(user_id: String, page: Int, page_size: Int, status: Int, type: Int): ApiResponse<Any> {
        return apiCall {
            service.getAppPayOrders(user_id, page, page_size, status, type)
        }
    }

    override suspend fun getAppSettingConfig(appId: String, key: String, type: Int): ApiResponse<Any> {
        return apiCall {
            service.getAppSettingConfig(appId, key, type)
        }
    }

    /**
     * The phone number is sent as given; no format check happens before the request.
     */
    override suspend fun getAppSmsSend(phone: String, app_id: String, app_type: Int): ApiResponse<Any> {
        return apiCall {
            service.getAppSmsSend(phone, app_id, app_type)
        }
    }

    /**
     * Both the PageResponse wrapper and its Article items are parsed by Gson, unlike the Any-typed
     * calls.
     */
    override suspend fun getArticlePageList(page: Int, pageSize: Int): ApiResponse<PageResponse<Article>> {
        return apiCall {
            service.getArticlePageList(page, pageSize)
        }
    }

    override suspend fun getArticleTopList(): ApiResponse<List<Article>> {
        return apiCall {
            service.getArticleTopList()
        }
    }

    override suspend fun getAuthorArticlePageList(authorId: Int, page: Int, pageSize: Int): ApiResponse<PageResponse<Article>> {
        return apiCall {
            service.getAuthorArticlePageList(authorId, page, pageSize)
        }
    }

    override suspend fun getAuthorTitleList(): ApiResponse<List<Classify>> {
        return apiCall {
            service.getAuthorTitleList()
        }
    }

    override suspend fun getBanner(): ApiResponse<List<Banner>> {
        return apiCall {
            service.getBanner()
        }
    }

    override suspend fun getCollectArticlePageList(page: Int): ApiResponse<PageResponse<CollectArticle>> {
        return apiCall {
            service.getCollectArticlePageList(page)
        }
    }

    override suspend fun getCollectUrlList(): ApiResponse<List<CollectUrl>> {
        return apiCall {
            service.getCollectUrlList()
        }
    }

    /**
     * All five arguments are positional, and upper_id and vblog_id are both Ints. Swapping them
     * would still compile, so the order must match the Api declaration.
     */
    override suspend fun getCommunityAddComments(id: String, type: Int, contents: String, upper_id: Int, vblog_id: Int): ApiResponse<CommentItemBean> {
        return apiCall {
            service.getCommunityAddComments(id, type, contents, upper_id, vblog_id)
        }
    }

    /**
     * params and file may each be null and are forwarded as null. The multipart body is assembled
     * from these parts by the generated service, not by this method.
     */
    override suspend fun getCommunityAddVBlog(type: Int, params: Map<String, RequestBody>?, file: List<MultipartBody.Part>?): ApiResponse<Any> {
        return apiCall {
            service.getCommunityAddVBlog(type, params, file)
        }
    }

    override suspend fun getCommunityCommentLike(id: String, comment_id: Int, type: Int): ApiResponse<CommentLikeBean> {
        return apiCall {
            service.getCommunityCommentLike(id, comment_id, type)
        }
    }

    /**
     * Here type is a String, while the like, favourite and delete comment calls take an Int type,
     * so the caller converts accordingly.
     */
    override suspend fun getCommunityCommentsList(article_id: String, type: String, page: Int): ApiResponse<CommentMainBean> {
        return apiCall {
            service.getCommunityCommentsList(article_id, type, page)
        }
    }

    /**
     * Paging of replies is driven entirely by the page and limit values the caller passes.
     */
    override suspend fun getCommunityCommentsReplyList(id: String, typeId: Int, page: Int, limit: Int, comment_id: Int): ApiResponse<CommentChildBean> {
        return apiCall {
            service.getCommunityCommentsReplyList(id, typeId, page, limit, comment_id)
        }
    }

    override suspend fun getCommunityCommentsReportType(id: String, comment_id: Int): ApiResponse<Any> {
        return apiCall {
            service.getCommunityCommentsReportType(id, comment_id)
        }
    }

    override suspend fun getCommunityCommentsVBlogFav(id: String, type: Int, comment_id: Int): ApiResponse<Any> {
        return apiCall {
            service.getCommunityCommentsVBlogFav(id, type, comment_id)
        }
    }

    override suspend fun getCommunityDelComment(id: String, type: Int, comment_id: Int): ApiResponse<Any> {
        return apiCall {
            service.getCommunityDelComment(id, type, comment_id)
        }
    }

    override suspend fun getCommunityDelVblog(id: String, vblog_id: String): ApiResponse<Any> {
        return apiCall {
            service.getCommunityDelVblog(id, vblog_id)
        }
    }

    override suspend fun getCommunityMyVBlogList(id: String, page: Int): ApiResponse<Any> {
        return apiCall {
            service.getCommunityMyVBlogList(id, page)
        }
    }

    /**
     * Besides the optional parts, this report call sends the reported id and a reason code, both
     * plain Ints.
     */
    override suspend fun getCommunityReportVBlog(type: Int, id: Int, reason: Int, params: Map<String, RequestBody>?, file: List<MultipartBody.Part>?): ApiResponse<Any> {
        return apiCall {
            service.getCommunityReportVBlog(type, id, reason, params, file)
        }
    }

    override suspend fun getCommunityTopCateList(article_cate: String): ApiResponse<CommunityTopCateList> {
        return apiCall {
            service.getCommunityTopCateList(article_cate)
        }
    }

    override suspend fun getCommunityVBlogDetail(id: String, vblog_id: String): ApiResponse<CommunitySimpleVlogItemBean> {
        return apiCall {
            service.getCommunityVBlogDetail(id, vblog_id)
        }
    }

    override suspend fun getCommunityVBlogList(id: String, role: String, page: Int): ApiResponse<CommunitySimpleVlogBean> {
        return apiCall {
            service.getCommunityVBlogList(id, role, page)
        }
    }

    /**
     * imgs is non-null while params may be null, so the caller must supply at least an empty list
     * for the images.
     */
    override suspend fun getDiamoAddRealname(params: Map<String, RequestBody>?, imgs: List<MultipartBody.Part>): ApiResponse<Any> {
        return apiCall {
            service.getDiamoAddRealname(params, imgs)
        }
    }

    /**
     * The name and ID number are forwarded as plain arguments; this method does not mask or
     * shorten them.
     */
    override suspend fun getDiamoCheckRealname(name: String, idcard_number: String): ApiResponse<Any> {
        return apiCall {
            service.getDiamoCheckRealname(name, idcard_number)
        }
    }

    override suspend fun getDiamoRealname(uid: String): ApiResponse<RealNameResult> {
        return apiCall {
            service.getDiamoRealname(uid)
        }
    }

    override suspend fun getExpertAttach(user_id: String, pack: Int): ApiResponse<ExpertAttachBean> {
        return apiCall {
            service.getExpertAttach(user_id, pack)
        }
    }

    override suspend fun getExpertPush(id: String, status: Int): ApiResponse<Any> {
        return apiCall {
            service.getExpertPush(id, status)
        }
    }

    override suspend fun getExpertSetAttach(user_id: String, pack: Int, status: Int): ApiResponse<Any> {
        return apiCall {
            service.getExpertSetAttach(user_id, pack, status)
        }
    }

    override suspend fun getFootballAnalysisWhole(id: String, pack: Int): ApiResponse<Any> {
        return apiCall {
            service.getFootballAnalysisWhole(id, pack)
        }
    }

    override suspend fun getFootballBetFaList(id: String, vip: String): ApiResponse<Any> {
        return apiCall {
            service.getFootballBetFaList(id, vip)
        }
    }

    /**
     * season and match_round are Ints while id and match_id are Strings. The reply is parsed into
     * LeagueSchedule.
     */
    override suspend fun getFootballDataLeagueMatch(id: String, season: Int, match_id: String, match_round: Int): ApiResponse<LeagueSchedule> {
        return apiCall {
            service.getFootballDataLeagueMatch(id, season, match_id, match_round)
        }
    }

    override suspend fun getFootballDataLeagueRankAssist(id: String, season: Int, match_id: String): ApiResponse<List<PlayerAssist>> {
        return apiCall {
            service.getFootballDataLeagueRankAssist(id, season, match_id)
        }
    }

    override suspend fun getFootballDataLeagueRankShoot(id: String, season: Int, match_id: String): ApiResponse<List<PlayerGoals>> {
        return apiCall {
            service.getFootballDataLeagueRankShoot(id, season, match_id)
        }
    }

    override suspend fun getFootballDataLeagueRankValue(id: String, season: Int): ApiResponse<List<TeamValue>> {
        return apiCall {
            service.getFootballDataLeagueRankValue(id, season)
        }
    }

    override suspend fun getFootballDataLeagueScore(id: String, season: Int, match_id: String, match_round: Int): ApiResponse<Any> {
        return apiCall {
            service.getFootballDataLeagueScore(id, season, match_id, match_round)
        }
    }

    override suspend fun getFootballDiscreteChgList(id: String, bookmakers: String): ApiResponse<Any> {
        return apiCall {
            service.getFootballDiscreteChgList(id, bookmakers)
        }
    }

    /**
     * plate is the only nullable argument among the bookmaker list calls, and it is passed through
     * as null when absent.
     */
    override suspend fun getFootballDiscreteList(id: String, bookmakers: String, type: Int, plate: String?): ApiResponse<Any> {
        return apiCall {
            service.getFootballDiscreteList(id, bookmakers, type, plate)
        }
    }

    override suspend fun getFootballFeatureFeatureList(id: String, bookmakers: String, time: String): ApiResponse<Any> {
        return apiCall {
            service.getFootballFeatureFeatureList(id, bookmakers, time)
        }
    }

    override suspend fun getFootballForecastPolicyList(id: String, bookmakers: String, at: String): ApiResponse<Any> {
        return apiCall {
            service.getFootballForecastPolicyList(id, bookmakers, at)
        }
    }

    /**
     * page and page_size are both Ints here, while getFootballMatchResultList takes page_size as a
     * String.
     */
    override suspend fun getFootballInformationArticleList(id: String, page: Int, page_size: Int): ApiResponse<List<UserUniversityItemBean>> {
        return apiCall {
            service.getFootballInformationArticleList(id, page, page_size)
        }
    }

    override suspend fun getFootballLiveMatchInfo(id: String, pack: Int): ApiResponse<LiveDetailBean> {
        return apiCall {
            service.getFootballLiveMatchInfo(id, pack)
        }
    }

    override suspend fun getFootballLiveWhole(id: String, pack: Int): ApiResponse<Any> {
        return apiCall {
            service.getFootballLiveWhole(id, pack)
        }
    }

    override suspend fun getFootballLotterySameList(id: String, vip: String, time: String): ApiResponse<Any> {
        return apiCall {
            service.getFootballLotterySameList(id, vip, time)
        }
    }

    override suspend fun getFootballMatchDataList(user_id: String): ApiResponse<Any> {
        return apiCall {
            service.getFootballMatchDataList(user_id)
        }
    }

    override suspend fun getFootballMatchFeature(user_id: String, menu_type: String): ApiResponse<List<FootballFeatureBean>> {
        return apiCall {
            service.getFootballMatchFeature(user_id, menu_type)
        }
    }

    override suspend fun getFootballMatchFollowList(id: String): ApiResponse<List<FootballCellInfoBean>> {
        return apiCall {
            service.getFootballMatchFollowList(id)
        }
    }

    /**
     * Both arguments are Strings, so a numeric page size must be turned into text by the caller
     * before the call.
     */
    override suspend fun getFootballMatchResultList(page_size: String, menu_tab: String): ApiResponse<List<FootballCellInfoBean>> {
        return apiCall {
            service.getFootballMatchResultList(page_size, menu_tab)
        }
    }

    override suspend fun getFootballPagePolicy(menu_key: String): ApiResponse<Any> {
        return apiCall {
            service.getFootballPagePolicy(menu_key)
        }
    }

    override suspend fun getFootballPageWholeV2(menu_key: String): ApiResponse<Any> {
        return apiCall {
            service.getFootballPageWholeV2(menu_key)
        }
    }

    override suspend fun getFootballPlayValueList(id: String, bookmakers: String, time: String): ApiResponse<Any> {
        return apiCall {
            service.getFootballPlayValueList(id, bookmakers, time)
        }
    }

    override suspend fun getFootballPropVip(id: String, pack: Int): ApiResponse<Any> {
        return apiCall {
            service.getFootballPropVip(id, pack)
        }
    }

    override suspend fun getFootballPropVipSingle(id: String, pack: Int): ApiResponse<Any> {
        return apiCall {
            service.getFootballPropVipSingle(id, pack)
        }
    }

    override suspend fun getFootballReboundList(id: String, bookmakers: String, time: String): ApiResponse<Any> {
        return apiCall {
            service.getFootballReboundList(id, bookmakers, time)
        }
    }

    override suspend fun getFootballSameOddsList(id: String, bookmakers: String, time: String): ApiResponse<Any> {
        return apiCall {
            service.getFootballSameOddsList(id, bookmakers, time)
        }
    }

    override suspend fun getFootballStaticPredictList(id: String, bookmakers: String, type: String): ApiResponse<Any> {
        return apiCall {
            service.getFootballStaticPredictList(id, bookmakers, type)
        }
    }

    override suspend fun getFootballTradeTradeList(id: String, bookmakers: String, time: String): ApiResponse<Any> {
        return apiCall {
            service.getFootballTradeTradeList(id, bookmakers, time)
        }
    }

    /**
     * Twenty-two arguments are passed positionally. Nineteen are nullable Strings, so a swapped
     * pair compiles and silently sends wrong values. Only id, referrer and leagueId are required.
     * Any edit must keep this order identical to Api's declaration.
     */
    override suspend fun getFootballTrend(id: String, referrer: Int, referrerGid: String?, round: String?, leagueId: Int, time: String?, bookmakersId: String?, sportsType: String?, masterId: String?, followId: String?, userId: String?, guestId: String?, matchId2: String?, matchId3: String?, curAsEuroTab: String?, euroTab: String?, asEuroTab: String?, asEuroPeriod: String?, leagueId2: String?, homeId2: String?, awayId2: String?, userId2: String?): ApiResponse<Any> {
        return apiCall {
            service.getFootballTrend(id, referrer, referrerGid, round, leagueId, time, bookmakersId, sportsType, masterId, followId, userId, guestId, matchId2, matchId3, curAsEuroTab, euroTab, asEuroTab, asEuroPeriod, leagueId2, homeId2, awayId2, userId2)
        }
    }

    override suspend fun getFootballUpdateLeague(id: String, pack: Int): ApiResponse<List<LeagueBean>> {
        return apiCall {
            service.getFootballUpdateLeague(id, pack)
        }
    }

    override suspend fun getFootballUpdateTeam(id: String, pack: Int): ApiResponse<List<TeamBean>> {
        return apiCall {
            service.getFootballUpdateTeam(id, pack)
        }
    }

    /**
     * plate is an Int here but a String in getFootballVipSameMomentList and
     * getFootballDiscreteList. handler is forwarded as given.
     */
    override suspend fun getFootballVipAvgOddsChg(id: String, pack: Int, plate: Int, handler: String): ApiResponse<Any> {
        return apiCall {
            service.getFootballVipAvgOddsChg(id, pack, plate, handler)
        }
    }

    override suspend fun getFootballVipBetFa(id: String, pack: Int): ApiResponse<Any> {
        return apiCall {
            service.getFootballVipBetFa(id, pack)
        }
    }

    override suspend fun getFootballVipCompany(id: String, pack: Int): ApiResponse<Any> {
        return apiCall {
            service.getFootballVipCompany(id, pack)
        }
    }

    override suspend fun getFootballVipDiscrete(id: String, pack: Int, company: String): ApiResponse<Any> {
        return apiCall {
            service.getFootballVipDiscrete(id, pack, company)
        }
    }

    override suspend fun getFootballVipDiscreteChg(id: String, pack: Int, plate: Int, handler: String): ApiResponse<Any> {
        return apiCall {
            service.getFootballVipDiscreteChg(id, pack, plate, handler)
        }
    }

    override suspend fun getFootballVipFeature(id: String, pack: Int): ApiResponse<Any> {
        return apiCall {
            service.getFootballVipFeature(id, pack)
        }
    }

    override suspend fun getFootballVipForecast(id: String, pack: Int): ApiResponse<Any> {
        return apiCall {
            service.getFootballVipForecast(id, pack)
        }
    }

    override suspend fun getFootballVipJcSame(id: String, pack: Int, time: String): ApiResponse<Any> {
        return apiCall {
            service.getFootballVipJcSame(id, pack, time)
        }
    }

    override suspend fun getFootballVipPlayerValue(id: String, pack: Int): ApiResponse<Any> {
        return apiCall {
            service.getFootballVipPlayerValue(id, pack)
        }
    }

    override suspend fun getFootballVipRebound(id: String, pack: Int): ApiResponse<Any> {
        return apiCall {
            service.getFootballVipRebound(id, pack)
        }
    }

    /**
     * next and page_size steer paging, but this object keeps no cursor. The caller must track and
     * pass the next value on each request.
     */
    override suspend fun getFootballVipSameMomentList(id: String, pack: Int, next: Int, page_size: Int, plate: String): ApiResponse<Any> {
        return apiCall {
            service.getFootballVipSameMomentList(id, pack, next, page_size, plate)
        }
    }

    override suspend fun getFootballVipSameOdds(id: String, pack: Int, homeSame: String): ApiResponse<Any> {
        return apiCall {
            service.getFootballVipSameOdds(id, pack, homeSame)
        }
    }

    override suspend fun getFootballVipStaticPredict(id: String, pack: Int): ApiResponse<Any> {
        return apiCall {
            service.getFootballVipStaticPredict(id, pack)
        }
    }

    override suspend fun getFootballVipTrade(id: String, pack: Int): ApiResponse<Any> {
        return apiCall {
            service.getFootballVipTrade(id, pack)
        }
    }

    override suspend fun getFootballVipWarning(id: String, pack: Int): ApiResponse<Any> {
        return apiCall {
            service.getFootballVipWarning(id, pack)
        }
    }

    override suspend fun getFootballVipWhole(id: String, pack: Int): ApiResponse<Any> {
        return apiCall {
            service.getFootballVipWhole(id, pack)
        }
    }

    override suspend fun getFootballWarnList(id: String, bookmakers: String, time: String): ApiResponse<Any> {
        return apiCall {
            service.getFootballWarnList(id, bookmakers, time)
        }
    }

    /**
     * Same optional multipart pair as the vlog calls, preceded by a plain Int id.
     */
    override suspend fun getHelpFeedback(id: Int, params: Map<String, RequestBody>?, file: List<MultipartBody.Part>?): ApiResponse<Any> {
        return apiCall {
            service.getHelpFeedback(id, params, file)
        }
    }

    override suspend fun getHotSearchList(): ApiResponse<List<HotSearch>> {
        return apiCall {
            service.getHotSearchList()
        }
    }

    override suspend fun getIntegralRankPageList(page: Int): ApiResponse<PageResponse<CoinInfo>> {
        return apiCall {
            service.getIntegralRankPageList(page)
        }
    }

    /**
     * The caller supplies device_id on every login call; none is generated or stored here.
     */
    override suspend fun getLoginByCode(phone: String, code: String, device_id: String): ApiResponse<Any> {
        return apiCall {
            service.getLoginByCode(phone, code, device_id)
        }
    }

    /**
     * The password is forwarded as given, without hashing or trimming.
     */
    override suspend fun getLoginByPwd(phone: String, password: String, device_id: String): ApiResponse<Any> {
        return apiCall {
            service.getLoginByPwd(phone, password, device_id)
        }
    }

    override suspend fun getLoginCancellation(phone: String): ApiResponse<Any> {
        return apiCall {
            service.getLoginCancellation(phone)
        }
    }

    /**
     * The only login step typed with a bean: Gson maps its reply into LoginSignBean.
     */
    override suspend fun getLoginCheck(phone: String, code: String, device_id: String, channel: Int): ApiResponse<LoginSignBean> {
        return apiCall {
            service.getLoginCheck(phone, code, device_id, channel)
        }
    }

    /**
     * Six Strings in a row, so any reordering compiles. Argument order must follow Api exactly.
     */
    override suspend fun getLoginSetPassword(phone: String, code: String, token: String, signature: String, device_id: String, password: String): ApiResponse<Any> {
        return apiCall {
            service.getLoginSetPassword(phone, code, token, signature, device_id, password)
        }
    }

    override suspend fun getMatchFocuseHistoryList(id: String, vip: String, time: String, type: Int): ApiResponse<List<FootballCellInfoBean>> {
        return apiCall {
            service.getMatchFocuseHistoryList(id, vip, time, type)
        }
    }

    override suspend fun getMyShareArticlePageList(page: Int): ApiResponse<Share> {
        return apiCall {
            service.getMyShareArticlePageList(page)
        }
    }

    override suspend fun getNewProjectPageList(page: Int, pageSize: Int): ApiResponse<PageResponse<Article>> {
        return apiCall {
            service.getNewProjectPageList(page, pageSize)
        }
    }

    override suspend fun getOtherAuthorArticlePageList(id: Int, page: Int): ApiResponse<OtherAuthor> {
        return apiCall {
            service.getOtherAuthorArticlePageList(id, page)
        }
    }

    /**
     * These parameter annotations do not shape the request: Retrofit reads Api's annotations when
     * it builds service. This override only forwards page, pageSize and cid positionally.
     */
    override suspend fun getProjectPageList(@Path("pageNo") page: Int, @Query("page_size") pageSize: Int, @Query("cid") cid: Int): ApiResponse<PageResponse<Article>> {
        return apiCall {
            service.getProjectPageList(page, pageSize, cid)
        }
    }

    override suspend fun getProjectTitleList(): ApiResponse<List<ProjectTitle>> {
        return apiCall {
            service.getProjectTitleList()
        }
    }

    override suspend fun getSearchDataByKey(page: Int, key: String): ApiResponse<PageResponse<Article>> {
        return apiCall {
            service.getSearchDataByKey(page, key)
        }
    }

    /**
     * user_id is nullable, and a null is forwarded unchanged.
     */
    override suspend fun getUserData(user_id: String?): ApiResponse<Any> {
        return apiCall {
            service.getUserData(user_id)
        }
    }

    override suspend fun getUserGetFans(id: String?, page: Int): ApiResponse<List<FansBean>> {
        return apiCall {
            service.getUserGetFans(id, page)
        }
    }

    override suspend fun getUserIntegral(): ApiResponse<CoinInfo> {
        return apiCall {
            service.getUserIntegral()
        }
    }

    /**
     * id may be null, but master_id is a required Int.
     */
    override suspend fun getUserSetBlackList(id: String?, master_id: Int): ApiResponse<Any> {
        return apiCall {
            service.getUserSetBlackList(id, master_id)
        }
    }

    override suspend fun getUserVipRenewal(id: String?): ApiResponse<Any> {
        return apiCall {
            service.getUserVipRenewal(id)
        }
    }

    /**
     * Here user_id is non-null, unlike the nullable id of getUserVipRenewal.
     */
    override suspend fun getUserVipRenewalCenter(user_id: String, master_id: Int): ApiResponse<UserMemberRenewalBean> {
        return apiCall {
            service.getUserVipRenewalCenter(user_id, master_id)
        }
    }

    override suspend fun getWelfareCenterSignIn(user_id: String?, account: String?): ApiResponse<Any> {
        return apiCall {
            service.getWelfareCenterSignIn(user_id, account)
        }
    }

    override suspend fun getWelfareReceiveSignIn(user_id: String, prize_id: Int): ApiResponse<Any> {
        return apiCall {
            service.getWelfareReceiveSignIn(user_id, prize_id)
        }
    }

    /**
     * Gson maps this reply into User, while the code and password logins above return Any.
     */
    override suspend fun login(phone: String, passWord: String): ApiResponse<User> {
        return apiCall {
            service.login(phone, passWord)
        }
    }

    override suspend fun register(phone: String, password: String, code: String): ApiResponse<Any> {
        return apiCall {
            service.register(phone, password, code)
        }
    }

    override suspend fun setAppSettingPush(push_token: String, app_id: String): ApiResponse<Any> {
        return apiCall {
            service.setAppSettingPush(push_token, app_id)
        }
    }

    /**
     * vblog_id is an Int here but a String in the vlog detail and delete calls.
     */
    override suspend fun setFootballMatchFoucse(user_id: String, vip: Int, type: Int, vblog_id: Int): ApiResponse<Any> {
        return apiCall {
            service.setFootballMatchFoucse(user_id, vip, type, vblog_id)
        }
    }

    override suspend fun setPasswordOnly(phone: String, password: String): ApiResponse<Any> {
        return apiCall {
            service.setPasswordOnly(phone, password)
        }
    }

    /**
     * password and password_confirmation are both forwarded as given; nothing here checks that
     * they match.
     */
    override suspend fun setResetPassword(phone: String, code: String, password: String, password_confirmation: String): ApiResponse<Any> {
        return apiCall {
            service.setResetPassword(phone, code, password, password_confirmation)
        }
    }

    override suspend fun setUpdateUserNick(user_id: String, nick_name: String): ApiResponse<Any> {
        return apiCall {
            service.setUpdateUserNick(user_id, nick_name)
        }
    }

    override suspend fun setUpdateUserProfile(user_id: String, user_profile: String): ApiResponse<Any> {
        return apiCall {
            service.setUpdateUserProfile(user_id, user_profile)
        }
    }

    /**
     * Unlike the other uploads, both parts are required here, and the reply data is typed String.
     */
    override suspend fun setUserHeadimg(vblog_avatar: RequestBody, file: MultipartBody.Part): ApiResponse<String> {
        return apiCall {
            service.setUserHeadimg(vblog_avatar, file)
        }
    }

    override suspend fun unCollectArticle(id: Int): ApiResponse<Any> {
        return apiCall {
            service.unCollectArticle(id)
        }
    }

    override suspend fun unCollectUrl(id: Int): ApiResponse<Any> {
        return apiCall {
            service.unCollectUrl(id)
        }
    }

    override suspend fun userCheckOldPassword(id: String, password: String): ApiResponse<Any> {
        return apiCall {
            service.userCheckOldPassword(id, password)
        }
    }

    override suspend fun userCheckOldPhone(id: String, phone: String, code: String): ApiResponse<Any> {
        return apiCall {
            service.userCheckOldPhone(id, phone, code)
        }
    }

    /**
     * token and signature come from the caller. This object keeps no session, so they must be
     * passed on every call that needs them.
     */
    override suspend fun userSetNewPassword(id: String, token: String, signature: String, packet: String): ApiResponse<Any> {
        return apiCall {
            service.userSetNewPassword(id, token, signature, packet)
        }
    }

    /**
     * id, token, signature, version and packet are all Strings, so they must stay in Api's order
     * for the values to reach the right fields.
     */
    override suspend fun userSetNewPhone(id: String, token: String, signature: String, version: String, packet: String): ApiResponse<Any> {
        return apiCall {
            service.userSetNewPhone(id, token, signature, version, packet)
        }
    }
}
