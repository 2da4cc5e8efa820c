package helper

import android.app.Activity
import android.content.DialogInterface
import com.hjq.permissions.XXPermissions

/**
 * The "yes" of a permission rationale dialog: opens the app's permission settings for the denied
 * permissions.
 */
class PermissionDialogListener(private val activity: Activity, private val permissions: List<String>) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        XXPermissions.startPermissionActivity(activity, permissions)
    }
}
