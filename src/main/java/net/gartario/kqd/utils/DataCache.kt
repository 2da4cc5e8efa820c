package net.gartario.kqd.utils

/**
 * The league and team dictionary that the lists read names, colours and logos from: the one
 * MatchinfoUtils, under the names the screens reach it by.
 */
object DataCache {

    @JvmStatic
    fun getInstance(): MatchinfoUtils = MatchinfoUtils.getInstance()

    @JvmStatic
    fun getInst(): MatchinfoUtils = getInstance()

    @JvmStatic
    fun instance(): MatchinfoUtils = getInstance()

    @get:JvmName("cache")
    val instance: MatchinfoUtils
        get() = getInstance()

    val holder: DataCache
        get() = this

    /**
     * Refreshes the dictionary from the server when the cached copy is older than 30 minutes.
     */
    @JvmStatic
    fun checkUpdate() {
        getInstance().checkUpdate()
    }
}
