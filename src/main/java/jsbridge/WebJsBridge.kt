/*
 * Exposes methods that page JavaScript can call through a WebView bridge, and turns those calls
 * into native actions on the hosting activity. Many jump methods return early on a null or empty
 * id, then launch a detail or membership screen or hand a tab index to the TabSwitchListener given
 * at construction. jumpBonusOptController stores a joined parameter string, and getBonusOptParams
 * and memberGetDjplInfo return it to the page, so the page must call it first for them to carry
 * it. Other getters build "@@"-separated strings from app id, cached sign and channel, and the
 * cup-image methods download to a fixed file or open a share dialog.
 */
package jsbridge

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import photo.StoragePaths
import starter.AppStarter
import com.evbevia.lib_base.BaseApp
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import net.gartario.kqd.R
import download.DownloadCallback
import download.DownloadSetup
import download.Downloader
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.ui.main.basketball.detail.MatchBasketBallDetailActivity
import net.gartario.kqd.ui.main.match.detail.MatchDetailActivity
import net.gartario.kqd.ui.main.mine.renewal.UserMemberRenewalActivity
import app.share.ShareDialog
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

/**
 * 类描述：js调用java方法
 */
@Suppress("unused")
class WebJsBridge(requireActivity1: FragmentActivity, jsInterfaceListener1: TabSwitchListener) {
    /**
     * Serves as the Context for launching activities, reading resources, showing toasts and
     * sending broadcasts.
     */
    var activity: FragmentActivity = requireActivity1
    /**
     * Nullable, so each switchTab call is skipped when it is null, and jumpBonusOptController then
     * stores nothing.
     */
    private var listener: TabSwitchListener? = jsInterfaceListener1
    /**
     * Holds the last value joined by jumpBonusOptController; it is null until that method runs
     * with a listener present, and each later call replaces it.
     */
    private var bonusOptParams: String? = null

    /**
     * @param key         [PlayerValue,GetDiscrete,Forecast,Warning,BetFa,Trade
     * getRebound,getFeature,getBaccara,getStaticPredict,getSameOdds
     * getJcSame]
     */
    @JavascriptInterface
    fun jumpVipExampleController(key: String?) {
        when (key) {
            "PlayerValue" -> {
            }
            "GetDiscrete" -> {
            }
            "Forecast" -> {
            }
            "Warning" -> {
            }
            "BetFa" -> {
            }
            "Trade" -> {
            }
            "getRebound" -> {
            }
            "getFeature" -> {
            }
            "getBaccara" -> {
            }
            "getStaticPredict" -> {
            }
            "getSameOdds" -> {
            }
            "getJcSame" -> {
            }
        }
    }

    @JavascriptInterface
    fun jumpBuyCoinsController() {}

    @JavascriptInterface
    fun jumpBuyVipController(from: String?) {
        if (TextUtils.isEmpty(from)) {
            return
        }
        // from is only checked for emptiness and is not passed on, so a non-empty value opens the
        // same renewal screen as the no-argument overload.
        UserMemberRenewalActivity.launch(activity)
    }

    @JavascriptInterface
    fun jumpPlanDetails(planId: String?) {
        if (TextUtils.isEmpty(planId)) {
            return
        }
    }

    // 包月頁
    @JavascriptInterface
    fun jumpBuyVipController() {
        UserMemberRenewalActivity.launch(activity)
    }

    @JavascriptInterface
    fun jumpPlanMarketController() {
        // Tab numbers go to the listener unchanged, and the listener decides what each one
        // selects; this class sends 0 for login, 1 here, 2 and 3 for the two rank jumps and 5 for
        // the arena.
        listener?.switchTab(1)
    }

    @JavascriptInterface
    fun jumpMatchController(matchId: String?, index: Int) {
        if (TextUtils.isEmpty(matchId)) {
            return
        }
    }

    @JavascriptInterface
    fun jumpMatchBSKController(matchId: String?, index: Int) {
        if (TextUtils.isEmpty(matchId)) {
            return
        }
    }

