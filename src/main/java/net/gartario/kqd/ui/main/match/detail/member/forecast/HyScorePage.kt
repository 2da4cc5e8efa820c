/*
 * Sets ForecastListPage to the score row layout and keeps the default header of 0, so no column
 * titles appear above the rows.
 */
package net.gartario.kqd.ui.main.match.detail.member.forecast

import android.content.Context
import net.gartario.kqd.R

/**
 * 比分: each agency's score forecast.
 */
class HyScorePage : ForecastListPage {
    constructor(context: Context) : super(context)
    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    override fun itemLayout() = R.layout.live_zq_hy_jgyc_bf_item
}
