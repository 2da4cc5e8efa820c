/*
 * Holds four non-null lists of image strings, one for each image variant.
 */
package vlog.model

data class VImg(
    val bThumb: List<String>,
    val fullImg: List<String>,
    val mThumb: List<String>,
    val sThumb: List<String>,
)
