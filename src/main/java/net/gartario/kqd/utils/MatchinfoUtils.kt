/*
 * Holds football and basketball league and team lists, loaded once from cached JSON files, and
 * answers id lookups from maps built from them. The constructor reads each file through
 * readCacheFile, which prefers the copy in program storage and falls back to a bundled asset, then
 * keys each list by id; getInstance creates the one shared instance on first call. checkUpdate
 * compares the time stored in ver.txt with now. After more than 30 minutes it asks the app view
 * model for changes over the elapsed days, rounded up, passing this instance to the update
 * callbacks, and then records the new time.
 */
package net.gartario.kqd.utils

import android.text.TextUtils
import photo.StoragePaths
import com.alibaba.fastjson.JSON
import localfile.BasketLeagueListType
import localfile.BasketTeamListType
import localfile.FootballLeagueListType
import localfile.FootballTeamListType
import net.gartario.kqd.base.App
import net.gartario.kqd.data.bean.LeagueBean
import net.gartario.kqd.data.bean.TeamBean
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import util.FileIoUtils

class MatchinfoUtils {
    /**
     * 更新缓存
     */
    fun checkUpdate() {
        // ver.txt holds the last update time as yyyy-MM-dd HH:mm:ss; if that text cannot be
        // parsed, the gap stays 0 and no update is requested.
        val verTime = readCacheFile("ver.txt")
        val ver =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        val sdf3 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var days: Long = 0
        try {
            val beginDate = sdf3.parse(verTime)
            val endDate = sdf3.parse(ver)
            // Despite its name, days counts minutes: the millisecond gap divided by 60000.
            days = (endDate.time - beginDate.time) / (60 * 1000)// 时差 30分更新一次缓存
        } catch (e: ParseException) {
        }
        if (days <= 30) {
            return
        }
        try {
            // Minutes are turned into days and rounded up, so 90 minutes gives 0.0625 and fetches
            // 1 day, while 3000 minutes gives about 2.08 and fetches 3.
            val hours = days.toDouble() / 60 / 24
            val d = Math.ceil(hours).toInt()
            App.appViewModel.fetchFootballUpdateLeague(d, FootballLeagueUpdateCallback(this))
            // The team results are nullable lists with nullable items, so nulls are removed before
            // the callback sees them.
            App.appViewModel.fetchFootballUpdateTeam(d) { FootballTeamUpdateCallback(this)(it.orEmpty().filterNotNull()) }
            App.appViewModel.fetchBasketballUpdateLeague(d, BasketballLeagueUpdateCallback(this))
            App.appViewModel.fetchBasketballUpdateTeam(d) { BasketballTeamUpdateCallback(this)(it.orEmpty().filterNotNull()) }
        } catch (e: Exception) {
            // Returning here skips the ver.txt write, so the next call measures from the same old
            // time.
            return
        }
        writeCacheFile("ver.txt", ver)
    }

    fun getLeagueName(league_id: String): String? {
        return leagueMap[league_id]?.name_cn_short
    }

    fun getLeagueById(id: String): LeagueBean? {
        // The returned bean is the one stored in the map, so setting name_nomal also changes the
        // cached entry seen by later callers.
        return leagueMap[id]?.also { bean ->
            bean.name_nomal = bean.name_cn_short
        }
    }

    fun getTeamName(team_id: String): String? {
        // Scans teamList and returns the first matching name_cn; teamList!! throws if the list is
        // null, whereas getTeamById returns null instead.
        for (team in teamList!!) {
            if (team.id == team_id) {
                return team.name_cn
            }
        }
        return null
    }

    fun getTeamById(id: String): TeamBean? {
        return if (teamList == null) null
        else teamMap[id]?.also { bean ->
            bean.name_nomal = bean.name_cn
        }
    }

    /**
     * Filled in init and keyed by id; when a list holds duplicate ids, the later entry wins in the
     * map while the list keeps both.
     */
    internal val leagueMap: HashMap<String, LeagueBean> = HashMap()
    internal val teamMap: HashMap<String, TeamBean> = HashMap()

