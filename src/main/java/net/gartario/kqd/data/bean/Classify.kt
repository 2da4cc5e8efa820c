package net.gartario.kqd.data.bean

/**
 * An author category of the article lists.
 */
class Classify(var id: Int = 0, var name: String? = null)
