/*
 * Holds the app-wide LiveData that screens observe for user, login, live-score, filter and refresh
 * state, and issues the account and configuration requests that fill it. Every request reads the
 * current session sign from CacheManager, calls DataRepository or DataBasketBallRepository inside
 * launch, and hands the response to handleResponse with a success block. fetchLoginCheck comes
 * first, at startup or after logout: it stores the new sign, configures WebSocketManager and the
 * MatchBannerInfoUtils singleton, then calls fetchUserData and featchAppSetPushToken, which read
 * that sign back. fetchUserData mirrors the user into UserManager and the Unicorn customer-service
 * profile, and clears the session when the server answers code 2000. Many getters are second names
 * for the same LiveData objects.
 */
package net.gartario.kqd.base

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import bean.LiveBasketDataCountPlayerItemBean
import com.alibaba.fastjson.JSONArray
import com.evbevia.lib_base.BaseApp
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.base.UnPeekLiveData
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import com.evbevia.lib_base.http.RetrofitManager
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFUserInfo
import customerservice.UnicornHelper
import focusevent.FocusBean
import json.JsonUtils
import matchbean.LiveAlertBean
import matchbean.MatchStateBean
import matchevent.FootballInfoBean
import net.gartario.kqd.R
import net.gartario.kqd.data.DataBasketBallRepository
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.bean.BannerBean
import net.gartario.kqd.data.bean.CoinInfo
import net.gartario.kqd.data.bean.CollectData
import net.gartario.kqd.data.bean.LeagueBean
import net.gartario.kqd.data.bean.LoginSignBean
import net.gartario.kqd.data.bean.TeamBean
import net.gartario.kqd.data.bean.User
import net.gartario.kqd.data.bean.UserInfoDataBean
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.ui.main.basketball.match.bean.BasketBallCellInfo
import net.gartario.kqd.ui.main.match.all.FootballCellInfoBean
import net.gartario.kqd.utils.MatchBannerInfoUtils
import net.gartario.kqd.webscoket.bean.CheckUpdateBean
import net.gartario.kqd.webscoket.bean.LiveMatchEventBean
import net.gartario.kqd.webscoket.bean.LiveScoreBean
import net.gartario.kqd.webscoket.bean.basket.BasketLiveScoreBean
import push.PushToken
import scorebean.ScoreEventBean
import scorebean.ScoreEventSubBean
import util.DateUtils
import utils.DeviceUtils
import websocket.WebSocketManager
import ysf.YsfConfig
import java.text.ParseException

/**
 * Request results are written to App.appViewModel rather than to this, so the LiveData of any
 * other instance of this class is not filled by its own requests.
 */
class AppViewModel:BaseViewModel() {

    //--------------------user start--------------------
    val userLiveData = MutableLiveData<User>()
    /**
     * Set by fetchUserData to the converted user bean, and to null when it gets code 2000.
     */
    val userInfo = MutableLiveData<UserInfoDataBean>()
    /**
     * Starts false; fetchUserData sets it true only when is_use_renew equals 1, and the code-2000
     * path sets it back to false.
     */
    val isRenew = UnPeekLiveData<Boolean>(false)
    val expertPushResult = UnPeekLiveData<Any>()
    val pushTokenSet = UnPeekLiveData<Boolean>()
    val collectData = UnPeekLiveData<CollectData>()
    /**
     * Receives the whole loginCheck data, after the sign, socket and banner settings taken from it
     * are applied.
     */
    val loginSign = UnPeekLiveData<LoginSignBean>()
    val appSettingConfig = MutableLiveData<Any>()
    val focusCount = UnPeekLiveData<Int>()
    val basketballFocusCount = UnPeekLiveData<Int>()
    /**
     * Starts false; in this class it is only written once, posted false when fetchUserData gets
     * code 2000.
     */
    val loggedIn = UnPeekLiveData<Boolean>(false)
    val vipRenewal = UnPeekLiveData<Boolean>()
    val userRefresh = UnPeekLiveData<Any>()
    val loginRefresh = UnPeekLiveData<Any>()
    val splashBg = MutableLiveData<Any>()


