package net.gartario.kqd.ui.main

import com.evbevia.lib_base.base.BaseViewModel

/**
 * The main screen keeps its data in App.appViewModel; it has nothing of its own to load.
 */
class MainViewModel : BaseViewModel() {
    override fun start() {
    }
}
