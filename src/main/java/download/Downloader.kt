/*
 * Downloads one URL to a file. The request's URL is read first, and the file defaults to the last
 * path segment inside the configured directory. onStart is posted to the main thread, the HTTP
 * call and the copy run on a shared single-thread executor, and onResult is posted back with any
 * error. Because the executor has one thread, downloads from every instance run one after another.
 */
package download

import android.net.Uri
import android.os.Handler
import android.os.Looper
import okhttp3.Request
import java.io.File
import java.util.concurrent.Executors

/**
 * Downloads one URL into a file on a background thread and reports to a DownloadCallback.
 */
class Downloader private constructor(private val config: DownloadSetup.DownloadConfig) {

    /**
     * Callers fill this before calling download.
     */
    val request = DownloadRequest()

    /** What to download (setUrl) and, optionally, where to (setFile). */
    class DownloadRequest {
        internal var source: String? = null
        internal var target: File? = null

        fun setUrl(url: String) {
            source = url
        }

        fun setFile(file: File) {
            target = file
        }
    }

    fun download(callback: DownloadCallback) {
        // With no URL set, download returns without calling either callback.
        val url = request.source ?: return
        // For example, ".../files/app.apk" becomes directory/app.apk.
        val file = request.target ?: File(config.directory, Uri.parse(url).lastPathSegment ?: "download")
        val main = Handler(Looper.getMainLooper())
        main.post { callback.onStart(url) }
        EXECUTOR.execute {
            val error = try {
                file.parentFile?.mkdirs()
                config.client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw java.io.IOException("HTTP ${response.code}")
                    response.body!!.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                }
                null
            } catch (e: Exception) {
                e
            }
            // onResult is always posted, with the file's URI even when the download failed.
            main.post { callback.onResult(error, Uri.fromFile(file), url) }
        }
    }

    companion object {
        private val EXECUTOR = Executors.newSingleThreadExecutor()

        @JvmStatic
        fun create(config: DownloadSetup.DownloadConfig): Downloader = Downloader(config)
    }
}
