package net.gartario.kqd.ui.main.match.race

import com.evbevia.lib_base.base.BaseViewModel

/**
 * The trend tab keeps no data of its own; each chart page has its RaceChartViewModel.
 */
class TrendViewModel : BaseViewModel() {
    override fun start() {
    }
}
