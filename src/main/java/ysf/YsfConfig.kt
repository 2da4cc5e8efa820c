package ysf

import com.qiyukf.unicorn.api.YSFOptions

/**
 * The customer-service SDK options: App fills them in at start, the user data updates the avatar.
 */
object YsfConfig {
    @JvmStatic
    var options: YSFOptions? = null
}
