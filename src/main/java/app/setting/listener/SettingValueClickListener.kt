package app.setting.listener

import android.view.View
import net.gartario.kqd.ui.setting.SettingActivity

/**
 * The lower choice (tv_info) of a setting dialog: picks the second option of the mode.
 */
class SettingValueClickListener(val activity: SettingActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) = activity.chooseOption(mode, false)
}