    //--------------------user end----------------------

    //-------------------livescore start---------------
    val liveScore = UnPeekLiveData<LiveScoreBean>()
    val checkUpdate = UnPeekLiveData<CheckUpdateBean>()
    val matchState = UnPeekLiveData<MatchStateBean>()
    val footballCells = MutableLiveData<MutableList<FootballCellInfoBean>>()

    val notifyText = UnPeekLiveData<String>()
    val notifyCount = UnPeekLiveData<Int>()

    val basketballCells = MutableLiveData<MutableList<BasketBallCellInfo>>()
    val matchEvent = UnPeekLiveData<LiveMatchEventBean>()
    val basketLiveScore = UnPeekLiveData<BasketLiveScoreBean>()
    val liveAlert = UnPeekLiveData<LiveAlertBean>()
    val scoreEvent = UnPeekLiveData<ScoreEventBean>()
    val scoreEventSub = UnPeekLiveData<ScoreEventSubBean>()
    val playerCount = UnPeekLiveData<LiveBasketDataCountPlayerItemBean>()
    val reserved = UnPeekLiveData<Any>()
    //-------------------livescore end-----------------

    //-------------------screens start-----------------
    /** Excluded league ids of the football lists' filter. */
    val filterLeagueIds = MutableLiveData<List<String>>()
    /** Excluded league ids of the basketball lists' filter. */
    val unselectedMatchIds = MutableLiveData<List<String>>()
    val vipTypeLiveData = MutableLiveData<Int>()
    val nick = MutableLiveData<String>()
    val coinInfo = MutableLiveData<CoinInfo>()
    val showFinishActivity = UnPeekLiveData<Boolean>()
    val companyFilterEvent = UnPeekLiveData<String>()
    val refreshEvent = UnPeekLiveData<Int>()
    val profileLiveData = MutableLiveData<String>()
    /** A follow change of one match, for the basketball list. */
    val matchFocus = UnPeekLiveData<FocusBean>()
    val nextPageList = UnPeekLiveData<List<*>>()
    val previousPageList = UnPeekLiveData<List<*>>()
    val leagueInfoChange = UnPeekLiveData<FootballInfoBean>()
    /** The type of a post just published; the community list of that type reloads. */
    val communityRefreshEvent = UnPeekLiveData<String>()

    /*
     * The same LiveData under the names the screens use for it.
     */
    val liveScoreData get() = liveScore
    val matchStateData get() = matchState
    val footballMatchList get() = footballCells
    val matchListData get() = footballCells
    val basketBallListLiveData get() = basketballCells
    val basketBallMatchList get() = basketballCells
    val basketballMatchData get() = basketballCells
    /**
     * Despite its name this is the basketball cell list itself; the basketball filter ids live in
     * unselectedMatchIds.
     */
    val basketballFilterData get() = basketballCells
    /**
     * focusNumData and focusLiveData both carry the football follow count; the basketball count is
     * basketballFocusCount.
     */
    val focusNumData get() = focusCount
    val focusLiveData get() = focusCount
    val dispatchLive get() = userInfo
    /**
     * loginState, loginLive and isLogin are three names for loggedIn, so a value set on one is
     * seen by observers of all three.
     */
    val loginState get() = loggedIn
    val loginLive get() = loggedIn
    val isLogin get() = loggedIn
    val matchCollect get() = collectData
    val showUpdate get() = checkUpdate
    /**
     * liveData is the loginCheck result, not a generic holder.
     */
    val liveData get() = loginSign
    val filterLiveData get() = filterLeagueIds
    val matchStateChange get() = matchState
    /** Both match lists reload on it (the football list observes it as pushTokenSet). */
    val homeRefresh get() = pushTokenSet
    /** Both match lists redraw their rows on it (the football list observes it as appSettingConfig). */
    val commonRefresh get() = appSettingConfig
    val appEvent get() = reserved
    //-------------------screens end-------------------

    override fun start() {

    }

