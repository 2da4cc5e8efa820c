package net.gartario.kqd.utils

import android.app.Activity
import android.os.Bundle
import app.share.ShareDialog

object CommonUtil {
    /**
     * Opens the share sheet for a picture (the page's share image): its link and preview are the
     * picture; showOther shows the sheet's third group of buttons.
     */
    @JvmStatic
    fun showShareDialog(imageUrl: String?, showOther: Boolean, activity: Activity) {
        val dialog = ShareDialog()
        val data = Bundle()
        data.putString("title", "")
        data.putString("content", "")
        data.putString("linkUrl", imageUrl)
        data.putString("imageUrl", imageUrl)
        data.putBooleanArray("showgroup", booleanArrayOf(true, true, showOther))
        dialog.arguments = data
        dialog.show(activity.fragmentManager, "share")
    }
}
