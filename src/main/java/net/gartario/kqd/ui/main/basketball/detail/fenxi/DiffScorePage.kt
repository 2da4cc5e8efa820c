package net.gartario.kqd.ui.main.basketball.detail.fenxi

import android.content.Context

/**
 * 胜分差: how often each team won or lost by each margin of points; a table (see BasketTablePage).
 */
class DiffScorePage : BasketTablePage {
    constructor(context: Context) : super(context)
    constructor(context: Context, objectParame: Any?) : super(context, objectParame)
}
