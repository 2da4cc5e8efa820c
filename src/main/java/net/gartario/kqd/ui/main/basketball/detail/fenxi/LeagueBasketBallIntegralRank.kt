package net.gartario.kqd.ui.main.basketball.detail.fenxi

import android.content.Context

/**
 * 积分排名: the two teams' places in their league table; a table (see BasketTablePage).
 */
class LeagueBasketBallIntegralRank : BasketTablePage {
    constructor(context: Context) : super(context)
    constructor(context: Context, objectParame: Any?) : super(context, objectParame)
}
