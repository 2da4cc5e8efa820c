package net.gartario.kqd.ui.setting

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import app.setting.listener.SettingHomeSoundListener
import app.setting.listener.SettingSoundListener
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.databinding.ActivitySettingBinding

/**
 * The match settings (goal and red-card sounds and vibration, what the match lists show, the goal
 * sound of each side, the language of team names, the range of goal alerts). Each change is sent
 * with AppViewModel.fetchAppSettingConfig, which keeps it locally once the server takes it.
 */
class SettingActivity : BaseActivity<SettingViewModel, ActivitySettingBinding>(R.layout.activity_setting) {

    private lateinit var content: View

    private var optionDialog: AlertDialog? = null

    override fun initView(savedInstanceState: Bundle?) {
        content = layoutInflater.inflate(R.layout.content_setting, mBinding.root as ViewGroup, true)
        SWITCHES.forEach { (id, key) ->
            content.findViewById<CheckBox>(id).run {
                isChecked = CacheManager.getPreferenceConfig(key, 1) == 1
                setOnCheckedChangeListener { _, checked -> App.appViewModel.fetchAppSettingConfig(key, if (checked) 1 else 0) }
            }
        }
        content.findViewById<View>(R.id.row_home_sound).setOnClickListener { showOptions(MODE_HOME_SOUND) }
        content.findViewById<View>(R.id.row_away_sound).setOnClickListener { showOptions(MODE_AWAY_SOUND) }
        content.findViewById<View>(R.id.row_lang).setOnClickListener { showOptions(MODE_LANG) }
        content.findViewById<View>(R.id.row_range).setOnClickListener { showOptions(MODE_RANGE) }
        (0..3).forEach { showValue(it) }
    }

    /**
     * The two choices of an option row; the setting listeners bind the dialog's title and rows.
     */
    private fun showOptions(mode: Int) {
        val view = layoutInflater.inflate(R.layout.dialog_setting_option, null)
        view.findViewById<TextView>(R.id.tv_sound).text = OPTIONS[mode].first.second
        view.findViewById<TextView>(R.id.tv_info).text = OPTIONS[mode].second.second
        when (mode) {
            MODE_HOME_SOUND -> SettingHomeSoundListener(this, 0)
            MODE_LANG -> SettingHomeSoundListener(this, 1)
            MODE_AWAY_SOUND -> SettingSoundListener(this, 0)
            else -> SettingSoundListener(this, 1)
        }.onClick(view)
        optionDialog = AlertDialog.Builder(this).setView(view).show()
    }

    /**
     * The choice made in the dialog of mode (0 away goal sound, 1 language, 2 home goal sound,
     * 3 alert range): first is the upper row (tv_sound), otherwise the lower one (tv_info).
     */
    fun chooseOption(mode: Int, first: Boolean) {
        val option = if (first) OPTIONS[mode].first else OPTIONS[mode].second
        App.appViewModel.fetchAppSettingConfig(KEYS[mode], option.first)
        content.findViewById<TextView>(VALUE_VIEWS[mode]).text = option.second
        optionDialog?.dismiss()
    }

    private fun showValue(mode: Int) {
        val value = CacheManager.getPreferenceConfig(KEYS[mode], 1)
        val option = if (OPTIONS[mode].second.first == value) OPTIONS[mode].second else OPTIONS[mode].first
        content.findViewById<TextView>(VALUE_VIEWS[mode]).text = option.second
    }

    companion object {
        const val MODE_AWAY_SOUND = 0
        const val MODE_LANG = 1
        const val MODE_HOME_SOUND = 2
        const val MODE_RANGE = 3

        /** The setting key of each mode. */
        private val KEYS = arrayOf("sys_goal_sound_away", "sys_lang", "sys_goal_sound_home", "sys_prompt_range")

        /** The value and label of the two choices of each mode. */
        private val OPTIONS = arrayOf(
            (1 to "开启") to (0 to "关闭"),
            (1 to "简体") to (0 to "繁體"),
            (1 to "开启") to (0 to "关闭"),
            (1 to "全部比赛") to (2 to "关注的比赛")
        )

        /** The view that shows the current choice of each mode. */
        private val VALUE_VIEWS = intArrayOf(R.id.tv_away_sound_value, R.id.tv_lang_value, R.id.tv_home_sound_value, R.id.tv_range_value)

        /** The on/off settings and their keys. */
        private val SWITCHES = listOf(
            R.id.cb_sound to "sys_sound",
            R.id.cb_shake to "sys_shake",
            R.id.cb_red_sound to "sys_red_sound",
            R.id.cb_red_shake to "sys_red_shake",
            R.id.cb_show_timeline to "sys_show_timeline",
            R.id.cb_show_cards to "sys_show_cards",
            R.id.cb_show_rank to "sys_show_rank"
        )

        fun launch(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }
}
