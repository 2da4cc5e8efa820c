package util

import com.evbevia.lib_base.BaseApp
import java.io.File
import java.io.InputStream

/** Reads the app's bundled asset files and writes local cache files. */
object FileIoUtils {
    /** The text of the asset [fileName]; "" when there is none. */
    @JvmStatic
    fun readAssetFile(fileName: String): String = try {
        BaseApp.getContext().assets.open(fileName).bufferedReader().use { it.readText() }
    } catch (e: Exception) {
        ""
    }

    /** The JSON text of the asset [fileName] (the sample answers under assets/example). */
    @JvmStatic
    fun getJsonFile(fileName: String): String = readAssetFile(fileName)

    /** Copies [input] into [file], creating its directory; closes [input]. */
    @JvmStatic
    fun writeStreamToFile(input: InputStream, file: File) {
        file.parentFile?.mkdirs()
        input.use { ins -> file.outputStream().use { ins.copyTo(it) } }
    }
}
