package app.share

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import net.gartario.kqd.R

/**
 * Glide target of a share: when the preview picture has loaded it becomes the message's thumbnail
 * and the message goes to WeChat (scene: a chat or Moments). If the picture cannot be loaded the
 * message still goes, with the app's default thumbnail when an activity is at hand.
 */
abstract class WxShareTarget(
    private val activity: Activity?,
    private val msg: WXMediaMessage,
    private val api: IWXAPI?,
    private val scene: Int
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        send(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        send(activity?.let { BitmapFactory.decodeResource(it.resources, R.mipmap.ic_default_code) })
    }

    override fun onLoadCleared(placeholder: Drawable?) {}

    private fun send(bitmap: Bitmap?) {
        if (bitmap != null) {
            // WeChat refuses thumbnails over 32 KB.
            msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true))
        }
        val req = SendMessageToWX.Req()
        req.transaction = TransactionUtil.buildTransaction("webpage")
        req.message = msg
        req.scene = scene
        api?.sendReq(req)
    }

    companion object {
        private const val THUMB_SIZE = 150
    }
}

/** A web page card to a chat, its thumbnail from the share's preview URL. */
class SessionMessageTarget(activity: Activity?, msg: WXMediaMessage, api: IWXAPI?) :
    WxShareTarget(activity, msg, api, SendMessageToWX.Req.WXSceneSession)

/** A web page card to a chat, its thumbnail from the share's thumbnail resource. */
class SessionThumbTarget(activity: Activity?, msg: WXMediaMessage, api: IWXAPI?) :
    WxShareTarget(activity, msg, api, SendMessageToWX.Req.WXSceneSession)

/** A web page card to Moments, its thumbnail from the share's preview URL. */
class MessageTarget(msg: WXMediaMessage, api: IWXAPI?) :
    WxShareTarget(null, msg, api, SendMessageToWX.Req.WXSceneTimeline)

/** A web page card to Moments, its thumbnail from the share's thumbnail resource. */
class ActivityThumbTarget(activity: Activity?, msg: WXMediaMessage, api: IWXAPI?) :
    WxShareTarget(activity, msg, api, SendMessageToWX.Req.WXSceneTimeline)
