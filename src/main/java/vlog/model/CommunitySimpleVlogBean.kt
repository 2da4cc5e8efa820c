package vlog.model

/**
 * A null list is distinct from an empty one, so callers must handle both.
 */
data class CommunitySimpleVlogBean(
    val list: List<CommunitySimpleVlogItemBean>?,
)

/** The name the community and topic screens give the same page of posts. */
typealias CommunitySimpleVlogListBean = CommunitySimpleVlogBean
