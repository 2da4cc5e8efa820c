/*
 * A Glide bitmap transformation that returns its input unchanged, so its only effect is the key it
 * adds to the disk cache.
 */
package net.gartario.kqd.ui.community.simple

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.charset.Charset
import java.security.MessageDigest

class RotateTransform(private val context: Context) : BitmapTransformation() {
    
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        try {
            // The key is the package name plus fixed text, so every instance in the app adds the
            // same key.
            messageDigest.update((context.packageName + "RotateTransform").toByteArray(charset("utf-8")))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return toTransform
    }
}
