package net.gartario.kqd.ui.main.basketball.detail.fenxi

import android.content.Context

/**
 * 近期比赛: each team's next matches (date, league, the two teams); a table (see BasketTablePage).
 */
class FutureMatchPage : BasketTablePage {
    constructor(context: Context) : super(context)
    constructor(context: Context, objectParame: Any?) : super(context, objectParame)
}
