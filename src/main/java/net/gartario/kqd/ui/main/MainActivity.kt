/*
 * Runs the app's main screen: a bottom navigation bar swaps three lazily created fragments inside
 * one container, and initView starts the app-wide startup work. initView adds the first fragment
 * and restores the saved tab. It also starts AppStarter and queues initialization on the shared
 * App.appViewModel; that initialization uploads queued records and then routes any notification
 * payload through jumpActivity. Observers registered in createObserve on that view model drive the
 * update dialog, the new-user dialog and a one-shot jump to membership renewal. Device identifiers
 * are reported at once if phone-state permission is already granted, otherwise after a ten-minute
 * delay that first asks for it.
 */
package net.gartario.kqd.ui.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.evbevia.lib_base.BaseApp
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.ProductDetail
import com.qiyukf.unicorn.api.Unicorn

import app.lifecycle.ActivityStack

import json.JsonUtils

import org.json.JSONObject

import java.text.SimpleDateFormat
import java.util.Date

import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.data.bean.Banner
import net.gartario.kqd.data.bean.ExtraBean
import net.gartario.kqd.data.bean.LoginSignBean
import net.gartario.kqd.data.bean.UserInfoDataBean
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.ActivityMainBinding
import net.gartario.kqd.ui.community.CommunityFragment
import net.gartario.kqd.ui.download.DownLoadDialog
import net.gartario.kqd.ui.examples.popwidows.NewPeopleDialog
import net.gartario.kqd.ui.login.LoginActivity
import net.gartario.kqd.ui.main.basketball.detail.MatchBasketBallDetailActivity
import net.gartario.kqd.ui.main.decision.DecisionFragment
import net.gartario.kqd.ui.main.match.MatchCenterFragment
import net.gartario.kqd.ui.main.match.detail.MatchDetailActivity
import net.gartario.kqd.ui.main.mine.MineFragment
import net.gartario.kqd.ui.main.mine.renewal.UserMemberRenewalActivity
import net.gartario.kqd.ui.signin.UserWelfareSignInDialog
import net.gartario.kqd.ui.web.WebActivity
import net.gartario.kqd.utils.DataRepository2
import net.gartario.kqd.utils.MatchBannerInfoUtils
import net.gartario.kqd.webscoket.bean.CheckUpdateBean

import record.PendingRecords

import starter.AppStarter

