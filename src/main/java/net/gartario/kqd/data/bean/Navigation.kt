package net.gartario.kqd.data.bean

/**
 * A named group of articles.
 */
class Navigation(var cid: Int = 0, var name: String? = null, var articles: List<Article>? = null)
