package net.gartario.kqd.data.bean

/**
 * The account a name-and-password login returns.
 */
class User(var id: Int = 0, var username: String? = null, var nickname: String? = null)
