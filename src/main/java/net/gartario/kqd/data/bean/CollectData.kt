package net.gartario.kqd.data.bean

/**
 * A follow/collect change that screens pass around: the match, article or address id (or link)
 * and whether it is now collected.
 */
class CollectData(val id: Int = 0, val collect: Boolean = false, val link: String? = null)