    /**
     * Start of the app: gets the session sign (fetchLoginCheck, which also loads the user), then
     * runs block.
     */
    fun initialize(block: () -> Unit) {
        // block runs from inside fetchLoginCheck's success block, so it depends on the loginCheck
        // request succeeding.
        fetchLoginCheck { block() }
    }

    fun refreshUserInfo() {
        // The result arrives through userInfo and isRenew; nothing is returned here.
        fetchUserData()
    }

    /**
     * After a logout or an account cancellation the sign is void: a new loginCheck hands out a
     * fresh one, then block runs.
     */
    fun resetUserState(block: () -> Unit = {}) {
        // Same call as initialize; the default no-op block lets onLogout call it without a
        // callback.
        fetchLoginCheck { block() }
    }

    fun onLogout() {
        resetUserState()
    }

    fun sendRecord(type: Int, imei: String, ouid: String) {
        // Forwards the device ids unchanged; the request's response is not passed back.
        featchAppCoolRecord(type, imei, ouid)
    }

    /**
     * The new-user / renewal offer ({is_use_renew, is_open, list}), handed to successCall.
     */
    fun requestNewPeopleConfig(successCall: (Any?) -> Any?) {
        // successCall's own return value is dropped and the wrapper yields Unit to fit
        // featchVipRenewalRequest's callback type.
        featchVipRenewalRequest { successCall(it); Unit }
    }

    fun fetchPayAlertConfig(successCall: (Any?) -> Any?) {
        // Issues the same vip-renewal request as requestNewPeopleConfig, so both callers get the
        // same response data.
        featchVipRenewalRequest { successCall(it); Unit }
    }



    /**app setting config 设置*/
    fun fetchAppSettingConfig(key: String, valInt: Int) {
        launch {

            val sign = CacheManager.getLastSign()
            val response = DataRepository
                .getAppSettingConfig(sign, key, valInt)
            handleResponse(response, {
                // The preference is cached only after the server accepts the change, so a failed
                // call leaves the local value as it was.
                CacheManager.setPreferenceConfig(key, valInt)
                // Observers get response.data, not valInt, which is what commonRefresh subscribers
                // react to.
                App.appViewModel.appSettingConfig.value = response.data
            })
        }
    }

    /**update team*/
    fun fetchFootballUpdateTeam(up: Int, successCallBack: (List<TeamBean?>?) -> Any) {
        launch {

            val sign = CacheManager.getLastSign()
            val response = DataRepository
                .getFootballUpdateTeam(sign, up)
            handleResponse(response, {
                // response.data goes to the callback as is; its list type allows null entries and
                // a null list.
                successCallBack(response.data)
            })
        }
    }
    /**update league*/
    fun fetchFootballUpdateLeague(up: Int, successCallBack: (List<LeagueBean>) -> Any) {
        launch {

            val sign = CacheManager.getLastSign()
            val response = DataRepository
                .getFootballUpdateLeague(sign, up)
            handleResponse(response, {
                successCallBack(response.data)
            })
        }
    }

    /**basketball update team*/
    fun fetchBasketballUpdateTeam(up: Int, successCallBack: (List<TeamBean?>?) -> Any) {
        launch {

            val sign = CacheManager.getLastSign()
            // The request goes to DataBasketBallRepository even though the method name there says
            // football.
            val response = DataBasketBallRepository
                .getFootballUpdateTeam(sign, up)
            handleResponse(response, {
                successCallBack(response.data)
            })
        }
    }
    /**basketball update league*/
    fun fetchBasketballUpdateLeague(up: Int, successCallBack: (List<LeagueBean>) -> Any) {
        launch {

            val sign = CacheManager.getLastSign()
            val response = DataBasketBallRepository
                .getFootballUpdateLeague(sign, up)
            handleResponse(response, {
                successCallBack(response.data)
            })
        }
    }


