package net.gartario.kqd.ui.community.detail.comment.adapter

import com.chad.library.adapter.base.BaseNodeAdapter

/**
 * Base of the comment tree adapter: a BRVAH node adapter whose node types the subclass tells apart.
 */
abstract class BaseNodeFixAdapter : BaseNodeAdapter()