    @JavascriptInterface
    fun jumpRankWcupController() {
        listener?.switchTab(2)
    }

    @JavascriptInterface
    fun jumpRankWcupCGController() {
        listener?.switchTab(3)
    }

    @JavascriptInterface
    fun jumpToArenaController() {
        listener?.switchTab(5)
    }

    //积分商城
    @JavascriptInterface
    fun jumpPointsShopController() {}

    // 兑换积分
    @JavascriptInterface
    fun jumpExChangePointController() {}

    // 优惠券
    @JavascriptInterface
    fun jumpCouponController() {}

    // 球币
    @JavascriptInterface
    fun jumpBallCoinController() {}

    // 丝袋列表
    @JavascriptInterface
    fun jumpSilkBagController() {}

    // 签到
    @JavascriptInterface
    fun jumpToSignInController() {}

    @JavascriptInterface
    fun jumpTickController() {}

    @JavascriptInterface
    fun jumpColorfulKingController() {}

    @JavascriptInterface
    fun jumpMatchVipSameOddsController(matchId: String?) {
        if (TextUtils.isEmpty(matchId)) {
            return
        }
    }

    @JavascriptInterface
    fun jumpPointsToShopController(id: String?) {
        if (TextUtils.isEmpty(id)) {
            return
        }
    }

    @JavascriptInterface
    fun jumpPointsShopController(id: String?) {
        if (TextUtils.isEmpty(id)) {
        }
    }

    // 去登录界面
    @JavascriptInterface
    fun jumpLoginController() {
        listener?.switchTab(0)
    }

    // 客服
    @JavascriptInterface
    fun jumpQykf() {
        // The title is the app name with a customer-service suffix, and the same title goes to
        // both the consult source and the service screen.
        val title = activity.getString(R.string.app_name) + "客服"
        val source = ConsultSource(
            "https://www.sports-service.example/",
            title,
            "custom information string"
        )
        Unicorn.openServiceActivity(activity, title, source)
    }

    @JavascriptInterface
    fun jumpMatchVipController(key: String?, type: String?) {
        if (TextUtils.isEmpty(key)) {
            return
        }
    }

    @JavascriptInterface
    fun jumpMatchAnalysisController(matchId: String?) {
        if (TextUtils.isEmpty(matchId)) {
            return
        }
        // The analysis jumps pass "1" as the third launch argument where the one-argument match
        // jumps pass "0". The !! cannot throw here because isEmpty also rejects null.
        MatchDetailActivity.launch(activity, matchId!!, "1")
    }

    @JavascriptInterface
    fun jumpMatchBSKAnalysisController(matchId: String?) {
        if (TextUtils.isEmpty(matchId)) {
            return
        }
        MatchBasketBallDetailActivity.launch(activity, matchId!!, "1")
    }

    @JavascriptInterface
    fun jumpBonusOptController(mid: String?, isShort: String?, actchac: String?, itemCode: String?) {
        // Parameters are stored only while a listener is set; with none, the call only returns.
        if (listener != null) {
            Log.e("jsInterfaceListener", mid + isShort + actchac + itemCode)
            // joinToString writes a null argument as the text null, so ("12", null, "a", "b")
            // becomes "12@@null@@a@@b".
            bonusOptParams = arrayOf(mid, isShort, actchac, itemCode).joinToString("@@")
        }
    }

    @JavascriptInterface
    fun jumpMatchBSKController(matchId: String?) {
        if (TextUtils.isEmpty(matchId)) {
            return
        }
        MatchBasketBallDetailActivity.launch(activity, matchId!!, "0")
    }

    @JavascriptInterface
    fun jumpMatchController(matchId: String?) {
        if (TextUtils.isEmpty(matchId)) {
            return
        }
        MatchDetailActivity.launch(activity, matchId!!, "0")
    }