    /**login check*/
    fun fetchLoginCheck(successCall:()->Any = {}) {
        launch {

            val sign = CacheManager.getLastSign()
            val imei = DeviceUtils.getImei(BaseApp.getContext())
            // Both device ids are sent with the old sign, so the server can issue a new sign for
            // this device.
            val ouid = DeviceUtils.getOuid(BaseApp.getContext())

            val response = DataRepository
                .getLoginCheck(sign, imei, ouid, 1)
            handleResponse(response, {
                val bean = response.data
                // Stored first because fetchUserData and featchAppSetPushToken below read the sign
                // back from CacheManager; reversing the order would send them the old sign.
                CacheManager.setLastSign(bean.sign)
                // The socket endpoint comes from each loginCheck, and the socket type is given the
                // same sign that was just stored.
                WebSocketManager.getInstance().setUrl(bean.getSocket_ip(), bean.getSocket_port())
                println("webSocketClient 创建")
                WebSocketManager.getInstance().setSocketType(bean.getSign())
                val newInstance = MatchBannerInfoUtils.getInstance()
                // Update info is kept on the MatchBannerInfoUtils singleton for other screens to
                // read.
                newInstance.checkUpdate = bean.getApp_update()
                App.appViewModel.focusCount.value = bean.getFocuse_count()
                App.appViewModel.basketballFocusCount.value = bean.getBasketball_focuse_count()
                // Banner and alert config are read only when cfg_ads_mulit is present; without it
                // the singleton keeps its earlier banners, alerts and worldcup values.
                if (bean.getCfg_ads_mulit() != null) {
                    newInstance.banners = bean.getCfg_ads_mulit().match
                    // cfgAlertMulti is assigned even when null, while worldcup is only replaced
                    // when the alert config exists.
                    newInstance.cfgAlertMulti = bean.getCfg_alert_mulit()
                    if (bean.getCfg_alert_mulit() != null) {
                        newInstance.worldcup = bean.getCfg_alert_mulit().worldcup
                    }
                    // A missing or empty openimages list, or a first entry that is not a
                    // BannerBean, throws here and is swallowed, so the cached splash background
                    // stays as it was.
                    try {
                        // 提取cover1路径
                        val bannerPaths = bean.getCfg_ads_mulit().openimages
                        val cover1 = (bannerPaths[0] as BannerBean).cover1
                        // 保存
                        CacheManager.setSplashBg(cover1)
                    } catch (ignore: Exception) {
                    }
                }
                App.appViewModel.loginSign.value = response.data
                // Both follow-up requests are started before successCall, and successCall receives
                // none of their results.
                fetchUserData()
                //设置推送TOKEN
                featchAppSetPushToken()
                successCall()
            })
        }
    }
    /**user*/
    fun fetchUserData() {
        launch {
            val sign = CacheManager.getLastSign()
            val response = DataRepository.getUserData(sign)
            handleResponse(response, {

                val data = response.data
                // The JSON round trip turns response.data into a UserInfoDataBean whatever type
                // the response declares.
                val json = JsonUtils.toJson(data)
                val userInfoData = JsonUtils.fromJson(json, UserInfoDataBean::class.java)
                // 保存 username 逻辑
                userInfoData.nick?.let {
                    UserManager.saveLastUserName(it)
                }

                UserManager.saveUser(userInfoData)
                App.appViewModel.userInfo.value = userInfoData
                App.appViewModel.isRenew.value = userInfoData.is_use_renew == 1
                // Reads back the user saved just above; the phone number serves as the
                // customer-service userId and, below, as the account item.
                val user: UserInfoDataBean? = UserManager.getUser()
                val ysfUserInfo = YSFUserInfo()
                ysfUserInfo.userId = user!!.phone
                // The profile items are only built when the YSFUserInfo data is still empty.
                if (TextUtils.isEmpty(ysfUserInfo.data)) {
                    val nick = user.nick
                    val phone = user.phone
                    val headimg = user.headimg
                    val account = user.phone
                    val regTime = user.reg_time
                    val jsonArray = JSONArray()
                    jsonArray.add(UnicornHelper.createItem("real_name", nick, -1, null))
                    jsonArray.add(UnicornHelper.createItem("mobile_phone", phone, -1, null))
                    jsonArray.add(UnicornHelper.createItem("email", "", -1, null))
                    jsonArray.add(UnicornHelper.createItem("avatar", headimg, -1, null))
                    jsonArray.add(UnicornHelper.createItem("account", account, 0, "账号"))
                    // Only a ParseException is caught: a reg_time that fails to parse leaves out
                    // the reg_date item while the other items are still sent.
                    try {
                        val format = DateUtils.formatDate(regTime, "yyyy-MM-dd")
                        jsonArray.add(UnicornHelper.createItem("reg_date", format, 5, "注册时间"))
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    ysfUserInfo.data = jsonArray.toJSONString()
                }
                Unicorn.setUserInfo(ysfUserInfo)
                val option = YsfConfig.options!!
                // The customer-service chat shows the user's own headimg as the right avatar.
                option.uiCustomization.rightAvatar = user.headimg
                Unicorn.updateOptions(option)


            }, {
                // Only code 2000 tears down the session; any other error code leaves the stored
                // user and login state unchanged.
                if (response.code==2000){
                    RetrofitManager.clearCookie()
                    UserManager.logout()
                    App.appViewModel.userInfo.value = null
                    // loggedIn is posted while the neighbouring fields are set directly, so its
                    // observers may be notified after the others.
                    App.appViewModel.loggedIn.postValue(false)
                    App.appViewModel.isRenew.value = false
                    UserManager.setCustomState(false)
                    val context: Context = BaseApp.getContext()
                    //退出七鱼客服
                    Unicorn.setUserInfo(null)
                    val option = YsfConfig.options!!
                    // The avatar falls back to the app's mine-tab drawable, addressed through an
                    // android.resource URI built from the package name.
                    option.uiCustomization.rightAvatar =
                        "android.resource://${context.packageName}/${R.drawable.icon_home_tab_mine}"
                    Unicorn.updateOptions(option)
                }
                false
            })
        }
    }
    /**vip renewal*/
    fun featchVipRenewalRequest(successCall: (Any?) -> Any) {
        launch {

            val sign = CacheManager.getLastSign()
            val response = DataRepository
                .getUserVipRenewal(sign)
            handleResponse(response, {
                // The callback gets the raw, untyped data; callers must read its fields
                // themselves.
                successCall(response.data)
            })
        }
    }
    /**expert push*/
    fun featchExpertPush(uid: Int, successCall: () -> Any) {
        launch {

            val sign = CacheManager.getLastSign()
            val response = DataRepository
                .getExpertPush(sign, uid)
            handleResponse(response, {
                // The callback takes no data; it only signals that the server accepted the
                // request.
                successCall()
            })
        }
    }
    /**expert set attach*/
    fun featchExpertSetAttach(uid: Int, type: Int, successCall: () -> Any) {
        launch {

            val sign = CacheManager.getLastSign()
            val response = DataRepository
                .getExpertSetAttach(sign, uid, type)
            handleResponse(response, {
                successCall()
            })
        }
    }

    /**
     * app cool record
     */
    fun featchAppCoolRecord(type: Int, imei: String, ouid: String) {
        launch {

            val sign = CacheManager.getLastSign()
            val response = DataRepository
                .getAppCoolRecord(sign, type, imei, ouid)
            // The success block is empty, so nothing reacts to this response and sendRecord
            // callers get no result.
            handleResponse(response, {})
        }
    }
    /*推送token*/
    fun featchAppSetPushToken(successCall: () -> Any = {}) {
        launch {

            val sign = CacheManager.getLastSign()
            // The token is read from PushToken at call time, so the server gets whatever value it
            // holds when loginCheck succeeds.
            val token: String = PushToken.token
            val response = DataRepository
                .setAppSettingPush(sign, token)
            handleResponse(response, {
                successCall()
            })
        }
    }

    companion object {
        /**
         * Reloads the user, whose is_vip and vip_limit tell the screens whether they may show
         * member data.
         */
        @JvmStatic
        fun isVip(viewModel: AppViewModel) {
            // Returns nothing; callers read the outcome from userInfo once fetchUserData publishes
            // it.
            viewModel.refreshUserInfo()
        }
    }
}
