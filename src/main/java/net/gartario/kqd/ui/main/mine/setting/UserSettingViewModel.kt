package net.gartario.kqd.ui.main.mine.setting

import com.evbevia.lib_base.base.BaseViewModel

/**
 * The account settings load nothing of their own: they show the app's user.
 */
class UserSettingViewModel : BaseViewModel() {
    override fun start() = Unit
}
