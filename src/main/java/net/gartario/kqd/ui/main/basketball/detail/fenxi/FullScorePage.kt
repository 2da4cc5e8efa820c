package net.gartario.kqd.ui.main.basketball.detail.fenxi

import android.content.Context

/**
 * 总分统计: the total points of each team's matches, by range; a table (see BasketTablePage).
 */
class FullScorePage : BasketTablePage {
    constructor(context: Context) : super(context)
    constructor(context: Context, objectParame: Any?) : super(context, objectParame)
}
