package com.evbevia.lib_base.data.bean

/**
 * One page of a list; curPage counts from 1 and over is true on the last page.
 */
data class PageResponse<T>(val curPage: Int, val pageCount: Int, val over: Boolean, val datas: List<T>)
