/*
 * Sets ForecastListPage to its own row and title layouts; ForecastItemAdapter skips any percentage
 * view that this row layout lacks.
 */
package net.gartario.kqd.ui.main.match.detail.member.forecast

import android.content.Context
import net.gartario.kqd.R

/**
 * 其他: the agencies' other forecasts (goals, corners ...).
 */
class OtherTypePage : ForecastListPage {
    constructor(context: Context) : super(context)
    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    override fun itemLayout() = R.layout.live_zq_hy_jgyc_qt_item
    override fun headerLayout() = R.layout.live_zq_hy_jgyc_qt_title
}
