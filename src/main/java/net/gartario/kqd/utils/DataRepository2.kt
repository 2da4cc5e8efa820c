package net.gartario.kqd.utils

/**
 * Loads what the lists need besides their own pages once the start-up check has a session sign:
 * the league and team dictionary (refreshed when older than 30 minutes).
 */
object DataRepository2 {
    @JvmStatic
    fun getInstance(): DataRepository2 = this

    fun load() {
        DataCache.checkUpdate()
    }
}
