package net.gartario.kqd.ui.main.basketball.detail.fenxi

import android.content.Context

/**
 * 得分分布: each team's points per quarter; a table (see BasketTablePage).
 */
class DistributionScorePage : BasketTablePage {
    constructor(context: Context) : super(context)
    constructor(context: Context, objectParame: Any?) : super(context, objectParame)
}
