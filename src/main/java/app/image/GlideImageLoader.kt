/*
 * Loads images as bitmaps through Glide for the UnicornImageLoader interface. Loads run either
 * asynchronously into an ImageLoadTarget that forwards the bitmap to the caller's listener, or
 * synchronously by blocking on a submitted request. Both paths use the context given to the
 * constructor.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.qiyukf.unicorn.api.ImageLoaderListener
import com.qiyukf.unicorn.api.UnicornImageLoader
import java.util.concurrent.ExecutionException

/**
 * <b>创建描述：</b>基于 Glide 的七鱼图片加载器
 */
class GlideImageLoader(@JvmField val context: Context) : UnicornImageLoader {


    override fun loadImage(uri: String, width: Int, height: Int, listener: ImageLoaderListener) {
        // A width or height of zero or less becomes Target.SIZE_ORIGINAL, so a 0 by 200 request
        // loads with wid = SIZE_ORIGINAL and hei = 200.
        val wid = if (width > 0) width else Target.SIZE_ORIGINAL
        val hei = if (height > 0) height else Target.SIZE_ORIGINAL
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .into(ImageLoadTarget(wid, hei, listener))
    }

    /**
     * Blocks the calling thread until the request completes, and returns null after an execution
     * failure or an interruption, which are only printed.
     */
    override fun loadImageSync(uri: String, width: Int, height: Int): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            bitmap = Glide.with(context)
                    .asBitmap()
                    .load(uri)
                    .submit()
                    .get()
        } catch (ei: ExecutionException) {
            ei.printStackTrace()
        } catch (ei: InterruptedException) {
            ei.printStackTrace()
        }
        return bitmap
    }

    class ImageLoadTarget(width: Int, height: Int, private val listener: ImageLoaderListener?) : SimpleTarget<Bitmap>(width, height) {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            listener?.onLoadComplete(resource)
        }


        /**
         * Failures are not passed on, so the listener hears only of successful loads.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
        }

        override fun onLoadStarted(placeholder: Drawable?) {
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }
}
