/*
 * Shows a full-width share sheet at the bottom of the screen. Its two WeChat buttons send a link
 * or text, and its other buttons hand the click to a listener. ShareLauncher packs the share
 * fields into arguments and shows a new dialog on the top activity. onCreate copies those
 * arguments back into the properties, onViewCreated hides buttons according to showGroup and wires
 * the clicks, and onClick builds the WeChat message. When an image is needed, the message and API
 * are handed to a Glide target, and the dialog is dismissed without waiting for the load.
 */
package app.share

import android.app.DialogFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.lifecycle.ActivityStack
import com.bumptech.glide.Glide
import com.evbevia.lib_base.BaseApp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import net.gartario.kqd.R
import net.gartario.kqd.databinding.PopupShareLayoutBinding

class ShareDialog : DialogFragment(), View.OnClickListener {

    // 分享标题
    var title: String? = "我在测试"
    // 分享描述
    var content: String? = "测试内容,测试内容,测试内容"
    // 要打开的链接
    var linkUrl: String? = "http://www.baidu.com/"
    // 分享 预览图 url地址
    var imageUrl: String? = "http://imgcache.qq.com/qzone/space_item/pre/0/66768.gif"
    // 缩略图资源
    var thumbRes: String = ""
    // 三组控制,依次为 微信,微信圈,其它
    var showGroup = booleanArrayOf(true, true, false)

    /**
     * Set in onCreateView and dereferenced with !! in onViewCreated, so it must not be read before
     * the view is inflated.
     */
    var binding: PopupShareLayoutBinding? = null

    /**
     * Created in onCreate when arguments exist, or lazily in onClick when it is still null.
     */
    var wxApi: IWXAPI? = null

    companion object {
        /**
         * These listeners live in the companion, so a listener set once applies to every later
         * ShareDialog until it is replaced. While a listener is null, its button just dismisses.
         */
        var screenListener: ShareListener? = null
        var negativeListener: ShareListener? = null

        val launcher = ShareLauncher()

        /**
         * Static entry point for Java callers. A null thumbRes is read back by onCreate as an
         * empty string, and a null imageUrl takes the thumbnail branch in onClick.
         */
        @JvmStatic
        fun share(title: String, content: String, linkUrl: String, imageUrl: String?, thumbRes: String?) =
            launcher.show(title, content, linkUrl, imageUrl, thumbRes)
    }

    class ShareLauncher {
        fun setScreenButtonListener(listener: ShareListener) {
            screenListener = listener
        }

        fun setNegativeButtonListener(listener: ShareListener) {
            negativeListener = listener
        }

        /**
         * Creates a new dialog on each call. The arguments are what onCreate copies into the
         * properties; without them the property defaults would remain.
         */
        fun show(title: String, content: String, linkUrl: String, imageUrl: String?, thumbRes: String? = null) {
            // 打开分享按钮的详请页
            val shareDialog = ShareDialog()
            val data = Bundle()
            data.putString("title", title)
            data.putString("content", content)
            data.putString("linkUrl", linkUrl)
            data.putString("imageUrl", imageUrl)
            data.putString("thumbRes", thumbRes)
            // Storing null makes onCreate fall back to its default array.
            data.putBooleanArray("showgroup", null)
            shareDialog.arguments = data
            // The platform fragmentManager is used because this class extends
            // android.app.DialogFragment.
            val fragmentManager = ActivityStack.getTopActivity().fragmentManager
            shareDialog.show(fragmentManager, "share")
        }
    }

