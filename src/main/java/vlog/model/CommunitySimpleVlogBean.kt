package vlog.model

/**
 * A null list is distinct from an empty one, so callers must handle both.
 */
data class CommunitySimpleVlogBean(
    val list: List<CommunitySimpleVlogItemBean>?,
)
