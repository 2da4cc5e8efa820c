/*
 * onClick sets up a dialog view that it is given. It writes the dialog's title and attaches click
 * handlers to the tv_sound and tv_info rows. Both handlers get the activity and the same code.
 */
package app.setting.listener

import android.view.View
import android.widget.TextView
import callback.ViewClickHandler
import net.gartario.kqd.R
import net.gartario.kqd.ui.setting.SettingActivity

// Binds the option rows of a setting dialog; index picks away goal sound or notice range.
class SettingSoundListener(val activity: SettingActivity, val index:Int) : ViewClickHandler {
    override fun onClick(view: View) {
        when(index){
            // Index 0 passes code 0 to both handlers. SettingHomeSoundListener uses codes 1 and 2,
            // so each of the four codes belongs to a single dialog.
            0->{
                val tvSound = view.findViewById<TextView>(R.id.tv_sound)
                val tvInfo = view.findViewById<TextView>(R.id.tv_info)
                view.findViewById<TextView>(R.id.tv_title).text = "客队进球声"
                tvSound.setOnClickListener(SettingTitleClickListener(activity,0))
                tvInfo.setOnClickListener(SettingValueClickListener(activity,0))
            }
            else->{
                val tvSound = view.findViewById<TextView>(R.id.tv_sound)
                val tvInfo = view.findViewById<TextView>(R.id.tv_info)
                view.findViewById<TextView>(R.id.tv_title).text = "提示范围"
                tvSound.setOnClickListener(SettingTitleClickListener(activity,3))
                tvInfo.setOnClickListener(SettingValueClickListener(activity,3))
            }
        }
    }
}
