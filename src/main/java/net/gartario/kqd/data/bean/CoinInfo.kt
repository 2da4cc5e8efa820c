package net.gartario.kqd.data.bean

/**
 * A user's points: coinCount in all, rank among users.
 */
class CoinInfo(var coinCount: Int = 0, var rank: String? = null, var userId: Int = 0, var username: String? = null)