    //篮球联赛
    internal val basketLeagueMap: HashMap<String, LeagueBean> = HashMap()

    //篮球球队
    internal val basketTeamMap: HashMap<String, TeamBean> = HashMap()

    internal var leagueList: ArrayList<LeagueBean>? = null
    internal var teamList: ArrayList<TeamBean>? = null
    internal var basketLeagueList: ArrayList<LeagueBean>? = null
    internal var basketTeamList: ArrayList<TeamBean>? = null

    fun readCacheFile(fileName: String): String {
        val FileName: String
        val buffer = StringBuffer()
        var reader: BufferedReader? = null
        FileName = File(StoragePaths.program, fileName).path
        val file = File(FileName)
        if (file.isFile) {
            try {
                reader = BufferedReader(FileReader(file))
                var tempString: String?
                tempString = reader.readLine()
                while (tempString != null) {
                    // Lines are appended without separators, so the file's line breaks are
                    // dropped.
                    buffer.append(tempString)
                    tempString = reader.readLine()
                }
            } catch (e: Exception) {
                println("读取缓存导航名称文件失败")
                e.printStackTrace()
            } finally {
                if (reader != null) {
                    try {
                        reader.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        var result = buffer.toString()
        // An empty result, from a missing, unreadable or empty file, falls back to the bundled
        // asset of the same name; if that is also empty, the caller gets an empty string.
        if (TextUtils.isEmpty(result)) {
            result = FileIoUtils.readAssetFile(fileName)
            if (TextUtils.isEmpty(result)) {
                return ""
            }
        }

        return result
    }

    fun writeCacheFile(fileName: String, fileText: String) {
        // The text is written as UTF-8 bytes, and an IOException is swallowed, so callers get no
        // sign of failure.
        val ins: InputStream = ByteArrayInputStream(fileText.toByteArray(Charsets.UTF_8))
        try {
            val filePath = File(StoragePaths.program, fileName)
            FileIoUtils.writeStreamToFile(ins, filePath)
        } catch (e: IOException) {
        }
    }

    fun getBasketLeagueById(id: String): LeagueBean? {
        return basketLeagueMap[id]?.also { bean ->
            bean.name_nomal = bean.name_cn_short
        }
    }

    fun getBasketTeamById(id: String): TeamBean? {
        // Basketball counterpart of getTeamById: null when the list is absent, otherwise the map
        // entry with name_cn copied into name_nomal.
        return if (basketTeamList == null) null
        else basketTeamMap[id]?.also { bean ->
            bean.name_nomal = bean.name_cn
        }
    }

    /**
     * Reads four files on the calling thread; each parsed list is force-unwrapped, so a null parse
     * result throws here.
     */
    init {
        //加载缓存
        leagueList = JSON.parseObject(readCacheFile("League.json"), FootballLeagueListType().type) as ArrayList<LeagueBean>
        leagueList!!.forEach {
            leagueMap[it.id] = it
        }
        teamList = JSON.parseObject(readCacheFile("Team.json"), FootballTeamListType().type) as ArrayList<TeamBean>
        teamList!!.forEach {
            teamMap[it.id] = it
        }
        basketLeagueList = JSON.parseObject(readCacheFile("League_Basket.json"), BasketLeagueListType().type) as ArrayList<LeagueBean>
        basketLeagueList!!.forEach {
            basketLeagueMap[it.id] = it
        }
        basketTeamList = JSON.parseObject(readCacheFile("Team_Basket.json"), BasketTeamListType().type) as ArrayList<TeamBean>
        basketTeamList!!.forEach {
            basketTeamMap[it.id] = it
        }
    }

    companion object {
        private var instance: MatchinfoUtils? = null
        /**
         * Synchronized so that concurrent first calls create only one instance; the first call
         * bears the cost of loading all four files.
         */
        @Synchronized
        fun getInstance(): MatchinfoUtils {
            if (instance == null) {
                instance = MatchinfoUtils()
            }
            return instance!!
        }
    }
}
