package net.gartario.kqd.ui.main.basketball.detail.fenxi

import android.content.Context

/**
 * 半全场胜负: each team's results at half time against full time; a table (see BasketTablePage).
 */
class HalfFullSfPage : BasketTablePage {
    constructor(context: Context) : super(context)
    constructor(context: Context, objectParame: Any?) : super(context, objectParame)
}
