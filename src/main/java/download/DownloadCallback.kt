package download

import android.net.Uri

/**
 * What a download reports, on the main thread: its start, then its end (throwable null when it
 * succeeded; path is the file it was written to).
 */
abstract class DownloadCallback {
    open fun onStart(url: String) {}

    abstract fun onResult(throwable: Throwable?, path: Uri, url: String?)
}
