package com.evbevia.lib_base.data.bean

/**
 * Every answer of the server: code 0 or 200 is a success, data its payload, msg its text.
 */
data class ApiResponse<T>(val code: Int, val msg: String?, val data: T)
