package com.evbevia.qiuce.ui.worldcup

import com.evbevia.lib_base.base.BaseViewModel

/**
 * The world cup page is a web page; the screen loads nothing itself.
 */
class WorldCupViewModel : BaseViewModel() {
    override fun start() {
    }
}
