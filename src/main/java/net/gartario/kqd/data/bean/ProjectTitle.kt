package net.gartario.kqd.data.bean

/**
 * A project category of the article lists.
 */
class ProjectTitle(var id: Int = 0, var name: String? = null)
