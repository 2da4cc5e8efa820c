/*
 * Single shared, mutable holder of alert, world-cup, update and banner data, whose fields start
 * null; WorldCupActivity reads worldcup for its address and share icon.
 */
package net.gartario.kqd.utils

import net.gartario.kqd.data.bean.BannerBean
import net.gartario.kqd.data.bean.LoginSignBean
import net.gartario.kqd.webscoket.bean.CheckUpdateBean

class MatchBannerInfoUtils {

    var cfgAlertMulti: LoginSignBean.CfgAlertMulitBean? = null
    var worldcup: LoginSignBean.WorldcupBean? = null

    var checkUpdate: CheckUpdateBean? = null
    var banners:List<BannerBean>? = null

    companion object {
        @get:JvmName("instance")
        val instance: MatchBannerInfoUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MatchBannerInfoUtils()
        }

        /** The same holder, under the name some callers use. */
        @JvmStatic
        fun getInstance(): MatchBannerInfoUtils = instance
    }
}
