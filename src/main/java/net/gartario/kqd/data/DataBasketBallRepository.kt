/*
 * Builds one lazily created Retrofit client for the `BasketBallApi` endpoints and forwards every
 * repository call to it. The first use of any method builds `service`: it logs
 * `RetrofitManager.defaultIpPort`, sets up OkHttp with a device header, logging, a disk cache and
 * the shared cookie jar, then binds the API to `RetrofitManager.hostUrl`. Each suspend function
 * returns whatever the service returns and adds no error handling, retries or mapping of its own.
 */
package net.gartario.kqd.data

import android.util.Log
import app.http.CacheInterceptor
import app.http.DeviceHeaderInterceptor
import app.http.LoggingConfig
import com.evbevia.lib_base.BaseApp
import com.evbevia.lib_base.data.bean.ApiResponse
import com.evbevia.lib_base.data.bean.PageResponse
import com.evbevia.lib_base.http.RetrofitManager
import com.google.gson.Gson
import java.io.File
import java.util.concurrent.TimeUnit
import live.LiveDetailBean
import net.gartario.kqd.data.bean.Article
import net.gartario.kqd.data.bean.LeagueBean
import net.gartario.kqd.data.bean.LoginSignBean
import net.gartario.kqd.data.bean.OtherAuthor
import net.gartario.kqd.data.bean.ProjectTitle
import net.gartario.kqd.data.bean.Share
import net.gartario.kqd.data.bean.TeamBean
import net.gartario.kqd.data.http.BasketBallApi
import net.gartario.kqd.ui.main.basketball.match.bean.BasketBallCellInfo
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** 这里声明了数据的来源，使用单例模式，其它地方可以直接调用这个数据访问层获取数据
 * */
object DataBasketBallRepository {

    /**
     * `lazy` runs this block once, on first access, and synchronizes by default. Because of that,
     * the host URL and the IP/port are read only at that moment, and later changes in
     * `RetrofitManager` do not reach this client.
     */
    val service: BasketBallApi by lazy {
        val msg = RetrofitManager.defaultIpPort
        // Long messages are logged in chunks of 5000 characters
        if (msg.length > 5000) {
            var start = 0
            // Worked example: a 12000-character message is logged as three calls, covering 0–5000,
            // 5000–10000 and 10000–12000.
            while (start < msg.length) {
                val end = start + 5000
                // `Math.min` clamps the last chunk's end to the string length, so `substring`
                // never goes past the end.
                Log.d("BTPJ", msg.substring(start, Math.min(end, msg.length)))
                start = end
            }
        } else {
            Log.d("BTPJ", msg)
        }
        // OkHttp runs application interceptors in the order they are added. So the logging
        // interceptor sees the header that `DeviceHeaderInterceptor` adds, and `CacheInterceptor`
        // runs after both. Responses are cached up to 10 MiB under `cacheDir/net_cache`. Only the
        // connect timeout is set to 10 s; reads and writes keep OkHttp's defaults.
        Retrofit.Builder()
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(DeviceHeaderInterceptor("BSK"))
                    .addInterceptor(LoggingConfig.loggingInterceptor)
                    .cache(Cache(File(BaseApp.instance.cacheDir, "net_cache"), 10L * 1024 * 1024))
                    .addInterceptor(CacheInterceptor())
                    .connectTimeout(10L, TimeUnit.SECONDS)
                    .cookieJar(RetrofitManager.cookieJar)
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .baseUrl(RetrofitManager.hostUrl)
            .build()
            .create(BasketBallApi::class.java)
    }
    /**
     * These are one-line pass-throughs. Arguments go to the service in the same order, and any
     * network or parsing exception reaches the caller.
     */
    suspend fun getLoginCheck(sign: String, devId: String, appver: String, os: Int):ApiResponse<LoginSignBean> = service.getLoginCheck(sign, devId, appver, os)
    suspend fun getLoginSetPassword(sign: String, phone: String, code: String, password: String, password2: String, devId: String):ApiResponse<Any> = service.getLoginSetPassword(sign, phone, code, password, password2, devId)
    suspend fun getMatchFocuseHistoryList(sign: String, sdate: String, edate: String, page: Int):ApiResponse<List<BasketBallCellInfo>> = service.getMatchFocuseHistoryList(sign, sdate, edate, page)
    suspend fun getMyShareArticlePageList(pageNo: Int):ApiResponse<Share> = service.getMyShareArticlePageList(pageNo)
    suspend fun getNewProjectPageList(pageNo: Int, pageSize: Int):ApiResponse<PageResponse<Article>> = service.getNewProjectPageList(pageNo, pageSize)
    suspend fun getOtherAuthorArticlePageList(id: Int, page: Int): ApiResponse<OtherAuthor> = service.getOtherAuthorArticlePageList(id, page)
    suspend fun getProjectPageList(pageNo: Int, pageSize: Int, categoryId: Int):ApiResponse<PageResponse<Article>> = service.getProjectPageList(pageNo, pageSize, categoryId)
    suspend fun getProjectTitleList(): ApiResponse<List<ProjectTitle>> = service.getProjectTitleList()
    suspend fun getSearchDataByKey(pageNo: Int, searchKey: String):ApiResponse<PageResponse<Article>> = service.getSearchDataByKey(pageNo, searchKey)
    suspend fun getUserData(sign: String): ApiResponse<Any> = service.getUserData(sign)

