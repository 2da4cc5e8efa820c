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
        val instance: MatchBannerInfoUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MatchBannerInfoUtils()
        }
    }
}
