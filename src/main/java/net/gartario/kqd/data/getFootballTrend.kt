/*
 * Exposes two getFootballTrend overloads that forward a long list of trend filters unchanged, and
 * the argument count decides which backend answers. The form without rang calls
 * DataBasketBallRepository.service, while the form with a trailing rang calls
 * DataRepository.service.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun getFootballTrend(
    sign: String,
    type: Int,
    startTime: String,
    endTime: String,
    week: Int,
    issueNum: String,
    oddsWinRange: String,
    oddsDrawRange: String,
    oddsLossRange: String,
    streakWin: String,
    streakDraw: String,
    streakLoss: String,
    goalNum: String,
    streakZero: String,
    streakOne: String,
    streakTwo: String,
    streakThree: String,
    streakFour: String,
    streakFive: String,
    streakSix: String,
    streakSeven: String
): ApiResponse<Any>{
    // Arguments bind by position and all but type and week are Strings, so a swapped pair still
    // compiles but sends the wrong filter; keep this order in step with the service.
    return DataBasketBallRepository.service.getFootballTrend(sign, type, startTime, endTime, week, issueNum, oddsWinRange,oddsDrawRange,
    oddsLossRange,streakWin, streakDraw, streakLoss, goalNum, streakZero, streakOne,
    streakTwo, streakThree,streakFour, streakFive,streakSix, streakSeven)
}

/**
 * Same filters as above plus rang, which is passed last.
 */
suspend fun getFootballTrend(
    sign: String,
    type: Int,
    startTime: String,
    endTime: String,
    week: Int,
    issueNum: String,
    oddsWinRange: String,
    oddsDrawRange: String,
    oddsLossRange: String,
    streakWin: String,
    streakDraw: String,
    streakLoss: String,
    goalNum: String,
    streakZero: String,
    streakOne: String,
    streakTwo: String,
    streakThree: String,
    streakFour: String,
    streakFive: String,
    streakSix: String,
    streakSeven: String,
    rang: String
): ApiResponse<Any> =
    DataRepository.service.getFootballTrend(
        sign, type, startTime, endTime, week, issueNum, oddsWinRange, oddsDrawRange, oddsLossRange,
        streakWin, streakDraw, streakLoss, goalNum,
        streakZero, streakOne, streakTwo, streakThree, streakFour, streakFive, streakSix, streakSeven, rang
    )
