package app.setting.listener

import android.view.View
import net.gartario.kqd.ui.setting.SettingActivity

/**
 * The upper choice (tv_sound) of a setting dialog: picks the first option of the mode.
 */
class SettingTitleClickListener(val activity: SettingActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) = activity.chooseOption(mode, true)
}