import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.github.gzuliyujiang.oaid.IGetter

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>(R.layout.activity_main) {

    /**
     * Set to true when onCheckUpdateResult skips the update dialog because the launch counter is
     * still below the server's times value.
     */
    private var bUpdateApp = false
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always count as more than 2000 ms after it.
     */
    private var lastBackMills: Long = 0

    private var userWelfareSignInDialog: UserWelfareSignInDialog? = null
    /**
     * Only initialized when phone-state permission is missing at startup, which is why onDestroy
     * checks isInitialized before touching it.
     */
    private lateinit var delayedHandler: Handler
    private var delayedRunnable: Runnable? = null

    /**
     * Each tab fragment is created on first use and then kept, so switchFragment can hide and show
     * the same instance instead of rebuilding it.
     */
    private val mMatchFragment: MatchCenterFragment by lazy {
        MatchCenterFragment.newInstance()
    }
    private val mRealInfoFragment: CommunityFragment by lazy {
        CommunityFragment.newInstance()
    }

    private val mDecisionFragment: DecisionFragment by lazy {
        DecisionFragment.newInstance()
    }

    private val mMineFragment: MineFragment by lazy {
        MineFragment.newInstance()
    }

    /**
     * Reading mMatchFragment here creates that fragment when the activity is constructed;
     * switchFragment compares against this by identity to decide whether a transaction is needed.
     */
    private var mCurrentFragment: Fragment = mMatchFragment

    /**
     * 底部导航栏选中的下标
     */
    private var mCurrentNavPosition = 0

    companion object {

        /**
         * A null context makes this a no-op. NEW_TASK allows starting from a non-activity context,
         * and CLEAR_TOP removes activities stacked above an existing instance in the task.
         */
        fun launch(context: Context?, jumpToMember: Boolean = false, bean : ExtraBean? = null) {
            context?.run {
                val newIntent = Intent(this, MainActivity::class.java)
                newIntent.putExtra(JUMPTOMEMBER, jumpToMember)
                newIntent.putExtra("bean", bean)
                newIntent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
                startActivity(newIntent)
            }
        }

        private const val CURRENT_NAV_POSITION = "currentNavPosition"

        private const val JUMPTOMEMBER = "jumpToMember"

        /**
         * JvmStatic wrappers let Java callers reach the private handlers as static methods, given
         * the activity instance.
         */
        @JvmStatic
        fun onLoginStateChanged(activity: MainActivity, b: Boolean?) = activity.onLoginStateChanged(b)

        @JvmStatic
        fun onNavItemSelected(activity: MainActivity, item: MenuItem) = activity.onNavBarItemSelected(item.itemId)
    }

    private var jumpToMember = false

    override fun setFullScreen(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        // Launch counter compared in onCheckUpdateResult and onLoginSignLoaded; for example, if it
        // has reached 2 and the server sends times 3, then 2 < 3 and the update dialog is skipped.
        CacheManager.starAppCount++

        //android11全面屏适配
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)//设置透明导航栏
            window.statusBarColor = android.graphics.Color.TRANSPARENT//设置状态栏颜色
        }

        // commitAllowingStateLoss lets the transaction go through even if the state has already
        // been saved, instead of throwing; the tag is the class simple name, which is the same
        // scheme switchFragment uses.
        supportFragmentManager.beginTransaction().add(
            R.id.container, mCurrentFragment,
            mCurrentFragment.javaClass.simpleName
        ).commitAllowingStateLoss()
        // Restores the tab saved in onSaveInstanceState: 0 maps to competition, 1 to home, and any
        // other value to profile. The item listener is attached only further down, so setting
        // selectedItemId here does not switch fragments, and onNavBarItemSelected must be called
        // directly.
        savedInstanceState?.run {
            val selectedItemId =
                when (getInt(CURRENT_NAV_POSITION, 0)) {
                    0 -> R.id.navigation_competition
                    1 -> R.id.navigation_home
                    else -> R.id.navigation_profile
                }
            mBinding.navigationView.selectedItemId = selectedItemId
            onNavBarItemSelected(selectedItemId)
        }
        mBinding.navigationView.apply {
            itemIconTintList = null
            val viewIds = listOf(
                R.id.navigation_competition,
                R.id.navigation_home,
                R.id.navigation_profile
            )

            // Assumes the nav view's first child holds the item views in menu order. Returning
            // true from each long-click listener consumes the long press, so no default long-press
            // action runs.
            val bottomNavigationMenuView = this.getChildAt(0) as ViewGroup
            viewIds.forEachIndexed { index, _ ->
                val itemView = bottomNavigationMenuView.getChildAt(index)
                //获取菜单项图标
                val imgIcon = itemView.findViewById<View>(viewIds[index])
                //消费长按事件
                imgIcon.setOnLongClickListener { true }
            }

            setOnItemSelectedListener { menuItem -> onNavBarItemSelected(menuItem.itemId) }
            // On a fresh start the listener is already attached, so this assignment calls
            // onNavBarItemSelected; the switch does nothing because mMatchFragment is already
            // current.
            if (savedInstanceState == null) {
                selectedItemId = R.id.navigation_competition
            }
        }
        // Read once at creation and consumed later by onUserInfoLoaded.
        jumpToMember = intent.getBooleanExtra(JUMPTOMEMBER, false)

        AppStarter.init(BaseApp.instance)
        AppStarter.start(BaseApp.instance)

        // Runs after app initialization completes: it loads the repository, drains the queued
        // record types, and only then handles a notification jump.
        App.appViewModel.initialize {
            DataRepository2.getInstance().load()

            /**
             * 上报缓存的待发送记录
             */
            val staffs = PendingRecords.types
            if (staffs.size != 0) {
                // Sends and removes the head of the shared list until it is empty, so each queued
                // type is sent once, in queue order, with empty identifier strings.
                while (staffs.size > 0) {
                    App.appViewModel.sendRecord(staffs[0], "", "")
                    staffs.removeAt(0)
                }
            }
            jumpActivity()
        }

        parseIntent()

        /*获取手机状态*/
        if (!XXPermissions.isGranted(this, Permission.READ_PHONE_STATE)) {
            /*开启倒计时任务*/
            delayedRunnable = Runnable { getPhoneState() }
            // The runnable calls getPhoneState after 600000 ms unless onDestroy removes it first.
            delayedHandler = Handler()
            // 设置10分钟后运行任务
            delayedHandler.postDelayed(delayedRunnable!!, 600000);
        } else {
            // Permission is already granted, so the identifiers are reported immediately without
            // scheduling a request.
            sendRecordRequest()
        }
    }

    override fun createObserve() {
        super.createObserve()
        // All four observers are bound to this activity's lifecycle; LiveData delivers the latest
        // value held by the shared view model once the activity becomes active.
        App.appViewModel.apply {
            loginSign.observe(this@MainActivity, Observer { onLoginSignLoaded(it) })
            userInfo.observe(this@MainActivity, Observer { onUserInfoLoaded(it) })
            loginState.observe(this@MainActivity, Observer { onLoginStateChanged(it) })
            checkUpdate.observe(this@MainActivity, Observer { onCheckUpdateResult(it) })
        }
    }

    /**
     * 检测版本更新结果
     */
    private fun onCheckUpdateResult(bean: CheckUpdateBean?) {
        // A null result shows nothing. When cliparam is present, the dialog is deferred until the
        // launch counter reaches cliparam.times.
        if (bean != null) {
            if (bean.cliparam != null) {
                val times = bean.cliparam.times
                if (CacheManager.starAppCount < times) {
                    if (!bUpdateApp) {
                        bUpdateApp = true
                    }
                    return
                }
            }
            // The whole bean is passed to the dialog as a serializable argument. The title gets
            // the version appended when apkinfo exists, and the content is the apkinfo note or,
            // failing that, the bean title.
            val dialog = DownLoadDialog()
            val bundle = Bundle()
            bundle.putSerializable("my_boolean", bean)
            dialog.arguments = bundle
            val title: String = if (bean.apkinfo != null) {
                "发现新版本" + bean.apkinfo.version
            } else {
                "发现新版本"
            }
            val content: String? = if (bean.apkinfo == null) bean.title else bean.apkinfo.note
            dialog.hasTitle = true
            dialog.title = title
            dialog.hasContent = true
            dialog.content = content

            //检测更新或者直接更新
            dialog.singleButton = true
            dialog.buttonText = "立即更新"
            dialog.clickListener = View.OnClickListener { onUpdateButtonClick(bean, it) }
            // isCancelable is the DialogFragment setting and cancelable is DownLoadDialog's own
            // field; both are set to false.
            dialog.isCancelable = false
            dialog.cancelable = false
            dialog.showDialog(supportFragmentManager)
        }
    }

    private fun onUpdateButtonClick(bean: CheckUpdateBean, view: View) {
        // When apkinfo exists this listener does nothing. Otherwise bean.android is parsed as a
        // URL and offered through a browser chooser.
        if (bean.apkinfo != null) {
            return
        }
        val act = Intent()
        act.action = Intent.ACTION_VIEW
        act.data = Uri.parse(bean.android)
        startActivity(Intent.createChooser(act, "请选择浏览器"))
    }

    /**
     * 登录状态监听
     */
    private fun onLoginStateChanged(b: Boolean?) {
        // Shows the new-user dialog at most once per calendar day while logged in. customData
        // holds the timestamp of the last showing, in yyyy-MM-dd HH:mm:ss form.
        if (UserManager.isLogin()) {
            val customData = UserManager.getCustomUserData()
            val currentDate = Date()
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

            val currentDatestr: String? = formatter.format(currentDate)
            if (!TextUtils.isEmpty(customData)) {
                var day = 0L
                if (currentDatestr != null && currentDatestr != ""
                    && customData != null && customData != ""
                ) {
                    // Both strings are parsed with a date-only pattern, so the times of day are
                    // ignored. For example, a value stored yesterday at 23:00 and checked today at
                    // 01:00 gives day 1 and the dialog proceeds, while any earlier value from
                    // today gives 0 and returns.
                    val sdf = SimpleDateFormat("yyyy-MM-dd")
                    var date1: Date? = null
                    var date2: Date? = null
                    try {
                        date1 = sdf.parse(currentDatestr)
                        date2 = sdf.parse(customData)
                    } catch (e: Exception) {
                    }
                    // Integer division by 86400000 ms per day turns the midnight-to-midnight
                    // difference into whole days.
                    day = (date1!!.time - date2!!.time) / (24 * 60 * 60 * 1000)
                }
                if (day <= 0) {
                    return
                }
            }
            // The current timestamp is stored before the request, so later login-state changes on
            // the same day return early at the day check.
            UserManager.setCustomUserData(currentDatestr)
            // The config is serialized to JSON so is_use_renew can be read; a missing key counts
            // as 0. A value of 0 builds the banner dialog described below, and any other value
            // builds NewPeopleDialog(2).
            App.appViewModel.requestNewPeopleConfig {
                val json = JsonUtils.toJson(it)
                var dialog: NewPeopleDialog? = null
                val obj: JSONObject = JSONObject(json)
                val isUseRenewStatus: Int = if (obj.has("is_use_renew")) {
                    obj.getInt("is_use_renew")
                } else {
                    0
                }
                if (isUseRenewStatus == 0) {
                    val bannerlistBean =
                        JsonUtils.fromJson(
                            JsonUtils.toJson(
                                it
                            ), LoginSignBean.CfgAlertMulitBean.MatchBean::class.java
                        )
                    // Only the first list entry is used, and it is read only when is_open is on.
                    dialog = if (bannerlistBean.is_open > 0) {
                        val bannerBean = bannerlistBean.list.get(0)
                        NewPeopleDialog(false, bannerBean)
                    } else {
                        null
                    }
                } else {
                    dialog = NewPeopleDialog(2)
                }
                if (dialog != null) {
                    dialog.show(supportFragmentManager, "newPeopleDialog")
                    dialog.setSureButtonListener(object : NewPeopleDialog.OnItemClickListener {
                        override fun setOnItemClick() {
                            /*跳至会员续费页面*/
                            UserMemberRenewalActivity.launch(this@MainActivity)
                        }
                    })
                }
                // The lambda's result is the dialog, or null when is_open is not positive.
                dialog
            }
        }

    }

    /**
     * 用户信息更新
     *
     * @param info
     */
    private fun onUserInfoLoaded(info: UserInfoDataBean?) {
        /*需要时进行会员续费*/
        if (!jumpToMember) {
            // Only acts when the activity was launched with jumpToMember; the flag is cleared so
            // later user-info updates do not trigger the jump again.
            return
        }
        jumpToMember = false;
        if (UserManager.isLogin()) {
            UserMemberRenewalActivity.launch(this)
        } else {
            // A logged-out user is sent to login with request code 10; onActivityResult finishes
            // the jump to renewal.
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("USER_LOGIN_TYPE", 0)
            intent.putExtra("USER_LOGIN_PHONE", "")
            intent.putExtra("USER_LOGIN_FROM", "")
            startActivityForResult(intent, 10)
        }
    }


    /**
     * 启动信息更新
     *
     * @param res
     */
    private fun onLoginSignLoaded(res: LoginSignBean?) {
        //判断是否首次启动
        if (CacheManager.starAppCount > 1) {
            return
        }
    }

    override
    fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(Bundle())
        outState.run {
            // Stores the tab index that initView maps back to a menu id.
            putInt(CURRENT_NAV_POSITION, mCurrentNavPosition)
        }
    }

    override
    fun onDestroy() {
        /**
         * 给筛选tab标识置0，并保存赛事筛选数据
         */
        val selectedMatchFilterTab = CacheManager.getFilterTab("FILTERMATCH")
        CacheManager.setFilterTab("FILTERMATCH", 0)
        CacheManager.saveHomeFilterData(selectedMatchFilterTab, emptyList())

        val selectedBasketballMatchFilterTab = CacheManager.getFilterTab("FILTERBASKETBALLMATCH")
        CacheManager.setFilterTab("FILTERBASKETBALLMATCH", 0)
        CacheManager.saveHomeFilterData(
            selectedBasketballMatchFilterTab,
            emptyList(),
            2
        )
        UserManager.setCustomState(false);
        // The handler exists only if the delayed permission task was scheduled. Removing it stops
        // getPhoneState from running after the activity is destroyed.
        if (::delayedHandler.isInitialized) {
            delayedHandler.removeCallbacks(delayedRunnable!!); // 取消任务
            delayedRunnable = null;
        }
        super.onDestroy()
    }


    override
    fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // parseIntent reads getIntent(), so the new intent must be stored first.
        setIntent(intent)
        parseIntent()
    }

    private fun getFirstFragment() = mRealInfoFragment

    /**
     * Every branch returns true, so the bar always marks the tapped item as selected; any id other
     * than the first two falls through to the mine tab at position 2.
     */
    private fun onNavBarItemSelected(itemId: Int): Boolean {
        return when (itemId) {

            R.id.navigation_competition -> {
                //足球
                mCurrentNavPosition = 0
                switchFragment(mMatchFragment)
                true
            }

            R.id.navigation_home -> {
                //社区
                mCurrentNavPosition = 1
                switchFragment(getFirstFragment())
                true
            }
            else -> {
                //我的
                mCurrentNavPosition = 2
                switchFragment(mMineFragment)
                true
            }
        }
    }

    private fun jumpActivity() {
        /*处理消息跳转*/
        val serializableExtra =
            intent.getSerializableExtra("bean") as ExtraBean? ?: return
        val type = serializableExtra.type
        val id = serializableExtra.id
        val url = serializableExtra.url
        when (type) {
            "match.start", "match.end", "match.half", "event.goal" -> {
                MatchDetailActivity.launch(this, id)
            }
            "bsk.match.start", "bsk.match.end", "bsk.match.half", "bsk.event.goal" -> {
                MatchBasketBallDetailActivity.launch(this, id)
            }
            "match.expert" -> {
                MatchDetailActivity.launch(
                    this,
                    id, "2"
                )
            }
            "free.cfg" -> {
                // ctype 2 wraps ctarget in a Banner for the in-app WebActivity, ctype 3 opens
                // ctarget through a browser chooser, and any other value does nothing.
                when (serializableExtra.ctype) {
                    2 -> {
                        /*进入内嵌浏览器*/
                        val banner = Banner(null, 0, null, 0, 0, "", 0, serializableExtra.ctarget)
                        val intent = Intent(this, WebActivity::class.java)
                        intent.putExtra("extra_banner", banner)
                        startActivity(intent)
                    }
                    3 -> {
                        /*跳至系统浏览器*/
                        val act = Intent()
                        act.action = Intent.ACTION_VIEW
                        act.data = Uri.parse(serializableExtra.ctarget)
                        startActivity(Intent.createChooser(act, "请选择浏览器"))
                    }
                    1 -> {}
                    else -> {}
                }
            }
            else -> {}
        }
        // This intent is the activity's own, not the local one declared inside the ctype 2 branch;
        // removing the extra keeps later calls from repeating the jump.
        intent.removeExtra("bean")
    }

    private fun switchFragment(target: Fragment) {
        // Selecting the current fragment is a no-op. Otherwise one transaction hides the current
        // fragment and either adds the target, tagged by class simple name, or just shows it if it
        // is already added.
        if (target != mCurrentFragment) {
            supportFragmentManager.beginTransaction().apply {
                hide(mCurrentFragment)
                if (!target.isAdded) {
                    add(R.id.container, target, target.javaClass.simpleName).show(target)
                } else {
                    show(target)
                }
                commitAllowingStateLoss()
            }
            // The reference is updated right away, even though commitAllowingStateLoss runs the
            // transaction asynchronously.
            mCurrentFragment = target
        }
    }

    fun consultService(context: Context?, sourceTitle: String?, sourceUrl: String?, productDetail: ProductDetail?
    ) {

        val source =
            ConsultSource(sourceTitle, sourceUrl, null) //sourceTitle 用户通过的分享页面的标题; sourceUrl用户通过的分享页面的url

        // Opens the customer-service screen with a fixed title. The source carries the page title
        // and URL; productDetail is not passed on.
        Unicorn.openServiceActivity(context, "赛事通客服", source)
    }

    /**
     * 本方法用于从消息中解析出咨询来源
     */
    private fun parseIntent() {
        // When the intent carries the customer-service notification extra, the service screen is
        // opened and the intent is replaced with an empty one, so the same notification is not
        // handled again.
        if (intent.hasExtra("com.qiyukf.nim.EXTRA.NOTIFY_CONTENT")) {
            consultService(
                this,
                null,
                null,
                null
            )
            /*点击通知转跳客服*/
            setIntent(Intent())
        }
    }

    private fun showSignInWindows() {
        // Shows the sign-in dialog when the superpage config is open and any entry targets one of
        // the two sign-in pages; entries without extraBean are skipped.
        val cfgAlertMulitBean = MatchBannerInfoUtils.instance.cfgAlertMulti
        cfgAlertMulitBean?.run {
            superpage?.run {
                if (is_open > 0) {
                    /*启动页面动态配置*/
                    val bannerlist = superpage.list
                    for (i in 0 until bannerlist.size) {
                        val bannerBean = bannerlist[i]
                        if (bannerBean.extraBean == null) {
                            continue
                        }
                        val extraBean = bannerBean.extraBean
                        /*指定用户进行首页弹签到窗*/
                        if (extraBean.page == "user.new.signin.login" || extraBean.page == "user.all.signin.login") {
                            // A single dialog instance is reused, and the tag lookup keeps it from
                            // being shown twice when several entries match.
                            if (userWelfareSignInDialog == null) {
                                userWelfareSignInDialog = UserWelfareSignInDialog()
                            }
                            userWelfareSignInDialog!!.setGravity(Gravity.CENTER)
                            if (supportFragmentManager.findFragmentByTag("UserWelfareSignInDialog") == null) {
                                userWelfareSignInDialog!!.show(
                                    this@MainActivity,
                                    supportFragmentManager,
                                    "UserWelfareSignInDialog",
                                    extraBean.page
                                )
                            }
                        }
                    }
                } else {
                    /*is_open<=0*/
                    userWelfareSignInDialog?.onDismiss()
                }
            }
        }
    }

    override fun onBackPressed() {
        // A press more than 2000 ms after the last recorded one only shows the toast. For example,
        // presses 1.5 s apart exit, while a press 2.5 s later shows the toast again and resets the
        // timer.
        if (System.currentTimeMillis() - lastBackMills > 2000) {
            lastBackMills = System.currentTimeMillis()
            Toast.makeText(applicationContext, getString(R.string.toast_double_back_exit), Toast.LENGTH_SHORT).show()
        } else {
            // Finishes every activity held by ActivityStack; activities that are already finishing
            // are only logged.
            for (activity in ActivityStack.activitiesRef.get()!!) {
                if (!activity.isFinishing) {
                    activity.finish()
                } else {
                    Log.e("ActivityCollector", "finishAll:" + activity.toString())
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        /**
         * 登录返回后跳转到会员续费
         */
        if (requestCode == 10 && resultCode == -100) {
            if (UserManager.isLogin()) {
                UserMemberRenewalActivity.launch(this)
            }
        }
    }

    /**
     * 获取渠道及设备信息
     */
    private fun getPhoneState() {
        // For this channel no permission request is made, so no record is sent from here.
        if ("huawei" == AppStarter.getChannel(this)) {
            return
        }

        XXPermissions.with(this)
            .permission(Permission.READ_PHONE_STATE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    // A record is sent after full grant and also after denial, so the report goes
                    // out either way; only the identifiers available to it differ.
                    if (all) {
                        sendRecordRequest()
                    }
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    sendRecordRequest()
                }
            })
    }

    /**
     * 记录、上报信息
     */
    private fun sendRecordRequest() {
        // Reports asynchronously once the OAID lookup completes. The unique ID is computed once,
        // using a double-checked lock on the DeviceIdentifier class, and null is replaced by an
        // empty string.
        DeviceID.getOAID(this, object : IGetter {
            override fun onOAIDGetComplete(result: String) {
                val context: Context = BaseApp.instance
                // 双重检查，只获取一次设备标识
                if (DeviceIdentifier.uniqueID == null) {
                    synchronized(DeviceIdentifier::class.java) {
                        if (DeviceIdentifier.uniqueID == null) {
                            DeviceIdentifier.uniqueID = DeviceID.getUniqueID(context)
                        }
                    }
                }
                if (DeviceIdentifier.uniqueID == null) {
                    DeviceIdentifier.uniqueID = ""
                }
                var waid: String = DeviceIdentifier.uniqueID

                Log.w("DeviceID", result + ":" + waid)
                // Nothing is sent when both identifiers are empty; otherwise record type 88 is
                // sent with the unique ID and the OAID.
                if (TextUtils.isEmpty(result) && TextUtils.isEmpty(waid)) {
                    return
                }
                App.appViewModel.sendRecord(88, waid, result)
            }

            // On a lookup error the failure is only logged and no record is sent.
            override fun onOAIDGetError(error: Exception) {
                Log.e("DeviceID", error.toString())
            }

        })
    }
}
