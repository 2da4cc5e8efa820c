package util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * Shrinks picked pictures before they are uploaded: each one is decoded at most [MAX_SIDE] pixels
 * on its long side and written as a JPEG into the app's cache. A picture that cannot be decoded is
 * passed on as it is.
 */
object ImageCompressor {
    private const val MAX_SIDE = 1280
    private const val QUALITY = 80

    interface Callback {
        fun success(files: List<String>)
    }

    @JvmStatic
    fun compress(context: Context, paths: List<String>, callback: Callback) {
        val out = paths.mapIndexed { index, path -> compressOne(context, path, index) ?: path }
        callback.success(out)
    }

    private fun compressOne(context: Context, path: String, index: Int): String? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return null
        val file = File(context.cacheDir, "compress_${System.currentTimeMillis()}_$index.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        bitmap.recycle()
        return file.path
    }
}
