package question

/**
 * One frequently asked question of the help centre; n_title is its text.
 */
class HotQuestion(var n_title: String? = null)
