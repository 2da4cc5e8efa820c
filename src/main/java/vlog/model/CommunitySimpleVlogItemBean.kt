/*
 * Holds the data for one community post as one entry of a list page.
 */
package vlog.model

/**
 * Only isSelfFav and vFav are var, so they can change after construction; because they are
 * constructor properties, that change also affects equals and hashCode.
 */
data class CommunitySimpleVlogItemBean(
    val id: String,
    val ip: String,
    val isSelf: Int,
    var isSelfFav: Int,
    val opTime: String,
    val updatedAt: String,
    val userHeadImg: String,
    val userId: String,
    val userNick: String,
    val vCateId: String,
    val vComment: String,
    val vCon: String,
    var vFav: String,
    val vImg: VImg?,
)
