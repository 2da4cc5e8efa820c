/*
 * Sets ForecastListPage's row and header to the win/draw/loss layouts, the same pair WinOrLosePage
 * uses, so the two pages differ only in the data passed in.
 */
package net.gartario.kqd.ui.main.match.detail.member.forecast

import android.content.Context
import net.gartario.kqd.R

/**
 * 半场: each agency's half-time win/draw/loss forecast.
 */
class HalfWinAndDefeatPage : ForecastListPage {
    constructor(context: Context) : super(context)
    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    override fun itemLayout() = R.layout.live_zq_hy_jgyc_spf_item
    override fun headerLayout() = R.layout.live_zq_hy_jgyc_spf_header
}
