package download

import android.content.Context
import okhttp3.OkHttpClient
import java.io.File

/**
 * The downloads' set-up: the HTTP client and the folder for files that a request does not name.
 */
class DownloadSetup private constructor(val config: DownloadConfig) {

    class DownloadConfig(val client: OkHttpClient, val directory: File)

    companion object {
        @JvmStatic
        fun setup(context: Context): DownloadSetup =
            DownloadSetup(DownloadConfig(OkHttpClient(), File(context.cacheDir, "download")))
    }
}
