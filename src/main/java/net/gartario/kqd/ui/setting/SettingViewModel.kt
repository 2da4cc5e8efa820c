package net.gartario.kqd.ui.setting

import com.evbevia.lib_base.base.BaseViewModel

/**
 * The match settings are sent through the app's view model (fetchAppSettingConfig); this one
 * loads nothing.
 */
class SettingViewModel : BaseViewModel() {
    override fun start() = Unit
}