    /**
     * Both WeChat branches dismiss right after starting their work, whether or not WeChat is
     * installed. The screen and negative branches dismiss only when no listener is set or the
     * listener returns true.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.sharewx -> {
                val title = this.title
                val content = this.content
                val linkUrl = this.linkUrl
                val imageUrl = this.imageUrl
                val thumbRes = this.thumbRes

                // Covers a dialog created without arguments, where onCreate left wxApi null.
                // registerApp is called only for an API created here.
                if (wxApi == null) {
                    wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID")
                    wxApi!!.registerApp("YOUR_WX_APP_ID")
                }
                // When this is false, only a toast is shown and no message is built.
                val b = wxApi!!.isWXAppInstalled
                if (b) {
                    val activity = activity
                    val msgApi = wxApi
                    val content1: Any
                    // With a null or empty link, plain text is sent at once to WXSceneSession; the
                    // title, image and thumbRes are not used.
                    if (TextUtils.isEmpty(linkUrl)) {
                        val textObj = WXTextObject()
                        textObj.text = content

                        val msg = WXMediaMessage()
                        msg.mediaObject = textObj
                        msg.description = content

                        val req = SendMessageToWX.Req()
                        req.transaction = TransactionUtil.buildTransaction("text")
                        req.message = msg
                        req.scene =SendMessageToWX.Req.WXSceneSession
                        msgApi?.sendReq(req)

                    } else {
                        val webpageObj = WXWebpageObject()
                        webpageObj.webpageUrl = linkUrl

                        val msg = WXMediaMessage(webpageObj)
                        msg.title = title
                        msg.description = content

                        // A non-empty imageUrl is loaded with the application context, so the load
                        // does not depend on this dialog, which is dismissed below.
                        if (!TextUtils.isEmpty(imageUrl)) {
                            val context = BaseApp.getContext()
                            Glide.with(context).asBitmap().load(imageUrl)
                                .into(SessionMessageTarget(activity, msg, msgApi))
                        } else {
                            // Without an image URL, a non-empty thumbRes string is loaded, or else
                            // the bundled default drawable id; content1 is typed Any so it can
                            // hold either. For example, imageUrl null and thumbRes "" loads
                            // R.mipmap.ic_default_code.
                            content1 = if (!TextUtils.isEmpty(thumbRes)) thumbRes else R.mipmap.ic_default_code
                            Glide.with(activity).asBitmap().load(content1)
                                .into(SessionThumbTarget(activity, msg, msgApi))

                        }
                    }
                    // Shown as soon as the request or image load has been started.
                    Toast.makeText(BaseApp.getContext(), "即将进入分享界面", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(BaseApp.getContext(), "您尚未安装微信", Toast.LENGTH_SHORT).show()
                }
                dismiss()
            }
            // Same flow as sharewx, but it always sends a webpage object, even for an empty
            // linkUrl, and it uses the MessageTarget and ActivityThumbTarget classes.
            R.id.sharewxcircle->{
                val title = this.title
                val content = this.content
                val linkUrl = this.linkUrl
                val imageUrl = this.imageUrl
                val thumbRes = this.thumbRes

                if (wxApi == null) {
                    wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID")
                    wxApi!!.registerApp("YOUR_WX_APP_ID")
                }
                val b = wxApi!!.isWXAppInstalled
                if (b) {
                    val activity = activity
                    val msgApi = wxApi
                    val content1: Any
                    val webpageObj = WXWebpageObject()
                    webpageObj.webpageUrl = linkUrl

                    val msg = WXMediaMessage(webpageObj)
                    msg.title = title
                    msg.description = content

                    if (!TextUtils.isEmpty(imageUrl)) {
                        val context = BaseApp.getContext()
                        Glide.with(context).asBitmap().load(imageUrl)
                            .into(MessageTarget(msg, msgApi))
                    } else {
                        content1 = if (!TextUtils.isEmpty(thumbRes)) thumbRes else R.mipmap.ic_default_code
                        Glide.with(activity).asBitmap().load(content1)
                            .into(ActivityThumbTarget(activity, msg, msgApi))

                    }
                    Toast.makeText(BaseApp.getContext(), "即将进入分享界面", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(BaseApp.getContext(), "您尚未安装微信", Toast.LENGTH_SHORT).show()
                }
                dismiss()
            }

            // With no listener the button just closes; with one, the dialog closes only when
            // shouldDismiss returns true.
            R.id.sharescreen -> {
                if (screenListener == null) {
                    dismiss()
                } else if (screenListener!!.shouldDismiss()) {
                    dismiss()
                }
            }
            // Same rule as the screen button, using negativeListener.
            R.id.shareNegative -> if (negativeListener == null) {
                dismiss()
            } else if (negativeListener!!.shouldDismiss()) {
                dismiss()
            }
        }
    }

    /**
     * Lets callers decide whether a click on the screen or negative button also closes the dialog.
     */
    interface ShareListener {
        // 点击按钮后 是否dismiss
        fun shouldDismiss(): Boolean
    }

    /**
     * Runs before onCreateView and onViewCreated, so showGroup and the share fields are settled
     * before the views read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            title = args.getString("title")
            content = args.getString("content")
            linkUrl = args.getString("linkUrl")
            imageUrl = args.getString("imageUrl")
            // getString with a default returns "" for a missing or null entry, which keeps
            // thumbRes non-null.
            thumbRes = args.getString("thumbRes", "")

            // A null or missing array, as ShareLauncher stores, yields true, true, false: both
            // WeChat buttons shown and the negative button hidden.
            showGroup = args.getBooleanArray("showgroup") ?: booleanArrayOf(true, true, false)

            // Creating the API here means onClick reuses this instance instead of building its
            // own.
            wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.popup_share_layout, container, false)
        return binding!!.root
    }

    /**
     * The dialog window exists by onStart. Gravity BOTTOM with MATCH_PARENT width makes a
     * full-width sheet, and the transparent background replaces the default dialog frame.
     */
    override fun onStart() {
        super.onStart()
        //设置窗口动画与背景色
        val window = dialog.window!!
        val lp = window.attributes
        lp.gravity = Gravity.BOTTOM
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.windowAnimations = R.style.PauseDialogAnimation
        window.attributes = lp
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 获取控制显示
        val lenght = showGroup.size
        for (i in 0 until lenght) {
            val show: Boolean = showGroup[i]
            when (i) {
                0 ->
                    // 微信
                    binding!!.sharewx.visibility = if (show) View.VISIBLE else View.GONE
                1 ->
                    // 微信圈
                    binding!!.sharewxcircle.visibility = if (show) View.VISIBLE else View.GONE
                2 ->
                    // 其它
                    binding!!.shareNegative.visibility = if (show) View.VISIBLE else View.GONE
            }
        }

        // Click listeners are set even on hidden buttons. sharescreen has no showGroup entry, so
        // it is never hidden here.
        binding!!.sharewx.setOnClickListener(this)
        binding!!.sharewxcircle.setOnClickListener(this)
        binding!!.shareNegative.setOnClickListener(this)
        binding!!.sharescreen.setOnClickListener(this)


    }
}
