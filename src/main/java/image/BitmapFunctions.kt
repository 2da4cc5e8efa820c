package image

import android.graphics.Bitmap
import com.evbevia.lib_base.BaseApp
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Writes [bitmap] as a JPEG of at most [maxBytes] bytes (lowering the quality step by step) into
 * the cache directory and answers the file's path.
 */
fun compressBitmap(bitmap: Bitmap, maxBytes: Int): String {
    val out = ByteArrayOutputStream()
    var quality = 100
    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
    while (out.size() > maxBytes && quality > 10) {
        out.reset()
        quality -= 10
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
    }
    val file = File(BaseApp.getContext().cacheDir, "img_${System.currentTimeMillis()}.jpg")
    file.writeBytes(out.toByteArray())
    return file.path
}
