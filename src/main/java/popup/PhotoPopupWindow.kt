package popup

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import net.gartario.kqd.R

/**
 * The bottom sheet that asks where a new head image comes from: the album or the camera.
 * popup_change_head_icon is its frame; content_photo_popup holds the three choices.
 */
class PhotoPopupWindow(private val activity: Activity) : PopupWindow(
    LayoutInflater.from(activity).inflate(R.layout.popup_change_head_icon, null),
    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
) {

    /**
     * Told which choice was tapped; view is the tapped row.
     */
    interface OnItemClickListener {
        fun setOnItemClick(view: Any?)
    }

    private val content: View =
        LayoutInflater.from(activity).inflate(R.layout.content_photo_popup, contentView as ViewGroup, true)

    init {
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        content.findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }

    fun setAlbumButtonListener(listener: OnItemClickListener) {
        content.findViewById<View>(R.id.tv_album).setOnClickListener { listener.setOnItemClick(it) }
    }

    fun setCamerButtonListener(listener: OnItemClickListener) {
        content.findViewById<View>(R.id.tv_camera).setOnClickListener { listener.setOnItemClick(it) }
    }

    fun showPopupWindows() {
        showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
    }
}
