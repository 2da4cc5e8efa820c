package net.gartario.kqd.base

import android.graphics.Color
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.multidex.MultiDex
import app.click.ActionDispatcher
import com.evbevia.lib_base.BaseApp
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig
import com.qiyukf.nimlib.sdk.msg.constant.NotificationExtraTypeEnum
import com.qiyukf.unicorn.api.UICustomization
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFOptions
import com.qiyukf.unicorn.api.event.SDKEvents
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils
import app.image.GlideImageLoader
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.ui.main.MainActivity
import net.gartario.kqd.utils.DataCache
import support.ActivityTracker
import support.CrashHandler
import support.PrivacyPromptTask
import ysf.YsfConfig
import java.io.File

class App : BaseApp() {

    override fun onCreate() {
        super.onCreate()
        MultiDex.install(this)

        // Startup depends on external storage being available here; a null directory throws
        // through the !!.
        val rootPath: String = instance.getExternalFilesDir(null)!!.path

        val basePath = File(rootPath)
        //文件路径不存在则创建
        if (!basePath.exists()) {
            try {
                basePath.mkdir()
                Log.d("PictureUtils", "mkdir success")
            } catch (e: Exception) {
                Log.e("PictureUtils", "exception->$e")
            }
        }
        // The second null check inside the lock keeps a single CrashHandler even if two threads
        // get past the first check.
        if (CrashHandler.instance == null) {
            synchronized(CrashHandler::class.java) {
                if (CrashHandler.instance == null) {
                    CrashHandler.instance = CrashHandler()
                }
            }
        }
        val crashHandler: CrashHandler? = CrashHandler.instance
        if (crashHandler != null) {
            // The previous default handler is stored before being replaced, so it stays reachable
            // from crashHandler.
            crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
            crashHandler.appContext = applicationContext
        }

        if (viewModelFactory == null) {
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }
        // The view model is scoped to the Application, so App.appViewModel outlives every screen.
        appViewModel = ViewModelProvider(this, viewModelFactory as ViewModelProvider.Factory)
            .get(AppViewModel::class.java)
        // The dictionary update sends its requests through the view model, so it runs once that exists.
        DataCache.checkUpdate()

        if (YsfConfig.options == null) {
            YsfConfig.options = YSFOptions()
        }
        // YsfConfig.options is shared; each field below is overwritten on every onCreate.
        val options = YsfConfig.options!!
        options.statusBarNotificationConfig = StatusBarNotificationConfig()
        // Tapping a chat notification opens MainActivity.
        options.statusBarNotificationConfig.notificationEntrance = MainActivity::class.java
        options.statusBarNotificationConfig.notificationExtraType = NotificationExtraTypeEnum.MESSAGE

        options.uiCustomization = UICustomization()
        options.uiCustomization.statusBarColor = resources.getColor(2131034115)
        options.uiCustomization.titleBackgroundColor = resources.getColor(2131034115)
        options.uiCustomization.msgBackgroundColor = Color.parseColor("#EEEEEE")
        options.uiCustomization.titleCenter = true
        options.uiCustomization.titleBarStyle = 1
        options.uiCustomization.rightAvatar =
            "android.resource://" + packageName + "/2131165269"
        options.sdkEvents = SDKEvents()
        options.sdkEvents.eventProcessFactory = ActionDispatcher(this, 6)

        // Options must be fully filled in before this call hands them to Unicorn.
        Unicorn.config(
            this,
            "YOUR_QIYU_APP_KEY",
            options,
            GlideImageLoader(this)
        )

        registerActivityLifecycleCallbacks(ActivityTracker(null))

        //用来控制是否显示日志信息，建议在发布release版本时关闭日志
        UMConfigure.setLogEnabled(false)
        //判断是否是主进程
        val isMainProgress: Boolean = UMUtils.isMainProgress(this)

        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "KQD")
        // The privacy prompt runs only in the main process and only until the user has agreed; it
        // runs on its own thread so onCreate does not wait.
        if (!CacheManager.isAgreePrivacyAgreement() && isMainProgress) {
            Thread(PrivacyPromptTask(this)).start()
        }
    }

    companion object {
        /**
         * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var appViewModel: AppViewModel
    }
}