    @JavascriptInterface
    fun jumpSaveCupImageController(url: String?) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        // The image always goes to cup.jpg in program storage, so each save deletes the previous
        // file and recreates it empty; failures here are only printed.
        val cook = File(StoragePaths.program, "cup.jpg")
        try {
            if (cook.exists()) {
                cook.delete()
            }
            cook.createNewFile()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val config = DownloadSetup.setup(BaseApp.instance).config
        val downloader = Downloader.create(config)
        // 文件不存在则新建，新建失败时不设置保存文件
        var fileReady = true
        // Reached only when the first createNewFile left no file; it also creates missing parent
        // folders before retrying.
        if (!cook.exists()) {
            try {
                val parentFile = cook.parentFile
                if (!parentFile.exists()) {
                    parentFile.mkdirs()
                }
                cook.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
                fileReady = false
            }
        }
        if (fileReady) {
            downloader.request.setFile(cook)
        }
        downloader.request.setUrl(url!!)

        // Results arrive through onResult; onStart takes no action.
        downloader.download(object : DownloadCallback() {
            override fun onStart(url: String) {
            }

            override fun onResult(
                throwable: Throwable?,
                path: Uri,
                url: String?
            ) {
                Log.i(
                    "downloaded",
                    "downloaded onResult isSuccess:" + (throwable == null) + " url:" + url + " Thread:" + Thread.currentThread().name + " uri:" + path
                )
                // A non-null throwable means the download failed: the error is printed, a failure
                // toast shown, and the gallery steps are skipped.
                if (throwable != null) {
                    throwable.printStackTrace()
                    Toast.makeText(activity, "图片下载失败", Toast.LENGTH_SHORT).show()
                    return
                }
                try {
                    // Copies the downloaded file into the system image store under the title
                    // cup.jpg; a FileNotFoundException is only printed, and the scan broadcast and
                    // success toast still follow.
                    MediaStore.Images.Media.insertImage(
                        activity.contentResolver,
                        path.path,
                        "cup.jpg",
                        null
                    )
                    // 最后通知图库更新
                } catch (e1: FileNotFoundException) {
                    e1.printStackTrace()
                }
                // path.path must be non-null or the !! throws; the broadcast asks the media
                // scanner to index that file.
                val uri = Uri.fromFile(File(path.path!!))
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                activity.sendBroadcast(intent)
                Toast.makeText(activity, "图片下载成功，请去相册查看", Toast.LENGTH_SHORT).show()
            }
        })
    }

    @JavascriptInterface
    fun jumpShareCupImageController(url: String?) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        // Empty strings fill the first two arguments and the URL fills both of the last two;
        // ShareDialog decides what each slot means.
        ShareDialog.launcher.show("", "", url!!, url)
    }

    @JavascriptInterface
    fun getBonusOptParams(): String? {
        return bonusOptParams
    }

    //客户端调用测试
    @JavascriptInterface
    fun getClient(str: String) {
        Log.i("ansen", "html调用客户端:$str")
    }

    @JavascriptInterface
    fun memberGetDjplInfo(): String {
        // The result is the cached sign, plus "@@" and the stored bonus parameters once they
        // exist, e.g. "s@@12@@1@@a@@b"; otherwise it is the sign alone.
        val sign = CacheManager.getLastSign()
        val sb = StringBuilder(sign)
        if (bonusOptParams != null) {
            sb.append("@@")
            sb.append(bonusOptParams)
        }
        return sb.toString()
    }

    @JavascriptInterface
    fun universityGetDevid(devId: String?): String {
        val stub = AppStarter

        // Joins app id, cached sign and channel with "@@", in that order.
        return stub.getAppId(activity) + "@@" +
                CacheManager.getLastSign() + "@@" +
                stub.getChannel(activity)

    }

    @JavascriptInterface
    fun interfaceGetSign(devId: String?): String {
        // Same three fields as universityGetDevid, plus a fourth; dropLastWhile discards empty
        // segments left by a trailing dot, so a package a.b.c gives c and a.b. gives b.
        val stub = AppStarter
        // 末尾拼接包名的最后一段
        return stub.getAppId(activity) + "@@" +
                CacheManager.getLastSign() + "@@" +
                stub.getChannel(activity) + "@@" +
                BaseApp.instance.packageName.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().last()
    }
}