    /**
     * The return type is inferred from `BasketBallApi.setFootballMatchFoucse`, so it changes if
     * that declaration changes.
     */
    suspend fun setFootballMatchFoucse(sign:String,matchid:Int,type:Int,event:Int) = service.setFootballMatchFoucse(sign,matchid,type,event)

    /**
     * Qualifying with `DataBasketBallRepository` reaches the same lazy `service` as the
     * unqualified calls above.
     */
    suspend fun collectArticle(id: Int): ApiResponse<Any?> = DataBasketBallRepository.service.collectArticle(id)

    suspend fun unCollectArticle(id: Int) = DataBasketBallRepository.service.unCollectArticle(id)

    /**
     * 足球-首页赛果
     */
    suspend fun getFootballMatchResultList(
        sign: String, data: String
    ): ApiResponse<List<BasketBallCellInfo>> = DataBasketBallRepository.service.getFootballMatchResultList(sign, data)

    /**
     * 足球 - 数据
     */
    suspend fun getFootballMatchDataList(sign: String): ApiResponse<Any> =
        DataBasketBallRepository.service.getFootballMatchDataList(sign)

    /**
     * 足球-首页-特征胜负
     */
    suspend fun getFootballMatchFeature(
        sign: String, data: String
    ): ApiResponse<List<BasketBallCellInfo>> = DataBasketBallRepository.service.getFootballMatchFeature(sign, data)

    /**
     * 获取单场赛事直播详情
     */
    suspend fun getFootballLiveMatchInfo(
        sign: String, matchId: Int
    ): ApiResponse<LiveDetailBean> =
        DataBasketBallRepository.service.getFootballLiveMatchInfo(sign, matchId)

    suspend fun getFootballTeamBaseInfo(sign: String, matchId: Int, teamId: Int): ApiResponse<Any>{
        return DataBasketBallRepository.service.getFootballTeamBaseInfo(sign, teamId, matchId)
    }

    /**
     * The `up` value is passed to the service as is. The result is the Gson-decoded list of teams.
     */
    suspend fun getFootballUpdateTeam(sign: String, up: Int): ApiResponse<List<TeamBean>>{
        return DataBasketBallRepository.service.getFootballUpdateTeam(sign, up)
    }

    /**
     * This works the same as the team update above, but the list is decoded as `LeagueBean`.
     */
    suspend fun getFootballUpdateLeague(sign: String, up: Int): ApiResponse<List<LeagueBean>>{
        return DataBasketBallRepository.service.getFootballUpdateLeague(sign, up)
    }
}
