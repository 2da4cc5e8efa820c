package net.gartario.kqd.data.bean

/**
 * A popular search word.
 */
class HotSearch(var id: Int = 0, var name: String? = null)
