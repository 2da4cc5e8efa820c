/*
 * View model for the odds fragment; its start() does no work.
 */
package net.gartario.kqd.ui.main.match.detail.member.index

import com.evbevia.lib_base.base.BaseViewModel

class BetFaOddsModel: BaseViewModel() {
    override fun start() {

    }
}
