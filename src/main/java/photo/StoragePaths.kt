package photo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.evbevia.lib_base.BaseApp
import java.io.File

/**
 * The app's storage places (its files directory, the avatar directory, the camera's output) and
 * the system picker for an image.
 */
object StoragePaths {
    /** The app's own files directory (cached league/team lists, shared images). */
    @JvmStatic
    val program: File
        get() = BaseApp.instance.getExternalFilesDir(null) ?: BaseApp.instance.filesDir

    /** Where the avatar photo and its crop are kept. */
    @JvmStatic
    val userIconImagePath: File
        get() = program

    /** Where the camera writes the photo being taken. */
    @JvmStatic
    var imagePhotoUri: Uri? = null

    /** Opens the system image picker; the pick comes back to [activity] with [requestCode]. */
    @JvmStatic
    fun pickImage(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(
            Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"),
            requestCode
        )
    }

    @JvmStatic
    fun imageGet(activity: Activity, requestCode: Int) = pickImage(activity, requestCode)
}
